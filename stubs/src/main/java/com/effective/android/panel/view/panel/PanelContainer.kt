// Stand-in for PanelSwitchHelper's PanelContainer (com.effective.android.panel, not served here): the
// FrameLayout that holds the PanelViews; it shows only while a panel is shown, with that panel alone.
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class PanelContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** The PanelViews in this container, in layout order. */
    val panels: List<PanelView>
        get() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<PanelView>()
}
