package ui.refresh

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import util.ResourceUtils
import tq.c_2
import tq.e_2
import tq.f_2

class LottieFooterView(context: Context) : LinearLayout(context), c_2 {
    val lottie: LottieAnimationView

    init {
        gravity = Gravity.CENTER
        lottie = LottieAnimationView(context)
        lottie.setAnimation("lottie/load_more.json")
        // Plays the load-more animation in an endless loop.
        lottie.repeatCount = LottieDrawable.INFINITE
        lottie.F()
        // Stays hidden until k() shows it; a() hides it again.
        lottie.visibility = GONE
        addView(
            lottie, ViewGroup.LayoutParams(
                ResourceUtils.dp2px(context, 28f),
                ResourceUtils.dp2px(context, 28f)
            )
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height is fixed at 50dp; width follows the spec size.
        val height = ResourceUtils.dp2px(context, 50f)
        setMeasuredDimension(width, height)
    }

    override fun getView(): View {
        return this
    }

    override fun f(): Boolean {
        return false
    }

    override fun getSpinnerStyle(): uq.c_2 {
        return uq.c_2.d
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun d(kernel: e_2, height: Int, maxDragHeight: Int) {
    }

    override fun g(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    override fun e(percent: Float, offset: Int, height: Int) {
    }

    override fun h(refreshLayout: f_2, height: Int, maxDragHeight: Int) {
    }

    override fun k(refreshLayout: f_2, height: Int, maxDragHeight: Int) {
        lottie.visibility = VISIBLE
    }

    override fun a(refreshLayout: f_2, success: Boolean): Int {
        lottie.visibility = GONE
        return 0
    }

    override fun c(refreshLayout: f_2, oldState: uq.b_2, newState: uq.b_2) {
    }

    override fun b(noMoreData: Boolean): Boolean {
        if (noMoreData) {
            // Removes the animation view for good. Nothing in this class adds it back, so later
            // visibility changes no longer show on screen.
            removeAllViews()
            return true
        }
        // Returns true for both flag values.
        return true
    }
}
