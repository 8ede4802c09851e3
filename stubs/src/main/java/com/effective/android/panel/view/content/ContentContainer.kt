// Stand-in for PanelSwitchHelper's content container (com.effective.android.panel, not served here):
// the LinearLayout with the input field (its first EditText) and the panels' trigger views.
package com.effective.android.panel.view.content

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

open class ContentContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** The first EditText inside, or null. */
    val editView: EditText?
        get() = findEditText(this)

    private fun findEditText(view: View): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findEditText(view.getChildAt(i))?.let { return it }
        return null
    }
}
