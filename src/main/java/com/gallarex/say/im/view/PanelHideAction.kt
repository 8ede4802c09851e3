/*
 * Closes the panels. It clears the fragment's keyboard and panel flags, deselects the emoji
 * button, and resets the message list's bottom margin.
 */
package com.gallarex.say.im.view

import app.log.DebugLog

/**
 * 隐藏面板逻辑
 * 用于关闭所有面板并恢复布局
 */
class PanelHideAction(private val fragment: MessageFragment) : () -> Unit {

    override fun invoke() {
        DebugLog.e("MessageFragment", "隐藏所有面板")
        fragment.setKeyboardVisible(false)
        fragment.binding.emojiButton.isSelected = false
        fragment.setPanelVisible(false)

        val rv = fragment.binding.rvMsg
        val lp = rv.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
        lp.bottomMargin = 0
        // Assigning the params back applies the changed margin to the view.
        rv.layoutParams = lp
    }
}
