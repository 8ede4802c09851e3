/*
 * Sends a fixed range notification to the list callback, then scrolls the chat to its end.
 */
package com.gallarex.say.im.view

internal fun MessageFragment.showFirstPage() {
    getListChangeCallback()?.onRangeChanged(4, 1)
    // Scrolls after the range notification, even when the callback is null.
    scrollToBottom()
}
