/*
 * loadData asks for the products, and the goods observer fills the balance, the product list and,
 * once, the pay-type radio group. A pay click checks that a product is picked and the chosen app
 * is installed, then creates an order. The order observer records its sn in the view model and
 * starts payment. Three things lead back to queryOrder: onResume, the WeChat pay event and the
 * Alipay callback. A paid answer clears the pending order and the coupon and reloads the products.
 * picked and coupon live in the activity, and the pending sn lives in the view model.
 */
package com.gallarex.say.wallet.ui.topup

import android.view.View
import android.widget.RadioButton
import androidx.activity.viewModels
import app.route.RouteNavigator
import app.user.NavigationHelper
import app.user.WechatPayManager
import click.setOnClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.dialog.BuyDiamondListDialog
import com.gallarex.say.common.net.entity.Coupon
import com.gallarex.say.common.net.entity.GoodsResponse
import com.gallarex.say.common.net.entity.PayInfoBean
import com.gallarex.say.common.net.entity.Platform
import com.gallarex.say.common.util.AppToast
import com.hefeizhigang.banai.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import databinding.ActivityTopupBinding
import manager.AlipayManager
import util.AppInstallChecker

/**
 * 充值: the recharge products and pay platforms, an optional coupon from the coupon picker, then an
 * order paid through the platform's app or the web pay page. INFO_KEY names the page it was opened
 * from. Coming back to the page queries the order until it is seen paid.
 */
@Route(path = "/wallet/topup")
class TopupActivity : BaseActivity<ActivityTopupBinding>() {

    private val viewModel: TopupViewModel by viewModels()
    /**
     * Set by the product list's click callback; while it stays null, paying only shows a prompt.
     */
    private var picked: GoodsResponse.Goods? = null
    /**
     * The coupon last sent back by the picker; cleared once an order is seen paid.
     */
    private var coupon: Coupon? = null

    override fun inflateBinding() = ActivityTopupBinding.inflate(layoutInflater)

    override fun bindListeners() {
        // The picker answers through the PICK_COUPON_KEY event, not an activity result, so the
        // choice arrives in the observer below.
        binding.tvCoupon.setOnClick(false) { RouteNavigator.navigate("/wallet/coupon") }
        binding.tvPay.setOnClick { onPayClick() }
        // Anything that is not a Coupon, null included, clears the choice and shows the no-coupon
        // text.
        LiveEventBus.get<Any?>("PICK_COUPON_KEY").observe(this) { picked ->
            coupon = picked as? Coupon
            binding.tvCoupon.text = coupon?.name ?: getString(R.string.topup_coupon_none)
        }
        // The posted Boolean is not read: any WeChat pay answer just triggers a query, and the
        // server's order state decides.
        LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").observe(this) { viewModel.queryOrder() }
    }

    override fun observeViewModel() {
        viewModel.goods.observeState(this) {
            onSuccess { goods ->
                binding.tvBalance.text = getString(R.string.diamond_balance, goods.diamond ?: "0")
                BuyDiamondListDialog.fillGoods(binding.llGoods, goods.list.orEmpty()) { picked = it }
                // Pay types are added only while the group is empty, so reloading the products
                // after a payment does not add them twice.
                if (binding.rgPayType.childCount == 0) addPayTypes(goods.platforms.orEmpty())
            }
        }
        viewModel.order.observeState(this) {
            onSuccess { info ->
                viewModel.pendingSn = info.sn
                showOrderState(R.string.topup_order_created)
                pay(info)
            }
        }
        viewModel.orderState.observeState(this) {
            onSuccess { info ->
                if (info.isPaySuccess()) {
                    // Cleared first, so later resumes stop querying an order that is already paid.
                    viewModel.pendingSn = null
                    showOrderState(R.string.topup_order_paid)
                    coupon = null
                    binding.tvCoupon.text = getString(R.string.topup_coupon_none)
                    // Reloaded with the same front page, so the balance shows the new diamonds.
                    viewModel.loadGoods(frontPage())
                } else {
                    showOrderState(R.string.topup_order_unpaid)
                }
            }
        }
    }

    override fun loadData() {
        viewModel.loadGoods(frontPage())
    }

    override fun onResume() {
        // On the first resume no order exists yet, and queryOrder returns without a request.
        super.onResume()
        // Back from the pay app or the pay page: the order may be paid now.
        viewModel.queryOrder()
    }

    private fun frontPage(): String? = intent.getStringExtra(RouteNavigator.INFO_KEY)

    private fun addPayTypes(platforms: List<GoodsResponse.PayPlatform>) {
        platforms.forEach { platform ->
            val button = RadioButton(this)
            // A generated id lets the RadioGroup track which button is checked; the platform type
            // rides in the tag for checkedPayType.
            button.id = View.generateViewId()
            button.text = platform.name
            button.tag = platform.type
            binding.rgPayType.addView(button)
            // Only the first platform added is checked, so a pay type is always chosen once any
            // exist.
            if (binding.rgPayType.childCount == 1) button.isChecked = true
        }
    }

    private fun checkedPayType(): String? =
        binding.rgPayType.findViewById<View>(binding.rgPayType.checkedRadioButtonId)?.tag as? String

    private fun onPayClick() {
        val goods = picked
        if (goods == null) {
            AppToast.show(R.string.topup_choose_goods)
            return
        }
        val payType = checkedPayType() ?: return
        if (payType == Platform.WECHAT_PAY && !UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
            AppToast.show(R.string.wechat_not_installed)
            return
        }
        if (payType == Platform.ALI_PAY && !AppInstallChecker.isAlipayInstalled(this)) {
            AppToast.show(R.string.alipay_not_installed)
            return
        }
        // The coupon id is sent as text, built from the current coupon.
        viewModel.createOrder(goods.id, payType, coupon?.id?.toString() ?: "")
    }

    /** Channel 1 pays in the platform's app; any other channel on the web pay page. */
    private fun pay(info: PayInfoBean) {
        if (info.payChannel == 1) {
            // The app is chosen from the button checked when the order arrives; a type that is
            // neither platform starts nothing.
            when (checkedPayType()) {
                Platform.WECHAT_PAY -> WechatPayManager().startPay(info)
                // Alipay reports back through this callback, which queries the order; the WeChat
                // path has no callback here and relies on the pay event and onResume.
                Platform.ALI_PAY -> AlipayManager().pay(this, info) { viewModel.queryOrder() }
            }
        } else {
            // With no pay URL an empty address is passed to the web page helper.
            NavigationHelper.openWebPage(info.payUrl ?: "")
        }
    }

    private fun showOrderState(text: Int) {
        // The state line stays hidden until the first order is created.
        binding.tvOrderState.visibility = View.VISIBLE
        binding.tvOrderState.setText(text)
    }
}
