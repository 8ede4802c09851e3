/*
 * Shows a paged list of the current user's visitors, fetched through WhoSeeMeViewModel on first
 * load, pull-to-refresh, load-more, retry and after a successful VIP purchase. Each visitorResult
 * success either replaces or extends the shared items list, depending on viewModel.refresh. It
 * then toggles the membership banner and the empty views. The adapter built in initView holds this
 * same items list, so changes to it show after notifyDataSetChanged.
 */
package com.gallarex.say.mine.ui.seeme.view

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.viewModels
import app.route.RouteNavigator
import app.user.UserManager
import click.setOnClick
import adapter.WhoSeeMeAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.dialog.BuyVipDialog
import com.gallarex.say.common.net.entity.WhoSeeMeBean
import com.gallarex.say.common.view.SafeLinearLayoutManager
import seeme.WhoSeeMeViewModel
import databinding.ActivityWhoSeeMeBinding

@Route(path = "/see/me")
class WhoSeeMeActivity : BaseActivity<ActivityWhoSeeMeBinding>() {

    private val viewModel by viewModels<WhoSeeMeViewModel>()
    private var adapter: WhoSeeMeAdapter? = null
    private val items = mutableListOf<WhoSeeMeBean>()
    private var buyVipRequested = false

    override fun createBinding(): ActivityWhoSeeMeBinding =
        ActivityWhoSeeMeBinding.inflate(layoutInflater)

    override fun initView() {
        // 配置下拉刷新和加载更多
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableLoadMore(true)

        binding.recyclerView.apply {
            layoutManager = SafeLinearLayoutManager(context)
            // The adapter gets the items list itself, not a copy. A tap opens user detail only for
            // VIP or non-male users; for others nothing happens.
            adapter = WhoSeeMeAdapter(context, items) { item ->
                // 点击跳转用户详情（仅会员或女性可操作）
                if (UserManager.instance.isVip || !UserManager.instance.isMale) {
                    RouteNavigator.navigate("/home/userDetail", item.userId)
                }
            }.also { this@WhoSeeMeActivity.adapter = it }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModel() {
        binding.emptyLayout.btnRetry.setOnClick {
            viewModel.getVisitor(refresh = true)
        }

        // "Become a Member" 按钮 → 购买会员弹窗
        binding.btnBecomeMember.setOnClick {
            BuyVipDialog.show(this, onPayResult = { success ->
                buyVipRequested = success
                if (success) {
                    viewModel.getVisitor(refresh = true)
                }
            })
        }

        // 下拉刷新与加载更多的监听器回调
        binding.refreshLayout.setOnRefreshListener { viewModel.getVisitor(refresh = true) }
        binding.refreshLayout.setOnLoadMoreListener { viewModel.getVisitor(refresh = false) }

        viewModel.visitorResult.observeState(this) {
            onSuccess { data ->
                if (viewModel.refresh) items.clear()
                items.addAll(data.list)
                adapter?.notifyDataSetChanged()

                // 用 vip 字段判断：非会员的男性用户才显示开通会员入口
                UserManager.instance.userInfo?.vip = data.vip
                if (data.vip || !UserManager.instance.isMale) {
                    binding.llBecomeMember.visibility = View.GONE
                } else {
                    binding.llBecomeMember.visibility = View.VISIBLE
                }

                updateEmptyState()
            }
            // Ends whichever indicator the request started, chosen by the same refresh flag.
            onFinally {
                // 请求完成，刷新/加载状态处理
                if (viewModel.refresh) {
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
                binding.refreshLayout.closeHeaderOrFooter()
            }
            onFailure { _, _ ->
                updateEmptyState()
            }
            onException {
                // Exceptions show the retry layout instead of the plain empty message.
                updateEmptyState(forceShow = true)
            }
        }
    }

    override fun loadInitialData() {
        viewModel.getVisitor(refresh = true)
    }

    /**
     * With no items, forceShow shows the retry layout and hides llEmpty. Without it, llEmpty shows
     * and the retry layout keeps its visibility. Any items hide both.
     */
    private fun updateEmptyState(forceShow: Boolean = false) {
        if (items.isEmpty()) {
            if (forceShow) binding.emptyLayout.root.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.root.visibility = View.GONE
        }
        binding.llEmpty.visibility = if (items.isEmpty() && !forceShow) View.VISIBLE else View.GONE
    }
}
