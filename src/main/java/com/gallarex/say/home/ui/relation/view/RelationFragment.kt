/*
 * Shows one of three relation lists, chosen by `type` (0, 1 or 2), in a paged refresh layout. When
 * that list is empty, it shows an empty message and a list of recommended users in its place.
 * Pull-to-refresh and load-more go through `fetchList`, and each page result redraws the list and
 * decides which view is visible. A follow tap stores the user's uid in `pendingUid` before the
 * request, so a failed request can undo the flag. Follow changes posted from the user detail page
 * update the recommendations or the main list, whichever is showing.
 */
package com.gallarex.say.home.ui.relation.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.route.RouteNavigator
import databinding.FragmentRelationBinding
import databinding.IncludeEmptyBinding
import databinding.IncludeRecommendBinding
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.net.entity.FollowStatusChangeBean
import com.gallarex.say.common.view.SafeLinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import recommend.RecommendAdapter
import friends.FriendsAdapter
import app.relation2.FriendsFollowFansViewModel
import com.hefeizhigang.banai.R

class RelationFragment : BaseFragment<FragmentRelationBinding>() {

    companion object {
        @JvmStatic
        fun newInstance(type: Int): RelationFragment = RelationFragment().apply {
            arguments = bundleOf("type" to type)
        }
    }

