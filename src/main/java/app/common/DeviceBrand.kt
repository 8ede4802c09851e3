/*
 * Device maker checks that compare fixed lower-case names with the build's manufacturer and brand
 * strings.
 */
package app.common

import android.os.Build

/** The phone maker, from Build.MANUFACTURER / Build.BRAND; each push vendor is picked by it. */
object DeviceBrand {
    /**
     * The match is a case-insensitive equality, not a substring test, so a brand string with extra
     * words matches none of the names.
     */
    private fun matches(vararg names: String) =
        names.any { it.equals(Build.MANUFACTURER, true) || it.equals(Build.BRAND, true) }

    fun isHonor() = matches("honor")
    fun isHuawei() = matches("huawei")
    /**
     * Listing several names makes related brands count as the same push vendor, as isXiaomi does
     * too.
     */
    fun isOppo() = matches("oppo", "oneplus", "realme")
    fun isVivo() = matches("vivo")
    fun isXiaomi() = matches("xiaomi", "redmi")
    fun isMeizu() = matches("meizu")
}
