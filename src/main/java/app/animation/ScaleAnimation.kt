/*
 * Grows a view to full size by playing scaleX and scaleY animators together, each from `from` (0.5
 * by default) up to 1; the set's 300 ms duration applies to both.
 */
package app.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class ScaleAnimation @JvmOverloads constructor(
    private val from: Float = DEFAULT_FROM
) : ViewAnimation {
    override fun apply(view: View) {
        val x = ObjectAnimator.ofFloat(view, "scaleX", from, 1.0f)
        val y = ObjectAnimator.ofFloat(view, "scaleY", from, 1.0f)
        AnimatorSet().apply {
            playTogether(x, y)
            setDuration(300)
            start()
        }
    }

    companion object {
        const val DEFAULT_FROM = 0.5f
    }
}
