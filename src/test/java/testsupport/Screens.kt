/*
 * Shared helpers for Robolectric screen tests. They wait on the main looper with a wall-clock
 * timeout and push the click throttles' last click far into the past. They also open routes and
 * fetch the activity the route starts, and find shown text by substring in screens and dialogs.
 */
package testsupport

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.common.ClickThrottle
import app.route.RouteNavigator
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [cond] holds (server replies arrive from other threads), or fails after the timeout. */
fun waitUntil(what: String, timeoutMs: Long = 10_000, cond: () -> Boolean) {
    // A wall-clock deadline. The condition is checked before the deadline is, so even a timeoutMs
    // of 0 checks it once.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/**
 * Puts the app's last click (and the picture selector's) far in the past, so the next tap counts as
 * the user's. ClickThrottle's time is a static that outlives each test, while Robolectric's clock
 * starts again (near 0) in each.
 */
fun forgetLastClick() {
    // Half of Long.MIN_VALUE is far in the past, yet a current time minus it still fits in a Long
    // (about 4.6e18), whereas Long.MIN_VALUE itself would overflow.
    ClickThrottle.lastClickTime = Long.MIN_VALUE / 2
    // DoubleUtils keeps its own private static field, which is reached by reflection.
    com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
}

/** Opens a route as the app does (RouteNavigator, INFO_KEY = value) and starts the activity it asked for. */
fun openRoute(path: String, value: Any? = null): Activity {
    RouteNavigator.navigate(path, value)
    // The route interceptors run on ARouter's own threads before the activity starts.
    waitUntil("the route $path") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
    return startNext()
}

/** Starts the activity the app asked for last (ARouter, startActivity), up to resumed. */
fun startNext(): Activity {
    // Consumes the intent, unlike the peek in openRoute, so a second call fails unless another
    // activity was started.
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?: error("no activity was started")
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** The first shown TextView under this view whose text contains [text], or null. */
fun View.findText(text: String): TextView? {
    // Matches a substring and only on shown views, unlike WalletFlowTest's exact match.
    if (this is TextView && isShown && this.text.contains(text)) return this
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
    return null
}

fun Activity.findText(text: String): TextView? = window.decorView.findText(text)

/** The first TextView containing [text] in a showing dialog (XPopup shows its popups in dialogs), or null. */
fun findInDialogs(text: String): TextView? =
    org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { it.window?.decorView?.findText(text) }
