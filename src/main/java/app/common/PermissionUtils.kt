/*
 * Starts this package's app-details screen in system settings from any context, and does nothing
 * on a null context or a failed start.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object PermissionUtils {

    /** The system's settings page of this app, where the user can grant what was refused. */
    fun openAppSettings(context: Context?) {
        context ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // Started from a non-Activity context, the intent needs FLAG_ACTIVITY_NEW_TASK, since
        // there is no task to join.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
    }
}
