package app.animation

import android.animation.ObjectAnimator
import android.view.View

/** It slides the view from down to up. */
class SlideUpAnimation : ViewAnimation {

    override fun apply(view: View) {
        // This is zero before the first measure pass, so the view does not slide.
        val height = view.measuredHeight.toFloat()
        ObjectAnimator.ofFloat(view, "translationY", height, 0f).setDuration(300).start()
    }
}
