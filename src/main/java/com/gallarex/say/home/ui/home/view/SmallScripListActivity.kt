/*
 * Pages the user's paper tapes from ShortVideoViewModel, whose pageNum carries the cursor. A
 * refresh clears pageNum before loading, so the request starts over. Load-more reuses the cursor
 * that the last page returned. The observer clears the list on the first page, appends the page,
 * stores the next cursor and settles the indicators and the empty view.
 */
package com.gallarex.say.home.ui.home.view

import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.home.vm.ShortVideoViewModel
import app.route.ImRoutes
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.net.entity.SmallScripListBean
import com.hefeizhigang.banai.R
import databinding.ActivityScripListBinding

/** The paper tapes the user wrote, with their replies, paged. */
@Route(path = ImRoutes.scripListPath)
class SmallScripListActivity : BaseActivity<ActivityScripListBinding>() {

    private val viewModel: ShortVideoViewModel by viewModels()
    private val list = mutableListOf<SmallScripListBean>()

    override fun createBinding() = ActivityScripListBinding.inflate(layoutInflater)

    override fun initView() {
        binding.recyclerView.linear().setup {
            addType<SmallScripListBean>(R.layout.item_scrip)
            onBind {
                val item = getModel<SmallScripListBean>()
                itemView.findViewById<TextView>(R.id.tv_content).text = item.content
                // The reply count is inserted into a format string resource.
                itemView.findViewById<TextView>(R.id.tv_reply).text = getString(R.string.scrip_reply_num, item.replyNum)
            }
        }
        binding.recyclerView.models = list
        binding.refreshLayout.setOnRefreshListener {
            // Clearing the cursor is what makes this a first-page load.
            viewModel.pageNum = null
            viewModel.loadList()
        }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadList() }
    }

    override fun observeViewModel() {
        viewModel.listLiveData.observeState(this) {
            onSuccess { page ->
                if (viewModel.isFirstPage) list.clear()
                list.addAll(page.list)
                // The page's lastId becomes the cursor for the next load-more.
                viewModel.pageNum = page.lastId
                binding.recyclerView.adapter?.notifyDataSetChanged()
                binding.refreshLayout.finishRefresh()
                // An empty page is taken as the end of the list.
                if (page.list.isEmpty()) binding.refreshLayout.finishLoadMoreWithNoMoreData()
                else binding.refreshLayout.finishLoadMore()
                binding.tvEmpty.isVisible = list.isEmpty()
            }
            // On failure the rows and the cursor stay as they were; only the indicators stop.
            onFailed { _, _ ->
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }
    }

    override fun initData() {
        // Loads the first page when the screen opens.
        viewModel.loadList()
    }
}
