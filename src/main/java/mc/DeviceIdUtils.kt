/*
 * Reads the device IMEI through TelephonyManager. runCatching turns any exception, such as a
 * refused permission, into null.
 */
package mc

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager

object DeviceIdUtils {
    /** The IMEI, where the system still gives it to the app (before Android 10, with READ_PHONE_STATE); else null. */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun getIMEI(context: Context): String? = runCatching {
        @Suppress("DEPRECATION")
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.deviceId
    }.getOrNull()
}
