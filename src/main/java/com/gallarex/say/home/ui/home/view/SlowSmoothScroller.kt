/*
 * Smooth scroller for RecyclerView that scrolls slowly and stops with the target item aligned to
 * the list's start.
 */
package com.gallarex.say.home.ui.home.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SlowSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    /**
     * 返回滚动 1 像素所需的时间(ms)
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float {
        // At 480 dpi this gives 0.3125 ms per pixel, and the !! throws if the metrics are null.
        return 150f / displayMetrics!!.densityDpi
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
