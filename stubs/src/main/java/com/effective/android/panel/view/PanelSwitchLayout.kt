// Stand-in for PanelSwitchHelper's PanelSwitchLayout (com.effective.android.panel, not served here): the
// vertical LinearLayout that holds a ContentContainer above a PanelContainer.
package com.effective.android.panel.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A plain LinearLayout here; the real one sizes the panel to the keyboard.
 */
open class PanelSwitchLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
    }
}
