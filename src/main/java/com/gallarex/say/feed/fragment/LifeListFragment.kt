/*
 * Pages through a feed list by cursor. load marks a request in flight and asks the view model,
 * using the tab type from "table", the cursor, and the optional topic id. The observer appends
 * each page and stores the next cursor, and the scroll listener calls load again once the list can
 * no longer scroll down. refreshData, and the post-success event, restart from the first page.
 */
package com.gallarex.say.feed.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.net.entity.TitleTab
import com.gallarex.say.feed.BaseFeedActivity
import com.gallarex.say.feed.databinding.FragmentLifeListBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import feed.LifeViewModel
import life.feed.LifeFeedAdapter

/**
 * One feed list (GET /feed/listNew) of the tab "table", of one topic when "feedTopicId" is given.
 * The next page loads when the end is reached; a new post ("post_feed_success") reloads it.
 */
@Route(path = "/life/fragment/list")
class LifeListFragment : BaseFragment<FragmentLifeListBinding>() {

    private val viewModel by viewModels<LifeViewModel>()

    /**
     * Created with the fragment, not the view, so its items outlive a view rebuild.
     */
    private val adapter = LifeFeedAdapter(false, emptyList())

    /**
     * Cursor for the next page; null means either a fresh load or that no further page exists.
     */
    private var lastId: Int? = null
    /**
     * True while a request is pending; it stops duplicate scroll-triggered loads and filters stale
     * deliveries.
     */
    private var loading = false

    /**
     * Falls back to TitleTab(1) when no "table" argument is present.
     */
    private val table get() = arguments?.getParcelable<TitleTab>("table") ?: TitleTab(1)
    /**
     * Becomes null when the argument is absent or not an Int, which loads the list without a
     * topic.
     */
    private val topicId get() = arguments?.get("feedTopicId") as? Int

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLifeListBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.onItemClick = { adapter.heart(requireActivity(), binding.root, it) }
        (activity as? BaseFeedActivity<*>)?.bindRecyclerView(binding.recyclerView)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom; the cursor and loading checks
                // ensure each page is requested once, and never after the last one.
                if (!recyclerView.canScrollVertically(1) && lastId != null && !loading) load(lastId)
            }
        })
    }

    override fun observeData() {
        viewModel.feeds.observeState(viewLifecycleOwner) {
            // Results that arrive while no load is pending, such as a value replayed to a new
            // observer, are ignored.
            onSuccess { page ->
                if (!loading) return@onSuccess
                loading = false
                // A null cursor marks a refresh, so the old items are cleared before the first
                // page is added.
                val first = adapter.items.isEmpty() || lastId == null
                if (first) adapter.items.clear()
                adapter.items.addAll(page.list)
                // For example, a page with 10 items and lastId 42 gives cursor 42. lastId 0, a
                // null lastId, or an empty page gives null, which ends paging.
                lastId = page.lastId?.takeIf { it != 0 && page.list.isNotEmpty() }
                adapter.notifyDataSetChanged()
                binding.tvEmpty.isVisible = adapter.items.isEmpty()
            }
            // Failures only clear the flag, so the next scroll to the end can retry.
            onFailed { _, _ -> loading = false }
            onError { loading = false }
        }
        // A successful post anywhere reloads this list from the start.
        LiveEventBus.get<Boolean>("post_feed_success").observe(viewLifecycleOwner) { refreshData() }
    }

    override fun refreshData() {
        lastId = null
        load(null)
    }

    private fun load(from: Int?) {
        loading = true
        viewModel.loadFeeds(table.type, from, topicId)
    }
}
