/*
 * Key is true only when userId equals RecentContactFragment.SYSTEM_NOTIFICATION_UID; false orders
 * before true.
 */
package com.gallarex.say.home.ui.home.view

import com.gallarex.say.common.net.entity.ImRecentConversation

object SortByUserIdIs1001 : Function1<ImRecentConversation, Comparable<*>?> {
    override fun invoke(conversation: ImRecentConversation): Comparable<*> = conversation.userId == RecentContactFragment.SYSTEM_NOTIFICATION_UID
}
