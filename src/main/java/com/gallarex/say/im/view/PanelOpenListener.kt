/*
 * Runs when a panel opens. It sets the keyboard flag to true and the panel flag to false, then
 * updates the emoji button's selection.
 */
package com.gallarex.say.im.view

import app.log.DebugLog
import app.res.AppRes.ResourceIds
import com.effective.android.panel.view.panel.PanelView
import com.effective.android.panel.view.panel.IPanelView

/**
 * 面板打开回调
 * - 标记当前键盘可见状态，并更新表情按钮的选中状态
 */
class PanelOpenListener(private val fragment: MessageFragment) : (IPanelView?) -> Unit {

    override fun invoke(panel: IPanelView?) {
        DebugLog.e("MessageFragment", "唤起面板 : $panel")
        fragment.setKeyboardVisible(true)
        fragment.setPanelVisible(false)

        // A null panel, or a panel that is not a PanelView, leaves the emoji button's selection
        // unchanged.
        if (panel is PanelView) {
            fragment.binding.emojiButton.isSelected = panel.id == ResourceIds.emojiPanel
        }
    }
}
