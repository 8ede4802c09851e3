package util

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether the pay apps are on the device (the package manager knows their packages).
 */
object AppInstallChecker {
    private const val ALIPAY_PACKAGE = "com.eg.android.AlipayGphone"

    fun isAlipayInstalled(context: Context): Boolean = isInstalled(context, ALIPAY_PACKAGE)

    private fun isInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
