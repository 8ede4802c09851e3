/*
 * Uses the conversation's timestamp as the sort key, ordered by that value's natural comparison.
 */
package com.gallarex.say.home.ui.home.view

import com.gallarex.say.common.net.entity.ImRecentConversation

object SortByTimestamp : Function1<ImRecentConversation, Comparable<*>?> {
    override fun invoke(conversation: ImRecentConversation): Comparable<*> = conversation.timestamp
}
