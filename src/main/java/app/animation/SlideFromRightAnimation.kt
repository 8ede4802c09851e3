/*
 * Slides a view in from one root width to its right, e.g. from 1080 px to 0, over 300 ms.
 */
package app.animation

import android.animation.ObjectAnimator
import android.view.View

class SlideFromRightAnimation : ViewAnimation {
    override fun apply(view: View) {
        val width = view.rootView.width.toFloat()
        ObjectAnimator.ofFloat(view, "translationX", width, 0f).setDuration(300).start()
    }
}
