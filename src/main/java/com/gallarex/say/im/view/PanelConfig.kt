/*
 * Panel layout settings: a panel height of 260 dp converted to pixels, no overlay, and the
 * panel-trigger view id as the container.
 */
package com.gallarex.say.im.view

import app.common.KeyboardUtils
import com.gallarex.say.common.panel.PanelLayout
import app.res.AppRes.ResourceIds

/**
 * 面板布局配置信息
 * 定义面板的高度与对应的视图 ID
 */
class PanelConfig : PanelLayout {
    override fun getPanelHeight(): Int = KeyboardUtils.dpToPx(260f)
    override fun isOverlay(): Boolean = false
    override fun getContainerId(): Int = ResourceIds.panelTrigger
}
