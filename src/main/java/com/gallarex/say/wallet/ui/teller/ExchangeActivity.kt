/*
 * Shows the coin-to-diamond exchange screen. loadData asks the view model for the balance and
 * product list. A successful result shows the balance and fills a two-column grid whose taps store
 * the chosen item in the view model. The exchange button checks that item, locks itself and starts
 * the exchange, and its result updates the balance, shows a dialog and unlocks the button.
 * Whenever the screen stops, it posts an event on the STORE_SEND_SUCCESS channel.
 */
package com.gallarex.say.wallet.ui.teller

import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapter.GoodsAdapter

import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.common.widget.BaseTitleBar
import com.gallarex.say.wallet.ui.BaseWalletActivity
import com.jeremyliao.liveeventbus.LiveEventBus

import databinding.ExchangeBinding

import click.setOnClick
import app.common.dpToPx

import app.common.DisplayUtil

import viewmodel.ExchangeViewModel

/**
 * 兑换界面
 */
@Route(path = "/wallet/exchange")
class ExchangeActivity : BaseWalletActivity<ExchangeBinding>() {

    private val viewModel by viewModels<ExchangeViewModel>()

    override fun inflateBinding() = ExchangeBinding.inflate(layoutInflater)

    override val titleBar: BaseTitleBar get() = binding.titleBar

    override fun loadData() {
        viewModel.loadData()
    }

    override val recyclerView: RecyclerView get() = binding.recyclerView

    override val scrollView: NestedScrollView get() = binding.scrollView

    override fun initView() {
        super.initView()
        binding.titleBar.run {
            // Adds the status bar height to the title bar's top padding so the bar sits below the
            // status bar.
            setPadding(paddingLeft, DisplayUtil.getStatusBarHeight(this@ExchangeActivity), paddingRight, paddingBottom)
        }

        binding.recyclerView.itemAnimator?.changeDuration = 0
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)

        // 顶部安全区域距离
        (binding.rlHeader.layoutParams as RelativeLayout.LayoutParams).run {
            // The header sits below the status bar plus 64dp. With a 24px status bar and 64dp at
            // 3x density, the margin is 24 + 192 = 216px.
            topMargin = DisplayUtil.getStatusBarHeight(this@ExchangeActivity) + this@ExchangeActivity.dpToPx(64f)
            binding.rlHeader.layoutParams = this
        }

        // 兑换点击事件
        binding.btnExchange.setOnClick {
            onExchangeClick()
        }
    }

    override fun onStop() {
        super.onStop()
        // Posts true on the STORE_SEND_SUCCESS channel every time the activity stops, whether or
        // not an exchange took place.
        LiveEventBus.get<Boolean>("STORE_SEND_SUCCESS").post(true)
    }

    /**
     * 兑换点击事件
     */
    private fun onExchangeClick() {
        // selectBean is set only through the adapter's tap callback, so it stays null until the
        // user picks an item.
        if (viewModel.selectBean == null) {
            AppToast.show("请选择兑换档位")
        } else if (viewModel.selectBean?.canExchange() == false) {
            AppToast.show("金币不足")
        } else {
            // The button is disabled and dimmed so that repeated taps cannot start a second
            // exchange. The doOnEnd block of the exchange observer turns it back on.
            binding.btnExchange.isEnabled = false
            binding.btnExchange.alpha = 0.5f
            viewModel.exchange()
        }

    }

    override fun observeViewModel() {
        viewModel.exchange.observeState(this) {
            doOnSuccess { response ->
                binding.money.text = response.amount
                BaseDialog.showWorkerAttestationDialog(
                    this@ExchangeActivity, "兑换成功", "你兑换的钻石已到账",
                    confirmText = "我知道了", cancelable = false
                )
            }
            doOnEnd {
                // Placed in doOnEnd so the button comes back whether the exchange succeeded or
                // failed.
                binding.btnExchange.isEnabled = true
                binding.btnExchange.alpha = 1.0f
            }
        }

        viewModel.data.observeState(this) {
            doOnSuccess { response ->
                binding.money.text = response.amount
                // Each successful load sets a new adapter. Any tap in the grid passes the tapped
                // item to the view model as the current choice.
                binding.recyclerView.adapter = GoodsAdapter(response.products) { bean ->
                    viewModel.setSelectBean(bean)
                }
            }
        }
    }
}
