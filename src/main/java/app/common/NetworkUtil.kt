/*
 * Classifies the active network by its legacy NetworkInfo type into fixed strings, and treats
 * anything but "NONE" as available.
 */
package app.common

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    fun isNetworkAvailable(context: Context): Boolean = getNetworkType(context) != "NONE"

    /** "WIFI", "MOBILE", "ETHERNET", "OTHER", or "NONE" without a connection. */
    fun getNetworkType(context: Context): String {
        // A missing ConnectivityManager counts as no connection.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return "NONE"
        @Suppress("DEPRECATION")
        val info = manager.activeNetworkInfo
        // Connected means a link exists; it does not prove that a server can be reached.
        if (info == null || !info.isConnected) return "NONE"
        // Types other than these three, such as VPN or Bluetooth, give "OTHER".
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> "WIFI"
            ConnectivityManager.TYPE_MOBILE -> "MOBILE"
            ConnectivityManager.TYPE_ETHERNET -> "ETHERNET"
            else -> "OTHER"
        }
    }
}
