/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a looping frame animation built from
 * numbered mipmap drawables. All setup happens in the constructor: frames are looked up by name,
 * added forward and then backward into one AnimationDrawable, and the animation is started at
 * once. None of the refresh callbacks start, stop or reset it. The height is pinned in onMeasure,
 * and the Translate style makes the header move with the content.
 */
package ui.refresh

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.common.ResourceUtils
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import java.text.DecimalFormat

class FrameAnimationHeader(context: Context) : LinearLayout(context), RefreshHeader {
    /**
     * Highest frame index, not the frame total: the loops run 0..count inclusive, so 20 frames are
     * loaded, ic_loading_00 through ic_loading_19.
     */
    val count = 19
    /**
     * Milliseconds each frame stays on screen; with 20 frames forward and 20 backward, one full
     * cycle lasts 40 × 34 = 1360 ms.
     */
    val delay = 34
    val animationDrawable = AnimationDrawable()

    init {
        val imgSize = ResourceUtils.dp2px(context, 28f)
        // Pads the index to two digits, so i = 3 becomes 03 and matches the resource name
        // ic_loading_03.
        val format = DecimalFormat("00")
        val temp = mutableListOf<Drawable>()
        for (i in 0..count) {
            // Frames are found by name at runtime, so renaming or removing one of these mipmaps is
            // not caught at compile time.
            val resId = context.resources.getIdentifier("ic_loading_${format.format(i)}", "mipmap", context.packageName)
            ContextCompat.getDrawable(context, resId)?.let {
                animationDrawable.addFrame(it, delay)
                temp.add(it)
            }
        }

        // Append the frames in reverse so the animation plays back and forth
        for (i in count downTo 0) {
            // Reads back from temp, so it relies on the first loop having stored a drawable for
            // every index 0..count.
            animationDrawable.addFrame(temp[i], delay)
        }
        // Repeats the 40-frame sequence indefinitely instead of stopping on the last frame.
        animationDrawable.isOneShot = false
        gravity = Gravity.CENTER
        ImageView(context).also {
            it.setImageDrawable(animationDrawable)
            it.layoutParams = ViewGroup.LayoutParams(imgSize, imgSize)
            // Started once here; no later callback in this class stops or restarts it.
            animationDrawable.start()
        }.let {
            addView(it)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // The height is fixed at 44dp whatever the parent offers; the width follows the size given
        // in the spec.
        val height = ResourceUtils.dp2px(context, 44f)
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
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Returning 0 asks for no extra delay before the header closes after a refresh, unlike
        // RefreshHeaderView, which returns 500.
        return 0
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean = false
}
