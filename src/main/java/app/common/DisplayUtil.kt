/*
 * Converts between dp, sp and pixels, and reads screen and status-bar sizes from Android display
 * metrics. init stores the Application in a lateinit companion field. pxToDp, pxToSp, spToPx,
 * statusBarDp and the default argument of dpToPxInContext all read that field, so init must run
 * before any of them; the methods that take a Context work without it. Each conversion adds 0.5
 * before truncating, which rounds to the nearest whole pixel or dp.
 */
package app.common

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

class DisplayUtil {

    companion object {

        lateinit var context: Application

        @JvmStatic
        fun init(context: Application) {
            this.context = context
        }

        @JvmStatic
        @JvmOverloads
        fun dpToPxInContext(dpValue: Float, context: Context? = DisplayUtil.context): Int {
            if (context == null) return 0
            val density = context.resources.displayMetrics.density
            // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
            return (dpValue * density + 0.5f).toInt()
        }

        /** Needs no init: uses the system density. */
        @JvmStatic
        fun dpToPx(dpValue: Float): Int = dpValue.dp

        @JvmStatic
        @JvmOverloads
        fun pxToDp(pxValue: Float): Int {
            val scale = context.resources.displayMetrics.density
            return (pxValue / scale + 0.5f).toInt()
        }

        fun pxToSp(pxValue: Float): Int {
            val fontScale = context!!.resources.displayMetrics.scaledDensity
            return (pxValue / fontScale + 0.5f).toInt()
        }

        fun spToPx(spValue: Float): Int {
            val fontScale = context!!.resources.displayMetrics.scaledDensity
            // scaledDensity includes the user's font-size setting; 14 sp at a scaledDensity of 3.0
            // gives 42 + 0.5, truncated to 42 px.
            return (spValue * fontScale + 0.5f).toInt()
        }

        @JvmStatic
        fun getScreenWidth(context: Context): Int {
            var wm = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            var displayMetrics = DisplayMetrics()
            // Metrics come from the default display, reached through the application context's
            // window manager, so any Context that can reach its application is enough.
            wm.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.widthPixels
        }

        @JvmStatic
        fun getScreenHeight(context: Context): Int {
            var wm = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            var displayMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

        val statusBarDp: Int
            get() = pxToDp(getStatusBarHeight(context).toFloat())

        fun statusBarHeight(context: Context): Int = getStatusBarHeight(context)

        fun getStatusBarHeight(context: Context): Int {
            var result = 0
            val resources = context.resources
            val resourceId =
                resources.getIdentifier("status_bar_height", "dimen", "android")
            result = resources.getDimensionPixelSize(resourceId)
            return result
        }
    }
}
