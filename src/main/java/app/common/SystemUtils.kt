/*
 * Returns the user-visible Android release string, such as "13", not the API level.
 */
package app.common

import android.os.Build

object SystemUtils {
    fun getOsVersion(): String = Build.VERSION.RELEASE
}
