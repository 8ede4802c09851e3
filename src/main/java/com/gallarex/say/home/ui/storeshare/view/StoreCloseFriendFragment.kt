/*
 * Shows a paged list of close friends and sends a store item to the one the user taps.
 * Pull-to-refresh and load-more both call the view model's getCloseData, and its friendList
 * results are collected into one list that the adapter shows. Tapping a contact copies that friend
 * into the intent's StoreSendBean and opens StoreSendDialog. When the dialog's callback runs, a
 * STORE_SEND_SUCCESS event is posted and the host activity closes.
 */
package com.gallarex.say.home.ui.storeshare.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import databinding.FragmentStoreCloseFriendBinding
import app.home.vm.CloseFriendViewModel
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.dialog.StoreSendDialog
import com.gallarex.say.common.net.entity.ImCloseFriendResponse
import com.gallarex.say.common.net.entity.StoreSendBean
import com.gallarex.say.common.view.SafeLinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import vj.ContactAdapter

class StoreCloseFriendFragment : BaseFragment<FragmentStoreCloseFriendBinding>() {

    private val viewModel by viewModels<CloseFriendViewModel>()
    private var adapter: ContactAdapter? = null
    /**
     * The adapter is given this same list, so the list is changed in place and then
     * notifyDataSetChanged is called.
     */
    private val contacts = mutableListOf<ImCloseFriendResponse>()

    /**
     * This is null if there is no activity or the intent has no INFO_KEY extra. Every tap changes
     * this same object, so the last tap sets the recipient.
     */
    val sendBean by lazy {activity?.intent?.getParcelableExtra<StoreSendBean>("INFO_KEY")}
    companion object {
        @JvmStatic
        fun newInstance() = StoreCloseFriendFragment()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = FragmentStoreCloseFriendBinding.inflate(layoutInflater)

    @SuppressLint("NotifyDataSetChanged")
    override fun bindObservers() {
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getCloseData(true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.getCloseData(false)
        }
        viewModel.friendList
            .observeState(this) {
                onSuccess {
                    // On a refresh the old rows are cleared first; without this, page one would be
                    // added again after the rows already shown.
                    if (viewModel.refreshing) {
                        contacts.clear()
                    }
                    contacts.addAll(it.list)
                    adapter?.notifyDataSetChanged()
                    updateEmptyState()
                }
                onFinished {
                    if (viewModel.isFirstPage) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                    // This runs after load-more handling on every result, so the refresh spinner
                    // always stops.
                    binding.refreshLayout.finishRefresh()
                }
                // After a failure the rows already loaded are kept, so the list stays empty only
                // if it was empty before.
                onFailed { code, msg ->
                    updateEmptyState()
                }
                onError { e ->
                    updateEmptyState()
                }
            }
    }

    override fun initViews() {
        binding.refreshLayout.setEnableLoadMore(true)

        binding.rvContact.apply {
            layoutManager = SafeLinearLayoutManager(context)
            // Inside apply this sets the RecyclerView's adapter, and also keeps a copy in the
            // fragment field used by the observer.
            adapter = ContactAdapter(context, contacts) { item ->
                sendBean?.toUserId = item.uid
                sendBean?.toUserName = item.nickname
                sendBean?.toUserAvatar = item.avatar
                StoreSendDialog.show(context,sendBean){
                    LiveEventBus.get<Boolean>("STORE_SEND_SUCCESS").post(true)
                    activity?.finish()
                }
            }.also { this@StoreCloseFriendFragment.adapter = it }
        }
    }


    override fun loadData() {
        // The first load is a refresh, so it starts with an empty list.
        viewModel.getCloseData(true)
    }

    private fun updateEmptyState() {
        if (contacts.isEmpty()) {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rvContact.visibility = View.GONE
        } else {
            binding.tvEmpty.visibility = View.GONE
            binding.rvContact.visibility = View.VISIBLE
        }
    }
}
