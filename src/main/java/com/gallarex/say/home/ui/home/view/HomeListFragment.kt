/*
 * Shows the home user list from HomeListViewModel, whose type and lastId carry the chosen tab and
 * the paging cursor between loads. A refresh starts over and clears the list here. Load-more
 * appends the next page, and each page's lastId becomes the next cursor. Tab changes, the filter
 * screen's event and pull-to-refresh all end in loadList(true). After each page the greet tip may
 * be shown once over the first row's greet button.
 */
package com.gallarex.say.home.ui.home.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.common.LocalCache
import app.home.vm.HomeListViewModel
import app.route.RouteNavigator
import app.user.UserManager
import click.setOnClick
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.HomeListBean
import com.gallarex.say.home.ui.home.dialog.HiTipsDialog
import com.hefeizhigang.banai.R
import com.jeremyliao.liveeventbus.LiveEventBus
import databinding.FragmentHomeListBinding
import databinding.ItemHomeUserBinding

/**
 * The home tab: the user list (recommended, same city, newest) paged by cursor, the filter, a
 * greeting per user, and a user's page on tap.
 */
class HomeListFragment : BaseFragment<FragmentHomeListBinding>() {

    private val viewModel: HomeListViewModel by viewModels()
    private val list = mutableListOf<HomeListBean>()
    private val tabs: List<Pair<TextView, Int>> by lazy {
        // Each tab view is paired with the list type it requests: 0, 2 or 3.
        listOf(binding.tvTabRecommend to 0, binding.tvTabCity to 2, binding.tvTabNew to 3)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHomeListBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.recyclerView.linear().setup {
            addType<HomeListBean>(R.layout.item_home_user)
            onBind {
                val item = getModel<HomeListBean>()
                val b = getBinding<ItemHomeUserBinding>()
                b.ivAvatar.loadImage(item.avatar, 8)
                b.tvNickname.text = item.nickname
                // A null city is dropped, so age 25 with no city shows "25岁", and with a city
                // shows "25岁 · " followed by the city.
                b.tvInfo.text = listOfNotNull("${item.age}岁", item.city).joinToString(" · ")
                b.tvSign.text = item.sign
                b.viewOnline.isVisible = item.isOnline
            }
            onClick(R.id.layout_user) { RouteNavigator.navigate("/home/userDetail", getModel<HomeListBean>().uid) }
            onClick(R.id.btn_greet) {
                // Any open greet tip is closed before the greeting is sent.
                HiTipsDialog.dismissCurrent()
                UserManager.getInstance().heart(requireActivity(), binding.root, getModel<HomeListBean>().uid)
            }
        }
        binding.recyclerView.models = list
        tabs.forEach { (view, type) -> view.setOnClick(false) { selectType(type) } }
        binding.tvFilter.setOnClick { RouteNavigator.navigate("/home/filter") }
        binding.refreshLayout.setOnRefreshListener { viewModel.loadList(true) }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.loadList(false) }
        showTabs()
    }

    private fun selectType(type: Int) {
        // Picking the current tab again does nothing. Otherwise the type is set before loading, so
        // the request uses the new type.
        if (viewModel.type == type) return
        viewModel.type = type
        showTabs()
        viewModel.loadList(true)
    }

    private fun showTabs() = tabs.forEach { (view, type) -> view.isSelected = type == viewModel.type }

    override fun observeData() {
        viewModel.listLiveData.observeState(this) {
            onSuccess { page ->
                if (viewModel.isRefresh) list.clear()
                list.addAll(page.list)
                // A page without lastId resets the cursor to 0.
                viewModel.lastId = page.lastId ?: 0
                binding.recyclerView.adapter?.notifyDataSetChanged()
                binding.refreshLayout.finishRefresh()
                // An empty page is taken as the end of the list.
                if (page.list.isEmpty()) binding.refreshLayout.finishLoadMoreWithNoMoreData()
                else binding.refreshLayout.finishLoadMore()
                binding.tvEmpty.isVisible = list.isEmpty()
                showHiTips()
            }
            // A failure only stops the indicators; the list and the cursor stay as they were.
            onFailed { _, _ ->
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }
        // The filter screen saved new conditions.
        LiveEventBus.get<Boolean>("HOME_REFRESH_LIST_KEY").observe(this) { viewModel.loadList(true) }
    }

    /** The greet tip, once, over the first user's greet button. */
    private fun showHiTips() = binding.recyclerView.post {
        // Posted so that the rows redrawn by notifyDataSetChanged are laid out before the first
        // holder is looked up. If row 0 is not on screen, nothing is shown.
        val greet = binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.btn_greet)
        // The flag is cleared before the dialog is shown, so the tip is not offered again while
        // the flag stays false.
        if (greet != null && isResumed && LocalCache.getBoolean(HI_TIPS_KEY, true)) {
            LocalCache.putBoolean(HI_TIPS_KEY, false)
            HiTipsDialog.show(requireActivity(), greet)
        }
    }

    override fun onLazyLoad() {
        viewModel.loadList(true)
    }

    companion object {
        const val HI_TIPS_KEY = "HI_TIPS_KEY"
    }
}
