/*
 * Each of the two entry points checks the current grant first and asks only when it is missing.
 * Notifications use the runtime request where the platform has one and fall back to the settings
 * page. The overlay grant can only be switched on in settings. Nothing here waits for a settings
 * page to return, so onGranted is not called after it, and callers must check again on their own.
 */
package helper

import android.Manifest
import android.app.Activity
import android.os.Build
import android.provider.Settings
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import util.NotificationUtils
import util.PermissionRouter

/** Asks for the notification and overlay permissions that incoming calls and messages need. */
object OverlayPermissionHelper {

    /**
     * Notifications: from Android 13 the runtime permission is asked for, before that (or when it
     * is refused) the app's notification settings open. onGranted runs once notifications are on.
     */
    fun requestNotificationPermission(activity: Activity, onGranted: () -> Unit) {
        // Already enabled: onGranted runs at once and nothing is asked.
        if (NotificationUtils.isEnabled(activity)) return onGranted()
        // Below API 33 there is no runtime permission to ask for, so only the settings page opens
        // and onGranted is not called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return PermissionRouter.openNotificationSettings(activity)
        XXPermissions.with(activity).permission(Manifest.permission.POST_NOTIFICATIONS).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) = onGranted()

            // Any refusal, permanent or not, sends the user to the notification settings instead.
            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) =
                PermissionRouter.openNotificationSettings(activity)
        })
    }

    /** The overlay switch is a settings page only; nothing opens when it is already on. */
    fun requestOverlayPermission(activity: Activity) {
        if (!Settings.canDrawOverlays(activity)) PermissionRouter.openOverlaySettings(activity)
    }
}
