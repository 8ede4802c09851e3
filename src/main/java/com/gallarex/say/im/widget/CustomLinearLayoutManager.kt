/*
 * Adds an on/off flag in front of LinearLayoutManager's vertical scroll check. While the flag is
 * off, the list reports that it cannot scroll vertically. The flag starts on.
 */
package com.gallarex.say.im.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** A vertical list whose scrolling can be switched off. */
class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    private var scrollEnabled = true

    fun enableScroll(enabled: Boolean) {
        scrollEnabled = enabled
    }

    override fun canScrollVertically(): Boolean = scrollEnabled && super.canScrollVertically()
}
