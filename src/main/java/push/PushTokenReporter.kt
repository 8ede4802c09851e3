/*
 * A single instance, made on the first getInstance, holds the token between setToken and report.
 * report writes the token to LocalCache only when it is non-empty, so a null or empty token leaves
 * the stored one in place.
 */
package push

import app.common.LocalCache
import app.log.DebugLog

/**
 * The vendor push token of this device. The app's API names no endpoint for it, so report keeps
 * the token as the one last reported (key PUSH_TOKEN), where the IM login and the device report
 * can read it.
 */
class PushTokenReporter private constructor() {

    private var token: String? = null

    fun setToken(token: String?) {
        this.token = token
    }

    fun report() {
        val value = token
        if (value.isNullOrEmpty()) return
        LocalCache.putString(KEY, value)
        DebugLog.i("push", "push token reported")
    }

    companion object {
        const val KEY = "PUSH_TOKEN"
        private val reporter by lazy { PushTokenReporter() }

        @JvmStatic
        fun getInstance(): PushTokenReporter = reporter
    }
}
