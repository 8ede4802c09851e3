/*
 * Top-level dp and screen-size helpers that all route to one of two conversions. Number.dp and its
 * aliases use the system density and round to the nearest pixel, while the Context forms and the
 * screen helpers go through DisplayUtil.
 */
package app.common

import android.content.Context
import android.content.res.Resources

/**
 * dp to px under every name the code uses. Without a context the system density is used, which is
 * the app's density unless the app overrides its display metrics.
 */
private fun Number.dpToPxValue(density: Float): Int = (toFloat() * density + 0.5f).toInt()

/**
 * Example: 16.dp at density 2.75 is 16 × 2.75 + 0.5 = 44.5, truncated to 44.
 */
val Number.dp: Int get() = dpToPxValue(Resources.getSystem().displayMetrics.density)

fun dp(value: Number): Int = value.dp

fun dp2px(value: Number): Int = value.dp

fun Number.toPx(): Int = dp

fun dpToPx(context: Context, dp: Float): Int = DisplayUtil.dpToPxInContext(dp, context)

/**
 * The JvmName keeps this extension apart on the JVM from the top-level dpToPx, which compiles to
 * the same static signature (Context, float).
 */
@JvmName("contextDpToPx")
fun Context.dpToPx(dp: Float): Int = dpToPx(this, dp)

fun screenWidth(context: Context): Int = DisplayUtil.getScreenWidth(context)

fun getScreenWidth(context: Context): Int = DisplayUtil.getScreenWidth(context)

fun getStatusBarHeight(context: Context): Int = DisplayUtil.getStatusBarHeight(context)

/** Centre dialogs take 72 % of the screen width. */
fun Context.dialogWidth(): Int = (DisplayUtil.getScreenWidth(this) * 0.72f).toInt()

/**
 * Example: a screen 1080 px wide gives 1080 × 0.72 = 777.6, truncated to 777.
 */
fun getDialogWidth(context: Context): Int = context.dialogWidth()
