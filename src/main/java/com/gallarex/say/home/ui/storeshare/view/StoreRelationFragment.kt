/*
 * Shows a paged list of friend, follow or fan relations with pull-to-refresh and lets the user
 * pick one as the recipient of a store send. loadPage turns the fragment's type argument into a
 * relation code and asks the view model for a page. The observer in observeViewModel fills the
 * friends list shared with the adapter and switches the empty view. Tapping a row copies that user
 * into the activity's send bean, shows the send dialog, and on success broadcasts the result and
 * closes the activity.
 */
package com.gallarex.say.home.ui.storeshare.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.dialog.StoreSendDialog
import com.gallarex.say.common.net.entity.FriendsFollowFansBean
import com.gallarex.say.common.net.entity.StoreSendBean
import com.gallarex.say.common.view.SafeLinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import databinding.StoreRelationBinding
import app.relation2.FriendsFollowFansViewModel
import vj.FriendsFollowFansAdapter

class StoreRelationFragment : BaseFragment<StoreRelationBinding>() {

    /**
     * Read once from the hosting activity's intent; if it is null, the three field writes on row
     * tap are skipped by the safe calls.
     */
    private val sendBean: StoreSendBean? by lazy {
        activity?.intent?.getParcelableExtra("INFO_KEY")
    }

    companion object {

        @JvmStatic
        fun newInstance(type: Int): StoreRelationFragment {
            val fragment = StoreRelationFragment()
            val bundle = bundleOf("type" to type)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Falls back to 0 when there are no arguments, which loadPage maps to relation code 3.
     */
    private val type: Int by lazy(LazyThreadSafetyMode.NONE) {
        this@StoreRelationFragment.arguments?.getInt("type") ?: 0
    }

    /**
     * Passed to the adapter, so the observer changes this list in place and then notifies the
     * adapter instead of handing it a new list.
     */
    private val friends = mutableListOf<FriendsFollowFansBean>()

    private val viewModel: FriendsFollowFansViewModel by viewModels()

    private var adapter: FriendsFollowFansAdapter? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): StoreRelationBinding {
        return StoreRelationBinding.inflate(layoutInflater)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModel() {
        binding.refreshLayout.setOnRefreshListener {
            loadPage(true)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            loadPage(false)
        }

        viewModel.friendsPageResult.observeState(this) {
            onSuccess { data ->
                if (viewModel.refreshing) {
                    friends.clear()
                }
                friends.addAll(data.list)
                adapter?.notifyDataSetChanged()
                updateEmptyState()
            }
            onComplete { response ->
                if (viewModel.lastId.let { it == null || it == 0 }) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                // Runs on every completion, so the header stops spinning whether the request came
                // from a refresh or a load-more.
                binding.refreshLayout.finishRefresh()
            }
            // Failures and errors also re-check emptiness, so a failed first load with no rows
            // shows the empty text.
            onFailed { code, msg ->
                updateEmptyState()
            }

            onError {
                updateEmptyState()
            }

        }

    }

    override fun initView() {
        // With auto load-more off, the next page loads only on an explicit pull-up.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.rvContact.layoutManager =
            SafeLinearLayoutManager(binding.rvContact.context)
        adapter = FriendsFollowFansAdapter(binding.rvContact.context, friends) { bean ->
            sendBean?.toUserId = bean.uid
            sendBean?.toUserName = bean.nickname
            sendBean?.toUserAvatar = bean.avatar
            // On success, posts true on STORE_SEND_SUCCESS before finishing the activity.
            StoreSendDialog.show(binding.rvContact.context, sendBean) {
                LiveEventBus.get<Boolean>("STORE_SEND_SUCCESS").post(true)
                activity?.finish()
            }

        }
        binding.rvContact.adapter = adapter
    }

    private fun updateEmptyState(){
        if (friends.isEmpty()) {
            binding.tvEmpty.isVisible = true
            binding.rvContact.isVisible = false
        } else {
            binding.tvEmpty.isVisible = false
            binding.rvContact.isVisible = true
        }
    }

    // Maps the tab type to the relation type requested from the view model
    private fun loadPage(isFirst: Boolean) {
        // Type 0 asks for relation 3, type 1 for 1 and type 2 for 2; any other value sends no
        // request.
        when (type) {
            0 -> viewModel.loadFriendFollowFans(isFirst, 3)
            1 -> viewModel.loadFriendFollowFans(isFirst, 1)
            2 -> viewModel.loadFriendFollowFans(isFirst, 2)
        }
    }

    /**
     * The first page is fetched here as a refresh rather than in initView.
     */
    override fun onLazyLoad() {
        loadPage(true)
    }


}
