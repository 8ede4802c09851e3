/*
 * Opens this package's app-details screen in system settings from any context, and does nothing
 * for a null context.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system settings page of this app, where the user grants refused permissions. */
object AppSettingsOpener {
    fun open(context: Context?) {
        context ?: return
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // A non-Activity context such as the Application has no task to join, so the intent needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A failed start, such as no activity handling the action, is swallowed.
        runCatching { context.startActivity(intent) }
    }
}
