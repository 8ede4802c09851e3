/*
 * Routes a view's clicks through ClickThrottle's shared check and an optional scale bounce;
 * ClickUtil forwards to the same extension.
 */
package click

import android.view.View
import app.common.ClickThrottle

/**
 * A click within ClickThrottle's window of the last accepted click (any view) is
 * dropped. With hasAnim the view gives a short press-down bounce as the block runs.
 */
fun <T : View> T.setOnClick(hasAnim: Boolean = true, block: (T) -> Unit) {
    setOnClickListener {
        if (ClickThrottle.isRapidClick()) return@setOnClickListener
        if (hasAnim) pressBounce()
        block(this)
    }
}

private fun View.pressBounce() {
    // Cancelling drops a running bounce and its pending scale-back, so a fresh click restarts from
    // the current scale instead of stacking end actions.
    animate().cancel()
    animate().scaleX(0.92f).scaleY(0.92f).setDuration(80).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(80).start()
    }.start()
}

/** The same click rule for a view given as an argument. */
object ClickUtil {
    fun <T : View> setOnClick(view: T, hasAnim: Boolean = true, click: (T) -> Unit) = view.setOnClick(hasAnim, click)
}
