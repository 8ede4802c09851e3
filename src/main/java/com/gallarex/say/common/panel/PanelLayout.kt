package com.gallarex.say.common.panel

/**
 * How a panel under the chat input is laid out: its height, whether it covers the content, and the
 * id of the view that opens it.
 */
interface PanelLayout {
    fun getPanelHeight(): Int

    fun isOverlay(): Boolean

    fun getContainerId(): Int
}
