/*
 * Supplies two device-risk values for requests: getToken always returns an empty string and
 * getShumeiDevice always returns null.
 */
package app.common

import android.app.Application

/**
 * The device-risk tokens that requests carry (NetEase Yidun WatchMan, and the Shumei device id).
 * Both come from the vendors' SDKs, whose stand-ins here give none: the token is empty and the
 * Shumei id null, which the requests send as they are.
 */
object WatchManTokenSource {
    private var application: Application? = null

    fun init(context: Application) {
        application = context
    }

    /**
     * The function suspends, so callers have to await it from a coroutine even though it returns
     * at once.
     */
    suspend fun getToken(): String = ""

    fun getShumeiDevice(): String? = null
}
