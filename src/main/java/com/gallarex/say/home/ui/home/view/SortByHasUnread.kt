/*
 * Key is true when unreadCount is above zero; as Booleans compare, false precedes true.
 */
package com.gallarex.say.home.ui.home.view

import com.gallarex.say.common.net.entity.ImRecentConversation

object SortByHasUnread : Function1<ImRecentConversation, Comparable<*>?> {
    override fun invoke(conversation: ImRecentConversation): Comparable<*> = conversation.unreadCount > 0
}
