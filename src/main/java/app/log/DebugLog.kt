/*
 * Writes tagged Logcat lines and toasts. Error logs and toasts fire only when
 * AppSettings.isGuanbaoChannel is true, while info logs are always written.
 */
package app.log

import android.util.Log
import app.config.AppSettings
import com.gallarex.say.common.util.AppToast

object DebugLog {

    @JvmStatic
    fun e(tag: String, vararg logs: String?) {
        if (AppSettings.isGuanbaoChannel) {
            // Ends every part with a comma, so ("a", null) becomes "a,null,".
            val sb = StringBuilder()
            for (log in logs) {
                sb.append(log).append(",")
            }
            Log.e(tag, sb.toString())
        }
    }

    @JvmStatic
    fun i(tag: String, vararg logs: String?) {
        val sb = StringBuilder()
        for (log in logs) {
            sb.append(log).append(",")
        }
        Log.i(tag, sb.toString())
    }

    fun showToast(s: String?) {
        if (AppSettings.isGuanbaoChannel) {
            AppToast.show(s, 1)
        }
    }

}
