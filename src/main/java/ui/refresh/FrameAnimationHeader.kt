package ui.refresh

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import util.ResourceUtils
import tq.d_2
import tq.e_2
import tq.f_2
import java.text.DecimalFormat

class FrameAnimationHeader(context: Context) : LinearLayout(context), d_2 {
    /**
     * Used as an inclusive upper bound, so 20 frames play forward: indices 0 through 19.
     */
    val count = 19
    /**
     * Per-frame duration in milliseconds; 40 frames at 34 ms make a 1360 ms cycle.
     */
    val delay = 34
    val animationDrawable = AnimationDrawable()

    init {
        val imgSize = ResourceUtils.dp2px(context, 28f)
        val format = DecimalFormat("00")
        val temp = mutableListOf<Drawable>()
        for (i in 0..count) {
            // Two-digit padding, e.g. i = 5 looks up ic_loading_05 among the mipmaps.
            val resId = context.resources.getIdentifier("ic_loading_${format.format(i)}", "mipmap", context.packageName)
            p1.d_2.i(context, resId)?.let {
                animationDrawable.addFrame(it, delay)
                temp.add(it)
            }
        }

        // Append the frames in reverse so the animation plays back and forth
        for (i in count downTo 0) {
            // Reads temp by index, so all 20 frames must resolve. Frames 19 and 0 each show twice
            // in a row at the turns.
            animationDrawable.addFrame(temp[i], delay)
        }
        // Loops the back-and-forth sequence without end.
        animationDrawable.isOneShot = false
        gravity = Gravity.CENTER
        ImageView(context).also {
            it.setImageDrawable(animationDrawable)
            it.layoutParams = ViewGroup.LayoutParams(imgSize, imgSize)
            animationDrawable.start()
        }.let {
            addView(it)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = ResourceUtils.dp2px(context, 44f)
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
    }

    override fun a(refreshLayout: f_2, success: Boolean): Int {
        return 0
    }

    override fun c(refreshLayout: f_2, oldState: uq.b_2, newState: uq.b_2) {
    }
}
