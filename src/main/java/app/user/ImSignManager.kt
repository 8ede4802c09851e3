/*
 * Writes the given sig into LocalCache, replacing whatever was stored there before.
 */
package app.user

import app.common.LocalCache

/** The IM user sig: kept as "IM_SIG", which BaseApplication.loginIm logs in with. */
object ImSignManager {
    fun updateSign(sign: String) {
        LocalCache.putString("IM_SIG", sign)
    }
}
