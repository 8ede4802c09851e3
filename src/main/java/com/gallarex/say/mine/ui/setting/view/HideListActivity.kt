/*
 * Shows the list of hidden users and links to the page that adds one.
 * HideListViewModel.loadHideList feeds hideListState. Each success replaces the contents of
 * blackList and refreshes BlackListAdapter, while each response decides whether the empty view
 * shows. The list is reloaded in onResume as well as initData, so entries added on the hide page
 * appear after returning here.
 */
package com.gallarex.say.mine.ui.setting.view

import android.view.View
import androidx.activity.viewModels
import app.blacklist.BlackListAdapter
import app.route.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.net.entity.BlackBean
import com.gallarex.say.common.view.SafeLinearLayoutManager
import databinding.ActivityHideListBinding
import viewmodel.HideListViewModel

@Route(path = "/mine/hidelist")
class HideListActivity : BaseActivity<ActivityHideListBinding>() {
    override fun createBinding(): ActivityHideListBinding {
        return ActivityHideListBinding.inflate(layoutInflater)
    }

    var adapter: BlackListAdapter? = null
    val viewModel by viewModels<HideListViewModel>()

    val blackList = mutableListOf<BlackBean>()
    override fun initView() {
        // Pull-to-refresh is off and the layout only scrolls, so new data comes from the onResume
        // reload instead.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnablePureScrollMode(true)
        binding.recyclerView.apply {
            layoutManager = SafeLinearLayoutManager(context)
            adapter = BlackListAdapter(context, blackList)
                .also { this@HideListActivity.adapter = it }
        }
        binding.addButton.setOnClickListener {
            RouteNavigator.navigate("/mine/hide")
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadHideList()
    }

    override fun initData() {
        viewModel.loadHideList()
    }

    override fun initObserve() {
        viewModel.hideListState().observeState(this) {
            onSuccess { listBean ->
                blackList.clear()
                blackList.addAll(listBean)
                adapter?.notifyDataSetChanged()
            }
            onResponse { response ->
                val data = response.data
                // The empty view shows only for a non-null empty list: null data, or a list with
                // one entry, keeps it gone.
                binding.llEmpty.visibility =
                    if (data == null || data.isNotEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
