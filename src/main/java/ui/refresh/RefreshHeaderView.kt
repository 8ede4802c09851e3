package ui.refresh

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import util.ResourceUtils
import tq.c_2
import tq.e_2
import tq.f_2

/**
 * Adds no child views and leaves every callback empty, so it only reserves space in the layout.
 */
class RefreshHeaderView(context: Context) : LinearLayout(context), c_2 {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent pass runs first, then its result is replaced by the full spec width and a
        // fixed 44dp height.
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
        // Always returns 500, whatever the success flag.
        return 500
    }

    override fun c(refreshLayout: f_2, oldState: uq.b_2, newState: uq.b_2) {
    }

    override fun b(noMoreData: Boolean): Boolean {
        return false
    }
}
