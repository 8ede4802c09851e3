/*
 * An abstract click listener that passes each click through ClickThrottle, plus a factory function
 * that wraps a lambda as such a listener.
 */
package app.common

import android.view.View

/**
 * A click listener that drops clicks within ClickThrottle's window and hands the others to
 * onNonDoubleClick, which by default passes them to onViewClick.
 */
abstract class ClickDispatcher : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!ClickThrottle.isRapidClick()) onNonDoubleClick(v)
    }

    /**
     * Overriding this method replaces the hand-off to onViewClick; overriding only onViewClick
     * keeps the throttle in front of it.
     */
    open fun onNonDoubleClick(view: View?) = onViewClick(view)

    open fun onViewClick(v: View?) {}
}

/** A ClickDispatcher running [block] for each accepted click. */
fun ClickDispatcher(block: (View?) -> Unit): ClickDispatcher = object : ClickDispatcher() {
    override fun onViewClick(v: View?) = block(v)
}
