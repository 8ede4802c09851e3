/*
 * Reads device facts from Build and the secure settings, and plays the notification sound.
 */
package app.common

import android.annotation.SuppressLint
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import android.provider.Settings

object DeviceUtils {

    /**
     * The suppression covers reading ANDROID_ID; the value can be null, hence the nullable return.
     */
    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /** The device's build details, hashed into the default device id. */
    fun getBuildInfo(context: Context): String =
        listOf(Build.BRAND, Build.MODEL, Build.MANUFACTURER, Build.DEVICE, Build.FINGERPRINT, getAndroidId(context))
            .joinToString("-")

    fun getModel(): String = Build.MODEL

    fun getOsRelease(): String = Build.VERSION.RELEASE

    /** Plays the default notification sound once. */
    fun playNotification(context: Context) {
        // runCatching keeps a failing ringtone lookup or playback from throwing; getRingtone can
        // return null, and then nothing plays.
        runCatching {
            RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
        }
    }
}
