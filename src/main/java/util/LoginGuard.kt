package util

import android.app.Activity
import android.provider.Settings

/**
 * Refuses a login while an auto-click script may be driving the screen: an accessibility service
 * is switched on (the cover then offers the customer service).
 */
object LoginGuard {
    fun isLoginBlocked(activity: Activity, checkScript: Boolean): Boolean {
        if (!checkScript) return false
        val enabled = Settings.Secure.getInt(activity.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1
        val services = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
        return enabled && !services.isNullOrBlank()
    }
}
