/*
 * Fades a view in by animating its alpha from `from` (0 by default) up to 1 over 300 ms, starting
 * at once.
 */
package app.animation

import android.animation.ObjectAnimator
import android.view.View

class FadeInAnimation @JvmOverloads constructor(
    private val from: Float = DEFAULT_FROM
) : ViewAnimation {
    override fun apply(view: View) {
        ObjectAnimator.ofFloat(view, "alpha", from, 1.0f).setDuration(300).start()
    }

    companion object {
        const val DEFAULT_FROM = 0.0f
    }
}
