/*
 * Reads the id cached under USER_ID_CACHE and gives it to UserManager as the cache suffix; a
 * missing value gives an empty suffix.
 */
package app.user

import android.app.Application
import app.common.LocalCache

/** After consent: the per-user caches (the pinned conversations) are keyed by the cached user id. */
object SessionManager {
    fun init(context: Application) {
        UserManager.getInstance().setCacheSuffix(LocalCache.getString("USER_ID_CACHE", "") ?: "")
    }
}
