package com.gallarex.say.im.view

import com.gallarex.say.common.net.entity.ImMessageInfo

internal fun MessageFragment.prependMessagesCoroutine(
    newMessages: List<ImMessageInfo>,
    fetchedMessages: List<ImMessageInfo>,
) {
    getMessageList().addAll(0, newMessages)
    // Notifies fetchedMessages.size items from index 0, not newMessages.size; the two sizes can
    // differ.
    getListChangeCallback()?.onRangeChanged(0, fetchedMessages.size)
}
