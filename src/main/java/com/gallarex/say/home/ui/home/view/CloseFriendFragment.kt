/*
 * Shows the close friends, paged by CloseFriendViewModel. Pull-to-refresh asks for the first page
 * and load-more asks for the next one. The fragment owns the friends list passed to
 * ContactAdapter, and each page is appended to it, after a clear when the view model reports a
 * refresh. Pin and delete go through the view model, and each success reloads from the first page,
 * so the server's order decides where a pinned friend appears. The first load waits for
 * onLazyLoad.
 */
package com.gallarex.say.home.ui.home.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.home.vm.CloseFriendViewModel
import app.route.RouteNavigator
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.base.SingleSelectorDialog
import com.gallarex.say.common.net.entity.ImCloseFriendResponse
import com.gallarex.say.common.view.SafeLinearLayoutManager
import com.hefeizhigang.banai.R
import databinding.FragmentStoreCloseFriendBinding
import vj.ContactAdapter

/**
 * The messages tab's close friends: a tap opens the user, a long press pins (the first row) or
 * removes the friend; either reloads the list.
 */
class CloseFriendFragment : BaseFragment<FragmentStoreCloseFriendBinding>() {

    private val viewModel by viewModels<CloseFriendViewModel>()
    private val friends = mutableListOf<ImCloseFriendResponse>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentStoreCloseFriendBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.refreshLayout.setOnRefreshListener { viewModel.getCloseData(true) }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.getCloseData(false) }
        binding.rvContact.layoutManager = SafeLinearLayoutManager(binding.rvContact.context)
        binding.rvContact.adapter = ContactAdapter(binding.rvContact.context, friends, { friend, anchor ->
            val uid = friend.uid ?: return@ContactAdapter
            // A friend already in the first row is sent top=false, so the same option unpins it;
            // any other row is pinned. With friends [A, B], pressing A sends false and pressing B
            // sends true.
            val top = friends.firstOrNull() != friend
            val pin = getString(R.string.close_friend_top)
            SingleSelectorDialog.show(anchor.context, friend.nickname, options = listOf(pin, getString(R.string.close_friend_delete))) { picked ->
                if (picked == pin) viewModel.setCloseFriendTop(uid, top) else viewModel.deleteCloseFriend(uid)
            }
        }) { friend -> RouteNavigator.navigate("/home/userDetail", friend.uid) }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeData() {
        viewModel.friendList.observeState(viewLifecycleOwner) {
            onSuccess { page ->
                if (viewModel.refreshing) friends.clear()
                friends.addAll(page.list)
                binding.rvContact.adapter?.notifyDataSetChanged()
            }
            // Stops both indicators and shows the empty view only when no friend is held after
            // this response.
            onResponse {
                if (viewModel.isFirstPage) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                binding.tvEmpty.isVisible = friends.isEmpty()
            }
        }
        // Both actions reload from the first page instead of editing friends locally.
        viewModel.topResult.observeState(viewLifecycleOwner) { onSuccess { viewModel.getCloseData(true) } }
        viewModel.deleteResult.observeState(viewLifecycleOwner) { onSuccess { viewModel.getCloseData(true) } }
    }

    override fun onLazyLoad() {
        viewModel.getCloseData(true)
    }
}
