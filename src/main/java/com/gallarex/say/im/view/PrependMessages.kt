/*
 * Puts older messages at the head of the fragment's message list. It then reports the changed
 * leading range, sized by the inserted rows, to the list's change callback.
 */
package com.gallarex.say.im.view

import com.gallarex.say.common.net.entity.ImMessageInfo

internal fun MessageFragment.prependMessages(
    newMessages: List<ImMessageInfo>,
    fetchedMessages: List<ImMessageInfo>,
) {
    getMessageList().addAll(0, newMessages)
    // Only the rows actually added are reported; fetchedMessages may hold rows already shown.
    getListChangeCallback()?.onRangeChanged(0, newMessages.size)
}
