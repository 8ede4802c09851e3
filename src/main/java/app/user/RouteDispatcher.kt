/*
 * openHomePage brings up the home screen on a tab. dispatchRoute, and its alias routeToPage, split
 * a server string between the web page and the in-app router. requestCameraPermission opens the
 * beauty settings only once the camera is granted.
 */
package app.user

import android.Manifest
import android.content.Intent
import app.common.PermissionHelper
import app.route.HomeRoutes
import app.route.RouteNavigator
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/** Opens what a server-given route names, and the app's fixed destinations. */
object RouteDispatcher {

    /** The home screen on the given tab, over the screens opened from it. */
    fun openHomePage(tab: Int = 0) {
        // CLEAR_TOP with SINGLE_TOP reuses a running home screen and finishes everything above it
        // instead of stacking a new one; the tab travels under INFO_KEY.
        ARouter.getInstance().build(HomeRoutes.homePagePath)
            .withInt(RouteNavigator.INFO_KEY, tab)
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .navigation(ActivityStack.instance.currentActivity)
    }

    /** A web address opens in the web page; anything else is taken as an in-app route path. */
    fun dispatchRoute(route: String?) {
        if (route.isNullOrBlank()) return
        if (route.startsWith("http://") || route.startsWith("https://")) {
            NavigationHelper.openWebPage(route)
        } else {
            RouteNavigator.navigate(route)
        }
    }

    fun routeToPage(uri: String?) = dispatchRoute(uri)

    /** The beauty settings, once the camera may be used. */
    fun requestCameraPermission() {
        val activity = ActivityStack.instance.topActivity() ?: return
        XXPermissions.with(activity)
            .permission(Manifest.permission.CAMERA)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) RouteNavigator.navigate("/mine/effect")
                }
            })
        // The tips appear as soon as the request starts, without waiting for the answer;
        // navigation happens only when allGranted is true.
        PermissionHelper.showPermissionTips(activity, Manifest.permission.CAMERA)
    }
}
