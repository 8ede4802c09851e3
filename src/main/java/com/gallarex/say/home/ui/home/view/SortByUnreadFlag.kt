/*
 * Flags conversations with unreadCount above zero; the Boolean key orders false before true.
 */
package com.gallarex.say.home.ui.home.view

import com.gallarex.say.common.net.entity.ImRecentConversation

object SortByUnreadFlag : Function1<ImRecentConversation, Comparable<*>?> {
    override fun invoke(conversation: ImRecentConversation): Comparable<*> = conversation.unreadCount > 0
}
