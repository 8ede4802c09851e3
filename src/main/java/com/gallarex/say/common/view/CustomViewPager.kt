/*
 * A ViewPager whose swiping can be switched off, and whose one-argument page changes skip the
 * animation.
 */
package com.gallarex.say.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    /**
     * False by default, so swipes are ignored until setCanScroll(true) is called.
     */
    private var canScroll = false
    fun setCanScroll(can: Boolean) {
        canScroll = can
    }
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // With canScroll false, super is never called, so touches pass through unhandled.
        return canScroll && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return canScroll && super.onTouchEvent(ev)
    }
}
