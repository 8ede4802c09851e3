/*
 * Passes IM SDK conversation callbacks on to RecentContactViewModel. Each changed or new batch is
 * handled in a coroutine on the IO dispatcher inside the view model's scope, so pending work is
 * cancelled when the view model is cleared. Changed batches go to conversationChangedJob. New
 * batches go to refreshConversations with false, and runCatching swallows any exception from that
 * call.
 */
package app.home.vm

import androidx.lifecycle.viewModelScope
import app.log.DebugLog
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConversationListener(private val viewModel: RecentContactViewModel) : V2TIMConversationListener() {

    /**
     * 会话列表发生变化时回调
     */
    override fun onConversationChanged(conversationList: List<V2TIMConversation?>?) {
        super.onConversationChanged(conversationList)
        DebugLog.e("IM Status: onConversationChanged")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            conversationChangedJob(viewModel,conversationList)
        }
    }

    /**
     * 有新增会话时回调
     */
    override fun onNewConversation(conversationList: List<V2TIMConversation?>?) {
        super.onNewConversation(conversationList)
        DebugLog.e("IM Status: onNewConversation")
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                viewModel.refreshConversations(conversationList, false)
            }
        }
    }

    /**
     * Only the base call runs, so total unread count changes are not forwarded to the view model.
     */
    override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
        super.onTotalUnreadMessageCountChanged(totalUnreadCount)

    }

}
