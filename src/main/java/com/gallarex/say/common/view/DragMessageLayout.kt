/*
 * A ConstraintLayout that turns an upward swipe into a dismiss event on LiveEventBus and a tap
 * into a click. The cancel flag lasts for one gesture. A swipe or a cancel event sets it, and once
 * set it blocks a second post and the click on release.
 */
package com.gallarex.say.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

import com.jeremyliao.liveeventbus.LiveEventBus

class DragMessageLayout : ConstraintLayout {
    var downX = 0f
    var downY = 0f
    private var cancel = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : this(context, null)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                cancel = false
                // Returning true on down claims the gesture, so the move and up events that follow
                // reach this view.
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                cancel = true
            }
            MotionEvent.ACTION_MOVE -> {
                val y = event.y
                val x = event.x
                // 向上滑动超过50时发送关闭新消息的事件
                if (downY - y > downX - x && downY - y > 50 && !this.cancel) {
                    // This fires when the upward distance beats the leftward one and exceeds 50
                    // pixels. For example, going down at (100, 300) and moving to (100, 240) gives
                    // 60 > 0 and 60 > 50.
                    LiveEventBus.get<Boolean>("DISMISS_NEW_MSG").post(true)
                    cancel = true
                    return true
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!cancel) {
                    performClick()
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun isCancel(): Boolean {
        return cancel
    }

    fun setCancel(cancel: Boolean) {
        this.cancel = cancel
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }
}
