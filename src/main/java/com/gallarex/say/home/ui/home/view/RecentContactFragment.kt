/*
 * Shows RecentContactViewModel's conversations in two lists. A horizontal row holds the pinned
 * ones and is bound to the view model's pinned list. The main list is bound to conversationList,
 * which this fragment refills under conversationLock on every change. Extension functions in this
 * package run refreshes, the empty state and removal through the public members. A tap opens the
 * chat, or the system notification screen for that account. A long press offers pin and delete; a
 * delete waits for the IM SDK callback before the conversation is removed locally. Every refresh
 * also posts the unread total for the home badge.
 */
package com.gallarex.say.home.ui.home.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.common.dp
import app.home.vm.RecentContactViewModel
import app.route.ImRoutes
import app.route.RouteNavigator
import app.user.ImNotifier
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.base.SingleSelectorDialog
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.ImBean
import com.gallarex.say.common.net.entity.ImRecentConversation
import com.hefeizhigang.banai.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import databinding.FragmentRecentContactBinding
import databinding.ItemConversationBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The recent conversations of the messages tab: pinned peers in a row on top, then every
 * conversation with its last message, time, unread count and online mark. A tap opens the chat,
 * a long press offers pin and delete.
 */
class RecentContactFragment : BaseFragment<FragmentRecentContactBinding>() {

    val viewModel: RecentContactViewModel by viewModels()

    /** The rows shown: the view model's conversations, copied under conversationLock. */
    val conversationList = mutableListOf<ImRecentConversation>()
    /**
     * Guards conversationList: refreshConversations copies into it under this lock, and
     * removeConversation removes under it.
     */
    val conversationLock = Any()
    /**
     * Public so the extension functions in this package can notify it; set in initView.
     */
    var adapter: BindingAdapter? = null
    val listAdapter: BindingAdapter? get() = adapter
    private var pinnedAdapter: BindingAdapter? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRecentContactBinding.inflate(inflater, container, false)

    override fun initView() {
        // Both adapters share the click and long-click handlers, so a pinned item behaves like its
        // full row.
        pinnedAdapter = binding.rvPinned.linear(RecyclerView.HORIZONTAL).setup {
            addType<ImRecentConversation>(R.layout.item_im_pinned)
            onBind(PinnedItemBinder(this@RecentContactFragment))
            onClick(R.id.layout_pinned, block = ItemClickListener(this@RecentContactFragment))
            onLongClick(R.id.layout_pinned, block = ItemLongClickListener(this@RecentContactFragment))
        }
        adapter = binding.recyclerView.linear().setup {
            addType<ImRecentConversation>(R.layout.item_conversation)
            onBind { bindConversation(this) }
            onClick(R.id.layout_conversation, block = ItemClickListener(this@RecentContactFragment))
            onLongClick(R.id.layout_conversation, block = ItemLongClickListener(this@RecentContactFragment))
        }
        adapter?.models = conversationList
        // refreshConversations only notifies this adapter and never assigns its models again.
        pinnedAdapter?.models = viewModel.pinnedConversations()
    }

    private fun bindConversation(holder: BindingAdapter.BindingViewHolder) {
        val conv = holder.getModel<ImRecentConversation>()
        val b = holder.getBinding<ItemConversationBinding>()
        // Online data is keyed by user id. A missing entry hides the online mark and leaves the
        // conversation's own name in use.
        val onlineData = viewModel.onlineUsers()[conv.userId]
        b.ivAvatar.loadImage(conv.faceUrl, 24.dp)
        // A non-empty remark comes first, then the display name, then the user id.
        b.tvName.text = onlineData?.remark?.takeIf { it.isNotEmpty() } ?: conv.showName ?: conv.userId
        b.tvMessage.text = conv.lastMessage
        // Timestamps are in seconds, so they are multiplied by 1000 for Date; 60 becomes 60000 ms.
        // A value of 0 leaves the time blank.
        b.tvTime.text = if (conv.timestamp > 0) TIME.format(Date(conv.timestamp * 1000)) else ""
        b.tvUnread.isVisible = conv.unreadCount > 0
        b.tvUnread.text = conv.unreadCount.toString()
        b.viewOnline.isVisible = onlineData?.isOnline() == 1
    }

    override fun observeData() {
        viewModel.conversationsChanged.observe(viewLifecycleOwner) { onConversationsChanged() }
    }

    override fun initData() {
        viewModel.start()
    }

    /** Copies the view model's conversations into the shown rows and tells the unread total. */
    fun refreshConversations() {
        synchronized(conversationLock) {
            conversationList.clear()
            conversationList.addAll(viewModel.allConversations().toList())
        }
        pinnedAdapter?.notifyDataSetChanged()
        // The pinned row is hidden when nothing is pinned.
        binding.rvPinned.isVisible = viewModel.pinnedConversations().isNotEmpty()
        updateUnreadBadge()
    }

    fun updateUnreadBadge() {
        // Summed as Long, so a large total does not overflow Int.
        val total = viewModel.allConversations().toList().sumOf { it.unreadCount.toLong() }
        LiveEventBus.get<Long>("IM_UNREAD_COUNT").post(total)
    }

    fun refreshEmptyState() = updateEmptyView()

    fun updateEmptyView() {
        binding.tvEmpty.isVisible = conversationList.isEmpty()
    }

    fun onConversationClick(conversation: ImRecentConversation) {
        // The system notification account opens its own screen instead of a chat.
        if (conversation.userId == SYSTEM_NOTIFICATION_UID) {
            ImNotifier.routeToSystemNotification(ImBean(conversation.userId, conversation.faceUrl.orEmpty(), conversation.showName.orEmpty()))
            return
        }
        RouteNavigator.navigate(
            ImRoutes.p2pChatPath,
            ImBean(conversation.userId, conversation.faceUrl.orEmpty(), conversation.showName.orEmpty())
        )
    }

    fun onConversationLongClick(conversation: ImRecentConversation, anchor: View) {
        val pinned = viewModel.isPinned(conversation.userId)
        // The first option's text changes with the pin state, and the handler compares the choice
        // against that same text.
        val pin = getString(if (pinned) R.string.conversation_unpin else R.string.conversation_pin)
        val delete = getString(R.string.conversation_delete)
        SingleSelectorDialog.show(anchor.context, conversation.showName, options = listOf(pin, delete)) { picked ->
            when (picked) {
                pin -> viewModel.setPinned(conversation, !pinned)
                // The SDK conversation id is c2c_ followed by the peer's user id. The local lists
                // change only on success, and an error leaves them as they are.
                delete -> V2TIMManager.getConversationManager().deleteConversation("c2c_${conversation.userId}", object : V2TIMCallback {
                    override fun onSuccess() = removeConversation(conversation)
                    override fun onError(code: Int, desc: String?) {}
                })
            }
        }
    }

    companion object {
        /**
         * Shared formatter with a fixed Chinese locale; bindConversation uses it for every row.
         */
        private val TIME = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)

        /** The platform's account whose chat holds the system notifications. */
        const val SYSTEM_NOTIFICATION_UID = "1001"
    }
}
