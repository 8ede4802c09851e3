// Stand-in for PanelSwitchHelper's IPanelView (com.effective.android.panel, not served here): a panel
// that PanelSwitchHelper shows when its trigger view is clicked.
package com.effective.android.panel.view.panel

interface IPanelView {
    /** Id of the view whose click shows this panel; View.NO_ID for none. */
    fun getBindingTriggerViewId(): Int
}
