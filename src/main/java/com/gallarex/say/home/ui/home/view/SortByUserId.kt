/*
 * Uses the conversation's userId as the key, ordered by its natural comparison.
 */
package com.gallarex.say.home.ui.home.view

import com.gallarex.say.common.net.entity.ImRecentConversation

object SortByUserId : Function1<ImRecentConversation, Comparable<*>?> {
    override fun invoke(conversation: ImRecentConversation): Comparable<*> = conversation.userId
}
