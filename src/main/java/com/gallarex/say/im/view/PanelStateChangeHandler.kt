/*
 * A singleton callback that receives a panel, its visibility and its left, top, right and bottom
 * bounds, and ignores them all.
 */
package com.gallarex.say.im.view

import com.effective.android.panel.view.panel.IPanelView

/**
 * 面板尺寸发生变化时回调
 */
object PanelStateChangeHandler : (IPanelView?, Boolean, Int, Int, Int, Int) -> Unit {
    override fun invoke(
        item: IPanelView?,
        visible: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {

    }


}
