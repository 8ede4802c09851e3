/*
 * Base for screens that show a filtered part of the recent conversations kept by
 * RecentContactViewModel. A subclass supplies the title and accept. Each conversationsChanged
 * signal runs the filter again over a snapshot of all conversations and replaces the rows.
 * Starting the view model in initData begins the updates, and a tap on a row opens the peer chat.
 */
package com.gallarex.say.home.ui.home.view

import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.home.vm.RecentContactViewModel
import app.route.ImRoutes
import app.route.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.ImBean
import com.gallarex.say.common.net.entity.ImRecentConversation
import com.hefeizhigang.banai.R
import databinding.ActivityMsgListBinding
import databinding.ItemConversationBinding

/** A titled list of some of the recent conversations; a tap opens the chat. */
abstract class MsgListActivity : BaseActivity<ActivityMsgListBinding>() {

    private val viewModel by viewModels<RecentContactViewModel>()

    /**
     * A string resource id, read once in initView.
     */
    abstract val titleRes: Int

    /**
     * Decides whether a conversation is shown. It runs on every change, over every conversation.
     */
    abstract fun accept(conversation: ImRecentConversation): Boolean

    override fun inflateBinding() = ActivityMsgListBinding.inflate(layoutInflater)

    override fun initView() {
        binding.titleBar.setTitle(getString(titleRes))
        binding.recyclerView.linear().setup {
            addType<ImRecentConversation>(R.layout.item_conversation)
            onBind {
                val conv = getModel<ImRecentConversation>()
                val b = getBinding<ItemConversationBinding>()
                b.ivAvatar.loadImage(conv.faceUrl)
                // Falls back to the user id when the conversation has no display name.
                b.tvName.text = conv.showName ?: conv.userId
                b.tvMessage.text = conv.lastMessage
                b.tvUnread.isVisible = conv.unreadCount > 0
                b.tvUnread.text = conv.unreadCount.toString()
            }
            onClick(R.id.layout_conversation) {
                val conv = getModel<ImRecentConversation>()
                RouteNavigator.navigate(ImRoutes.p2pChatPath, ImBean(conv.userId, conv.faceUrl.orEmpty(), conv.showName.orEmpty()))
            }
        }
    }

    override fun observeData() {
        viewModel.conversationsChanged.observe(this) {
            // toList takes a snapshot first, so the filter works on the conversations as they are
            // at this moment.
            val list = viewModel.allConversations().toList().filter(::accept)
            binding.recyclerView.models = list
            binding.tvEmpty.isVisible = list.isEmpty()
        }
    }

    override fun initData() {
        viewModel.start()
    }
}

/** The heartbeat matches (/contact/match): conversations whose last message carries a heartbeat mark. */
@Route(path = "/contact/match")
class MsgMatchActivity : MsgListActivity() {
    override val titleRes = R.string.msg_match_title
    /**
     * Any heartbeat status that is not null counts. A missing custom bean or a null status
     * excludes the conversation.
     */
    override fun accept(conversation: ImRecentConversation) = conversation.cloudCustomBean?.heartBeatStatus != null
}

/** Conversations waiting for this user's reply (/contact/reply): the peer spoke last. */
@Route(path = "/contact/reply")
class MsgNoReplyActivity : MsgListActivity() {
    override val titleRes = R.string.msg_no_reply_title
    /**
     * A timestamp of 0 or less is excluded, and so is a conversation whose last message is the
     * user's own.
     */
    override fun accept(conversation: ImRecentConversation) = conversation.timestamp > 0 && !conversation.lastIsSelf
}
