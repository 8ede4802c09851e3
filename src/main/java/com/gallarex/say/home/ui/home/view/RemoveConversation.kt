/*
 * Runs after the IM SDK has deleted a conversation. It drops that conversation from the shown rows
 * and from the view model's pinned and full lists, publishes the unread total again, and queues a
 * redraw.
 */
package com.gallarex.say.home.ui.home.view

import androidx.lifecycle.lifecycleScope
import com.gallarex.say.common.net.entity.ImRecentConversation
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The lock keeps the three lists and the unread total consistent with each other.
 */
fun RecentContactFragment.removeConversation(conversation: ImRecentConversation) {
    try {
        synchronized(conversationLock) {
            // remove matches by equals; a list that does not hold the conversation stays
            // unchanged.
            conversationList.remove(conversation)
            viewModel.pinnedConversations().remove(conversation)
            viewModel.allConversations().remove(conversation)

            var totalUnread = 0L
            // Summed after the removal, so the deleted conversation's unread count is excluded.
            viewModel.allConversations().forEach { c -> totalUnread += c.unreadCount }
            updateUnreadBadge()
            LiveEventBus.get<Long>("IM_UNREAD_COUNT").post(totalUnread)

            // The adapter is touched on Main; this refresh is queued, not run while the lock is
            // held.
            lifecycleScope.launch(Dispatchers.Main) {
                refreshAdapterAfterDelete()
            }
        }
    } catch (t: Throwable) {
        // Any failure is only printed, so deletion never throws to the caller.
        t.printStackTrace()
    }
}
