// Stand-in for PanelSwitchHelper's PanelView (com.effective.android.panel, not served here): a
// FrameLayout holding one panel's layout, inside a PanelContainer. Its trigger is the view named by
// the layout attribute app:panel_triggerView (an <attr name="panel_triggerView" format="reference"/>
// of the app's resources) or set in code through triggerViewId.
package com.effective.android.panel.view.panel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class PanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IPanelView {

    var triggerViewId: Int = View.NO_ID

    init {
        val attr = context.resources.getIdentifier("panel_triggerView", "attr", context.packageName)
        if (attrs != null && attr != 0) {
            val values = context.obtainStyledAttributes(attrs, intArrayOf(attr), defStyleAttr, 0)
            triggerViewId = values.getResourceId(0, View.NO_ID)
            values.recycle()
        }
    }

    override fun getBindingTriggerViewId(): Int = triggerViewId
}
