/*
 * Shows the user's call records as a paged list with pull-to-refresh and pull-up load-more, backed
 * by CallRecordsViewModel. Refreshes from resume, the pull gesture and the retry button all
 * request page data with refresh = true, while load-more requests it with refresh = false. The
 * observer appends results into the shared records list, closes the refresh layout's indicators
 * and calls updateEmptyState to choose among the list, the empty view and the error layout. The
 * adapter receives a navigator that opens the user detail route and a callback that starts a call.
 */
package com.gallarex.say.home.ui.home.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.adapter.CallRecordsAdapter
import databinding.FragmentCallRecordsBinding
import app.home.vm.CallRecordsViewModel
import app.route.RouteNavigator
import app.user.CallManager
import click.setOnClick
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.net.entity.BuyDiamondDialogFrontPage
import com.gallarex.say.common.net.entity.CallRecordsResponse
import com.gallarex.say.common.net.entity.TTCallSourceType
import com.gallarex.say.common.view.SafeLinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gallarex.say.common.util.AppToast
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CallRecordsFragment : BaseFragment<FragmentCallRecordsBinding>() {

    var adapter: CallRecordsAdapter? = null
    /**
     * The adapter holds this same list object, so every change to it must be followed by a notify
     * on the adapter.
     */
    val records: MutableList<CallRecordsResponse> = mutableListOf()
    var selectedRecord: CallRecordsResponse? = null

    private val viewModel by viewModels<CallRecordsViewModel>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCallRecordsBinding =
        FragmentCallRecordsBinding.inflate(inflater)

    override fun initData() {
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindListeners() {
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }

        viewModel.callRecords.observeState(this) {
            // 成功
            onSuccess { data ->
                if (viewModel.refreshing) records.clear()
                records.addAll(data.list)
                adapter?.notifyDataSetChanged()
                updateEmptyState()
            }

            onComplete {
                // When the view model reports the first page, load-more is closed as having no
                // more data; otherwise only the load-more indicator stops.
                if (viewModel.isFirstPage) binding.refreshLayout.finishLoadMoreWithNoMoreData() else binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
            }

            // With no rows yet, a failure shows the empty view, while an error shows the error
            // layout with its retry button.
            onFailed { _, _ -> updateEmptyState() }

            onError { updateEmptyState(true) }
        }

        binding.errorLayout.retryButton.setOnClick { onEmptyClick(it) }
        binding.contactButton.setOnClick { openContactList(it) }
    }

    override fun initView() {
        // Turning off auto load-more means the next page is fetched only on the user's pull-up
        // gesture.
        binding.refreshLayout.setEnableAutoLoadMore(false)

        binding.recyclerView.apply {
            layoutManager = SafeLinearLayoutManager(context)
            // The this@ qualifier is needed because inside apply a bare adapter refers to the
            // RecyclerView's own property.
            this@CallRecordsFragment.adapter = CallRecordsAdapter(context, records, UserDetailNavigator) { record ->
                selectedRecord = record
                CallManager.instance.startCall(
                    activity,
                    record.type == 2,
                    record.uid,
                    record.nickname,
                    record.avatar,
                    TTCallSourceType.callListView,
                    frontPage = BuyDiamondDialogFrontPage.CALL_RECORDS_GO.frontPage,
                    extra = ""
                )
            }
            adapter = this@CallRecordsFragment.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // 每次回到页面时刷新
        viewModel.callRecords(refresh = true)
    }

    /**
     * The flag matters only when records is empty: true shows the error layout and false shows the
     * empty view. Any rows at all show the list.
     */
    fun updateEmptyState(isEmptyData: Boolean = false) {
        if (records.isEmpty()) {
            if (isEmptyData) {
                binding.errorLayout.root.apply { visibility = View.VISIBLE }
                binding.emptyView.visibility = View.GONE
                binding.recyclerView.visibility = View.GONE
            } else{
                binding.emptyView.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
                binding.errorLayout.root.visibility = View.GONE
            }
        } else {
            binding.emptyView.visibility = View.GONE
            binding.errorLayout.root.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    // 下拉刷新，重新拉取通话记录
    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.callRecords(refresh = true)
    }

    // 上拉加载更多记录
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        viewModel.callRecords(refresh = false)
    }

    // 点击刷新
    private fun onEmptyClick(view: View) {
        viewModel.callRecords(refresh = true)
    }

    // 去联系人页面
    private fun openContactList(view: View) {
        // Posts 0 under this bus key; whatever observes the key elsewhere handles the page switch.
        LiveEventBus.get<Int>("IM_SHOW_CONTACT_LIST_PAGE").post(0)
    }

    fun showMessage(msg: String?) {
        // The toast is shown only while the fragment is attached to an activity.
        activity?.let { AppToast.show(msg) }
    }

    /**
     * A stateless object, so the adapter gets a callback that captures nothing from the fragment.
     */
    private object UserDetailNavigator : (CallRecordsResponse) -> Unit {
        override fun invoke(record: CallRecordsResponse) {
            RouteNavigator.instance.navigate("/home/userDetail", record.uid)
        }
    }

    companion object {
        /**
         * Gives Java callers a static factory.
         */
        @JvmStatic
        fun newInstance(): CallRecordsFragment = CallRecordsFragment()
    }
}
