/*
 * Lists recent conversations from RecentContactViewModel and lets the user pick one as the
 * recipient of the StoreSendBean taken from the host activity's intent. start loads the data, and
 * each conversationsChanged event refills the contacts list the PickAdapter was built with. A pick
 * fills the bean's recipient fields and opens StoreSendDialog, whose success callback broadcasts
 * STORE_SEND_SUCCESS and closes the host activity.
 */
package com.gallarex.say.home.ui.storeshare.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.home.vm.RecentContactViewModel
import app.route.RouteNavigator
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.dialog.StoreSendDialog
import com.gallarex.say.common.net.entity.ImRecentConversation
import com.gallarex.say.common.net.entity.StoreSendBean
import com.gallarex.say.common.view.SafeLinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import databinding.FragmentStoreCloseFriendBinding
import vj.PickAdapter

/** The store share's "recent chats" tab: the recent conversations; a pick sends the item to that user. */
class StoreRecentContactFragment : BaseFragment<FragmentStoreCloseFriendBinding>() {

    private val viewModel by viewModels<RecentContactViewModel>()
    private val contacts = mutableListOf<ImRecentConversation>()
    private val sendBean by lazy { activity?.intent?.getParcelableExtra<StoreSendBean>(RouteNavigator.INFO_KEY) }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentStoreCloseFriendBinding.inflate(inflater, container, false)

    override fun initView() {
        // Only pull-to-refresh is offered, and a refresh reloads the whole list.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { viewModel.loadConversations() }
        binding.rvContact.layoutManager = SafeLinearLayoutManager(binding.rvContact.context)
        binding.rvContact.adapter = PickAdapter(binding.rvContact.context, contacts, { it.showName ?: it.userId }, { it.faceUrl }, { conv ->
            sendBean?.toUserId = conv.userId
            // The same bean object is written on every pick, so it carries the last picked user.
            // With no bean in the intent these writes are skipped and the dialog receives null.
            sendBean?.toUserName = conv.showName
            sendBean?.toUserAvatar = conv.faceUrl
            StoreSendDialog.show(binding.rvContact.context, sendBean) {
                LiveEventBus.get<Boolean>("STORE_SEND_SUCCESS").post(true)
                activity?.finish()
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeData() {
        viewModel.conversationsChanged.observe(viewLifecycleOwner) {
            contacts.clear()
            // The list is refilled in place rather than reassigned because the adapter was given
            // this very instance; finishRefresh also runs after the first load.
            contacts.addAll(viewModel.allConversations().toList())
            binding.rvContact.adapter?.notifyDataSetChanged()
            binding.refreshLayout.finishRefresh()
            binding.tvEmpty.isVisible = contacts.isEmpty()
        }
    }

    override fun initData() {
        viewModel.start()
    }

    companion object {
        @JvmStatic
        fun newInstance() = StoreRecentContactFragment()
    }
}
