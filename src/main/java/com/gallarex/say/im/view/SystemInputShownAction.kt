/*
 * When the system keyboard appears, sets the keyboard flag, clears the panel flag and deselects
 * the emoji button.
 */
package com.gallarex.say.im.view

import app.log.DebugLog

/**
 * 系统输入法显示回调
 * - 隐藏自定义面板
 */
class SystemInputShownAction(private val fragment: MessageFragment) : () -> Unit {
    override fun invoke() {
        DebugLog.e("MessageFragment", "唤起系统输入法")
        fragment.setKeyboardVisible(true)
        fragment.binding.emojiButton.isSelected = false
        fragment.setPanelVisible(false)
    }
}
