/*
 * Sort key that orders conversations by their timestamp value.
 */
package com.gallarex.say.im.view

import com.gallarex.say.common.net.entity.ImRecentConversation

internal object TimestampSortKey : (ImRecentConversation) -> Comparable<*>? {
    override fun invoke(conversation: ImRecentConversation): Comparable<*>? {
        return conversation.timestamp
    }
}
