/*
 * Calls the fragment's scrollToBottom only when a view gains focus. Losing focus does nothing.
 */
package com.gallarex.say.im.view

import android.view.View

/**
 * 焦点变化监听器，获得焦点时滚动到底部
 */
class ViewFocusListener(private val fragment: MessageFragment) : (View?, Boolean) -> Unit {

    override fun invoke(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.scrollToBottom()
        }
    }
}
