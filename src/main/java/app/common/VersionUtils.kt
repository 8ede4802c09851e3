/*
 * Compares a dotted version string with the installed versionName part by part as integers.
 */
package app.common

import com.gallarex.say.common.base.BaseApplication

object VersionUtils {

    /**
     * Whether version (dotted numbers, e.g. "1.6.0") is newer than the installed app's; with
     * strictlyNewer false, the same version counts too. A blank version is never newer.
     */
    fun isNewerVersion(version: String?, strictlyNewer: Boolean): Boolean {
        if (version.isNullOrBlank()) return false
        val app = BaseApplication.instance
        // A missing versionName becomes empty, and compare treats that as 0.
        val installed = app.packageManager.getPackageInfo(app.packageName, 0).versionName.orEmpty()
        val diff = compare(version, installed)
        return diff > 0 || (!strictlyNewer && diff == 0)
    }

    private fun compare(a: String, b: String): Int {
        // Non-numeric parts count as 0, so "1.6.beta" compares like "1.6.0".
        val x = a.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.trim().toIntOrNull() ?: 0 }
        // The shorter list is padded with zeros: "1.6" equals "1.6.0", and "1.10" is newer than
        // "1.9".
        for (i in 0 until maxOf(x.size, y.size)) {
            val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
            // The first part that differs decides the result by its sign; the size of the gap does
            // not matter.
            if (d != 0) return d
        }
        return 0
    }
}
