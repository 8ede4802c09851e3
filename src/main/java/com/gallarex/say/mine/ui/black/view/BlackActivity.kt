/*
 * A routed screen that shows the blacklist in the shared list layout. initView sets the title, the
 * empty text and a linear layout manager, turns off load-more and starts the first fetch.
 * observeData reacts to the fetch result: on success it swaps in a new adapter, and on error it
 * stops the refresh indicators and shows the error state.
 */
package com.gallarex.say.mine.ui.black.view

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ResourceUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseListActivity
import blacklist.BlackListAdapter
import blacklist.BlackViewModel
import res.AppResources

@Route(path = "/mine/black")
class BlackActivity : BaseListActivity() {

    private val viewModel: BlackViewModel by viewModels()

    override fun initView() {
        getBinding().titleBar.setTitle(ResourceUtils.getString(this, AppResources.StringRes.black_list_title))
        getBinding().listLayout.viewBinding.tvEmpty.text = getString(AppResources.StringRes.black_list_empty)
        getBinding().listLayout.viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@BlackActivity)
        }
        // Reload repeats the same no-argument fetch as the first load, so it always pulls the
        // whole list again.
        getBinding().listLayout.setOnReload {
            viewModel.getBlackList()
        }
        getBinding().listLayout.viewBinding.refreshLayout.setEnableLoadMore(false)
        viewModel.getBlackList()
    }

    override fun observeData() {
        viewModel.blackListData.observeState(this) {
            onSuccess { list ->
                getBinding().listLayout.viewBinding.recyclerView.adapter = BlackListAdapter(getBinding(), list.toMutableList())

            }
            onError { resp ->
                getBinding().listLayout.viewBinding.refreshLayout.finishLoadMore()
                getBinding().listLayout.viewBinding.refreshLayout.closeHeaderOrFooter()
                // The current adapter is passed even though it may be null, which happens when the
                // first fetch fails before any success.
                getBinding().listLayout.showError(getBinding().listLayout.viewBinding.recyclerView.adapter)
            }
        }
    }


}
