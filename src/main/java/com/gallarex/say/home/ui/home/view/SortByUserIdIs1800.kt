/*
 * Key is true only for a userId of exactly "1800"; false orders before true.
 */
package com.gallarex.say.home.ui.home.view

import com.gallarex.say.common.net.entity.ImRecentConversation

object SortByUserIdIs1800 : Function1<ImRecentConversation, Comparable<*>?> {
    override fun invoke(conversation: ImRecentConversation): Comparable<*> = conversation.userId == "1800"
}
