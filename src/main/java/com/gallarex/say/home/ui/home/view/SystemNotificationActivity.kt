/*
 * Shows one account's system notices as rows of title, content and time, fed by
 * SystemNotificationViewModel. initData loads that account's C2C history and marks it read.
 * historyLiveData replaces the list with the history's type-1 notices followed by whatever is
 * already held. newMessageLiveData appends each incoming message for the same userId and marks it
 * read again. Every update goes through show, which owns the notices list and pushes a copy of it
 * to the RecyclerView.
 */
package com.gallarex.say.home.ui.home.view

import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.home.vm.SystemNotificationViewModel
import app.route.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.net.entity.ImBean
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.hefeizhigang.banai.R
import databinding.ActivityMsgListBinding
import databinding.ItemConversationBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The system-notification chat (/sys/notification, INFO_KEY = the account's ImBean): its type-1
 * notices, title and content, with the ones arriving while open; opening marks them read.
 */
@Route(path = "/sys/notification")
class SystemNotificationActivity : BaseActivity<ActivityMsgListBinding>() {

    private val viewModel by viewModels<SystemNotificationViewModel>()
    /**
     * Null when the route carried no ImBean; then the title falls back to the string resource and
     * initData returns before loading anything.
     */
    private val account by lazy { intent.getParcelableExtra<ImBean>(RouteNavigator.INFO_KEY) }
    private val notices = mutableListOf<ImMessageInfo>()

    override fun inflateBinding() = ActivityMsgListBinding.inflate(layoutInflater)

    override fun initView() {
        binding.titleBar.setTitle(account?.nickName?.takeIf { it.isNotEmpty() } ?: getString(R.string.system_notification_title))
        binding.tvEmpty.setText(R.string.system_notification_empty)
        binding.recyclerView.linear().setup {
            addType<ImMessageInfo>(R.layout.item_conversation)
            onBind {
                val bean = getModel<ImMessageInfo>().customBean
                val b = getBinding<ItemConversationBinding>()
                b.tvName.text = bean?.h_title
                b.tvMessage.text = bean?.h_content
                // msgTime is multiplied by 1000, so it is taken as seconds: 60 becomes
                // Date(60000), one minute past the epoch, printed in the device time zone as MM-dd
                // HH:mm.
                b.tvTime.text = TIME.format(Date(getModel<ImMessageInfo>().msgTime * 1000))
            }
        }
    }

    override fun observeData() {
        viewModel.historyLiveData.observe(this) { list -> show(list.filter { it.customBean?.type == 1 } + notices) }
        // A new message is only appended and marked read when its userId equals the account's;
        // messages for any other conversation are dropped before anything is shown.
        viewModel.newMessageLiveData.observe(this) { info ->
            if (info.userId != account?.userId) return@observe
            show(notices + info)
            viewModel.markC2CMessageAsRead(info.userId)
        }
    }

    private fun show(list: List<ImMessageInfo>) {
        notices.clear()
        notices.addAll(list)
        // toList() hands the adapter a snapshot separate from notices, which the next show clears
        // and refills.
        binding.recyclerView.models = notices.toList()
        binding.tvEmpty.isVisible = notices.isEmpty()
    }

    override fun initData() {
        val uid = account?.userId ?: return
        viewModel.loadC2CMessage(uid, null)
        viewModel.markC2CMessageAsRead(uid)
    }

    companion object {
        private val TIME = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
    }
}
