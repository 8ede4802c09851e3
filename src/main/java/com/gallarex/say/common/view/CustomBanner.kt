/*
 * Extends the library Banner only to change touch interception, so that its parent cannot take
 * over a gesture while a finger is down on the banner.
 */
package com.gallarex.say.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

/**
 * 按下和移动时禁止父布局拦截触摸事件, 抬起或取消时恢复
 *
 */
class CustomBanner<T, BA : BannerAdapter<T, out RecyclerView.ViewHolder>> : Banner<T, BA> {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Super is never called. Returning false here leaves every event to pass on to the
        // children as usual.
        return false
    }
}
