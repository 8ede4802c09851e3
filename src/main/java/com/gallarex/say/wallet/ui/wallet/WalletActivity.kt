/*
 * Shows the user's wallet balance and links to the top-up, withdrawal and record pages. Each
 * onStart asks the view model to load the balance. The observed state either fills the amount,
 * diamond and today-income fields or swaps the content group for a no-network layout whose retry
 * button reloads. Top-up first asks the config manager for the recharge type, then picks the
 * native route or a web page.
 */
package com.gallarex.say.wallet.ui.wallet

import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.net.entity.BalanceBeanNew
import com.gallarex.say.common.net.entity.BuyDiamondViewFrontPage
import app.config.H5Urls
import databinding.WalletBinding
import app.common.DisplayUtil
import click.setOnClick
import app.user.CommonConfigManager
import app.user.NavigationHelper
import com.hefeizhigang.banai.R
import app.route.RouteNavigator
import viewmodel.WalletViewModel

/**
 * 钱包
 */
@Route(path = "/wallet/index")
class WalletActivity : BaseActivity<WalletBinding>() {

    private val viewModel: WalletViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_wallet

    override fun setStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0f).init()
    }

    override fun initView() {
        val statusHeight = DisplayUtil.getStatusBarHeight(this)
        // Top padding equal to the status bar height, measured at runtime, keeps the title bar's
        // content below the status bar.
        binding.titleBar.setPadding(0, statusHeight, 0, 0)
        binding.titleBar.setRightTvClick { RouteNavigator.navigate("/wallet/record") }
    }

    override fun bindListeners() {
        binding.tvTopUp.setOnClick { onTopUpClick(it) }
        binding.tvWithdraw.setOnClick { onWithdrawClick(it) }

        viewModel.balanceState.observeState(this) {
            onSuccess { it: BalanceBeanNew ->
                updateNetworkState(false)
                binding.tvAmount.text = it.amount
                binding.tvDiamond.text = it.diamond

                val todayIncome = it.todayIncome
                // A null todayIncome hides the label with GONE, so it takes no space instead of
                // showing an empty bracket.
                if (todayIncome != null) {
                    binding.tvDayGold.visibility = View.VISIBLE
                    binding.tvDayGold.text = "(今日获得 $todayIncome)"
                } else {
                    binding.tvDayGold.visibility = View.GONE
                }
            }
            onError { _, _ -> updateNetworkState(true) }
            onDataError { updateNetworkState(true) }
        }
    }

    override fun initData() {}

    override fun onStart() {
        super.onStart()
        // Loading here rather than in initData refreshes the balance each time the page returns to
        // view, such as after leaving the top-up or withdrawal pages.
        viewModel.loadBalance()
    }

    private fun updateNetworkState(isError: Boolean) {
        // The content and the no-network layout are always opposite, so exactly one of them is
        // visible.
        binding.groupContent.visibility = if (isError) View.GONE else View.VISIBLE
        binding.noNetworkLayout.root.visibility = if (isError) View.VISIBLE else View.GONE
        binding.noNetworkLayout.tvRetry.setOnClick { onRetryClick() }
    }

    override fun createBinding(): WalletBinding = WalletBinding.inflate(layoutInflater)

    private fun onRetryClick() {
        viewModel.loadBalance()
    }

    private fun onTopUpClick(view: View) {
        // Navigation waits for this callback, so nothing opens until the recharge type is known.
        CommonConfigManager.loadRechargeType {
            // Native recharge page when supported, otherwise the H5 recharge page
            if (it.nativePay == 1) {
                RouteNavigator.to("/wallet/topup") {
                    withString("INFO_KEY", BuyDiamondViewFrontPage.WALLET_GO.frontPage)
                }
            } else {
                NavigationHelper.openWebPage(H5Urls.rechargeUrl)
            }
        }
    }

    private fun onWithdrawClick(view: View) {
        NavigationHelper.openWithdrawPage()
    }
}
