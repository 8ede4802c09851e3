/*
 * Load-more footer for SmartRefreshLayout that shows a looping Lottie animation only while
 * loading. The animation is created and set playing in the constructor but kept hidden.
 * onStartAnimator makes it visible and onFinish hides it, so those two calls frame each visible
 * period. setNoMoreData detaches the animation view when there is no more data and reattaches it
 * on reset. The fixed 50dp height keeps the footer's space constant either way.
 */
package ui.refresh

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import app.common.ResourceUtils
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class LottieFooterView(context: Context) : LinearLayout(context), RefreshFooter {
    /**
     * The only child view; the field keeps it even while setNoMoreData has taken it out of the
     * layout, so it can be added back.
     */
    val lottie: LottieAnimationView

    init {
        gravity = Gravity.CENTER
        lottie = LottieAnimationView(context)
        // Lottie resolves this path inside the app's assets, so the JSON must exist under
        // assets/lottie.
        lottie.setAnimation("lottie/load_more.json")
        // INFINITE loops the animation, so starting it once here covers every later load.
        lottie.repeatCount = LottieDrawable.INFINITE
        lottie.playAnimation()
        // Stays hidden until onStartAnimator() shows it; onFinish() hides it again.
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
        // The height stays 50dp even after setNoMoreData removes the child, so the footer keeps
        // its space.
        val height = ResourceUtils.dp2px(context, 50f)
        setMeasuredDimension(width, height)
    }

    override fun getView(): View {
        return this
    }

    override fun isSupportHorizontalDrag(): Boolean {
        return false
    }

    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    override fun setPrimaryColors(vararg colors: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, maxDragHeight: Int) {

    }

    override fun onHorizontalDrag(percent: Float, offset: Int, height: Int) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        // Only visibility changes; the animation has been playing since construction.
        lottie.visibility = VISIBLE
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        lottie.visibility = GONE
        // 0 requests no extra delay before the footer closes.
        return 0
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        if (noMoreData) {
            // Removes the animation view until more data is possible again.
            removeAllViews()
            // Both branches return true, which tells the layout that this footer handles the
            // no-more-data state itself.
            return true
        }
        // A reset after no-more-data puts the animation view back (it keeps its layout params).
        if (lottie.parent == null) {
            addView(lottie)
        }
        return true
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
}
