/*
 * Sort key that splits conversations by whether unreadCount exceeds 0; in ascending order, false
 * sorts before true.
 */
package com.gallarex.say.im.view

import com.gallarex.say.common.net.entity.ImRecentConversation

internal object UnreadCountSortKey : (ImRecentConversation) -> Comparable<*>? {
    override fun invoke(conversation: ImRecentConversation): Comparable<*>? {
        return (conversation.unreadCount > 0)
    }
}
