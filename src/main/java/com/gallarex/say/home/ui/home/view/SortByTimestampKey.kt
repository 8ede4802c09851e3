/*
 * Returns the raw timestamp as a sort key, compared by its natural order.
 */
package com.gallarex.say.home.ui.home.view

import com.gallarex.say.common.net.entity.ImRecentConversation

object SortByTimestampKey : Function1<ImRecentConversation, Comparable<*>?> {
    override fun invoke(conversation: ImRecentConversation): Comparable<*> = conversation.timestamp
}