    /**
     * Falls back to 0 when no arguments are set; 0, 1 and 2 pick the friends, follow and fans
     * variants.
     */
    private val type: Int by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("type") ?: 0
    }
    private var adapter: FriendsAdapter? = null
    private val viewModel: FriendsFollowFansViewModel by viewModels()
    private var recommendBinding: IncludeRecommendBinding? = null
    private var emptyBinding: IncludeEmptyBinding? = null
    private var recommendAdapter: RecommendAdapter? = null
    /**
     * Uid of the last follow tap; while it is empty, a failed follow reverts nothing.
     */
    private var pendingUid: String = ""

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?)
        = FragmentRelationBinding.inflate(inflater, container, false)

    @SuppressLint("NotifyDataSetChanged")
    override fun observeData() {
        binding.refreshLayout.setOnReload { fetchList(true) }
        binding.refreshLayout.setOnLoadMore { fetchList(false) }
        with(binding.refreshLayout) {
            // Runs after each page result; an empty list hides the list and asks for
            // recommendations.
            setup(this@RelationFragment, viewModel.friendsPageResult, viewModel.friendsFollowFans) {
                adapter?.notifyDataSetChanged()
                showList(viewModel.friendsFollowFans.isNotEmpty())
                // With nothing in the list, users to follow are offered instead.
                if (viewModel.friendsFollowFans.isEmpty()) viewModel.loadRecommend()
            }
        }

        // A false result undoes the optimistic follow of `pendingUid`.
        viewModel.followStatus.observe(this) { success ->
            onFollowFailed(success)
        }

        viewModel.recommendResult.observeState(this) {
            onSuccess {
                // The adapter is built once over the view model's live `recommendUsers` list, so
                // later results only need a notify. It is attached only if `recommendBinding` is
                // already bound.
                if (recommendAdapter == null) {
                    recommendAdapter = RecommendAdapter(viewModel.recommendUsers)
                    recommendBinding?.let {
                        it.recyclerView.adapter = recommendAdapter
                        it.recyclerView.layoutManager =
                            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    }
                } else {
                    recommendAdapter?.notifyDataSetChanged()
                }
                // The empty view stays as it is when no recommendations come back.
                if (viewModel.recommendUsers.isNotEmpty()) {
                    showList(false)
                }
            }
            onComplete {
                // Ends the recommendations' pull-to-refresh whatever the result was.
                recommendBinding?.refreshLayout?.finishRefresh()
            }
        }
        LiveEventBus.get<FollowStatusChangeBean>(
            "USER_DETAIL_PAGE_FOLLOW_CHANGED"
        ).observe(this) {
            handleFollowChange(it)
        }
    }

    private fun onFollowFailed(success: Boolean) {
        if (!success) {
            resetFollowStatus()
        }
    }

    private fun handleFollowChange(it: FollowStatusChangeBean) {
        // Recommendations are showing only when their adapter exists and the main list is empty;
        // then only the matching row is redrawn, with payload 1. For example, a uid at index 3
        // gives notifyItemChanged(3, 1). A uid that is not in the list changes nothing.
        if (recommendAdapter != null && viewModel.friendsFollowFans.isEmpty()) {
            val index = viewModel.recommendUsers.indexOfFirst { user -> user.userId == it.uid }
            if (index != -1) {
                recommendAdapter?.notifyItemChanged(index, 1)
            }
        } else {
            updateFollowedItem(it)
        }
    }

    private fun resetFollowStatus() {
        if (pendingUid.isNotEmpty()) {
            // Sets the flag to 0 on every entry with that uid, not only the first.
            viewModel.friendsFollowFans.forEach {
                if (it.uid == pendingUid) {
                    it.isFollowed = 0
                }
            }
            adapter?.notifyDataSetChanged()
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun applyFollowChange(it: FollowStatusChangeBean) {
        // A value of 0 drops every row with that uid. If that empties the list, a fresh first page
        // is loaded, and its empty result brings up recommendations. Any other value reloads the
        // whole list.
        if (it.isFollowed == 0) {
            if (viewModel.friendsFollowFans.isNotEmpty()) {
                viewModel.friendsFollowFans.removeAll { user ->
                    user.uid == it.uid
                }
                adapter?.notifyDataSetChanged()
                if (viewModel.friendsFollowFans.isEmpty()) refreshData()
            }
        } else {
            fetchList(true)
        }
    }
    private fun updateEmptyText() {
        val binding = emptyBinding ?: return
        // A type outside 0..2 leaves the layout's own text.
        when (type) {
            0 -> {
                binding.title.text = getString(R.string.relation_empty_friends_title)
                binding.content.text = getString(R.string.relation_empty_friends_desc)
            }

            1 -> {
                binding.title.text = getString(R.string.relation_empty_follow_title)
                binding.content.text = getString(R.string.relation_empty_follow_desc)
            }

            2 -> {
                binding.title.text = getString(R.string.relation_empty_fans_title)
                binding.content.text = getString(R.string.relation_empty_fans_desc)
            }

        }
    }

    override fun setupRecyclerView() {

        with (binding.refreshLayout.rv) {
            val context = context
            layoutManager = SafeLinearLayoutManager(context)

            // A row click opens the user detail page. The follow button records the uid first, so
            // `resetFollowStatus` knows what to revert if the request fails.
            adapter = FriendsAdapter(
                context,
                type,
                viewModel.friendsFollowFans,
                { user -> RouteNavigator.navigate("/home/userDetail", user.uid) },
                { user ->
                    pendingUid = user.uid
                    viewModel.followUser(user.uid, true)
                }
            ).also {
                this@RelationFragment.adapter = it
            }
            // Both included views are found inside the refresh layout; refreshing the
            // recommendation view reloads only the recommendations.
            emptyBinding = IncludeEmptyBinding.bind(binding.refreshLayout.findChildView(R.id.empty_view))
            recommendBinding = IncludeRecommendBinding.bind(binding.refreshLayout.findChildView(R.id.recommend_view))
            recommendBinding?.refreshLayout?.setOnRefreshListener { viewModel.loadRecommend() }
            updateEmptyText()
        }

    }

    // Maps the tab type to the list type expected by the request.
    private fun fetchList(refresh: Boolean) {
        // The request uses different numbers from the tab: type 0 sends 3, and types 1 and 2 send
        // 1 and 2. Any other type sends no request.
        when (type) {
            0 -> viewModel.loadFriendFollowFans(refresh, 3)
            1 -> viewModel.loadFriendFollowFans(refresh, 1)
            2 -> viewModel.loadFriendFollowFans(refresh, 2)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateFollowedItem(it: FollowStatusChangeBean) {
        // In types 0 and 1 a change can add or remove rows. In type 2 the row stays, and only its
        // follow flag is copied from the event.
        when (type) {
            0, 1 -> {
                applyFollowChange(it)
            }

            2 -> {
                val user =
                    viewModel.friendsFollowFans.find { user -> user.uid == it.uid }
                user?.isFollowed = it.isFollowed
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun refreshData() {
        // Always reloads from the first page.
        fetchList(true)
    }

    /** The list, or (when it has nothing) the empty text and the recommendations under it. */
    private fun showList(visible: Boolean) {
        // The inner list and `layout_empty` always get opposite visibility.
        binding.refreshLayout.binding.refreshLayout.visibility = if (visible) View.VISIBLE else View.GONE
        binding.refreshLayout.findChildView(R.id.layout_empty).visibility = if (visible) View.GONE else View.VISIBLE
    }

}
