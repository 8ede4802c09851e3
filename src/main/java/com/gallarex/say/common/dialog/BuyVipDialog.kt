/*
 * A bottom popup that loads VIP plans, shows the plan prices in a horizontal list and the selected
 * plan's privileges in a two-column grid, and then takes the user through payment. onCreate sets
 * up the grid and the observers, then asks the view model for the plans. When the plans arrive,
 * they are stored in buyVipResponse and the price list is built. The pay button opens
 * PayTypeDialog. Its choice goes to createOrder, which stores the method in viewModel.page; pay
 * reads that value later, when the payment info arrives. Every success path ends in onPaySuccess,
 * which marks the user as VIP, broadcasts the result and dismisses the popup.
 */
package com.gallarex.say.common.dialog

import adapter.PriceAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.setOnClick
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.hefeizhigang.banai.R
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.databinding.DialogBuyVipBinding
import com.gallarex.say.common.databinding.ItemVipBigBinding
import com.gallarex.say.common.databinding.ItemVipNormalBinding
import com.gallarex.say.common.databinding.VipLayoutBinding
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.BuyVipResponse
import com.gallarex.say.common.net.entity.PayInfoBean
import com.gallarex.say.common.net.entity.PayTypeBean
import com.gallarex.say.common.net.entity.PrivilegeBean
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.common.view.SafeLinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.PayTypeListener
import app.log.LogManager
import app.log.LogType
import manager.AlipayManager
import app.user.NavigationHelper
import app.user.UserManager
import app.user.WechatPayManager
import util.AppInstallChecker
import app.account.VipChargeViewModel

/**
 * 会员购买弹框
 */
class BuyVipDialog(
    context: Context,
    val onPayResult: (isSuccess: Boolean) -> Unit = {}
) : BottomPopupView(context) {

    companion object {
        /**
         * Builds the popup through XPopup. onPayResult is only ever invoked with true, because
         * onPaySuccess ignores failures.
         */
        fun show(context: Context, onPayResult: (Boolean) -> Unit = {}) {
            XPopup.Builder(context)
                .asCustom(BuyVipDialog(context, onPayResult))
                .show()
        }
    }

    private lateinit var binding: DialogBuyVipBinding
    private val viewModel = VipChargeViewModel()
    // Set only when buyVip succeeds. The methods that use it with !! are reached only after
    // bindVipData has run.
    private var buyVipResponse: BuyVipResponse? = null
    private lateinit var buyAdapter: PriceAdapter
    var payTypeDialog: PayTypeDialog? = null

    // 支付管理
    val wechatPayManager by lazy { WechatPayManager() }
    val alipayManager by lazy { AlipayManager() }

    override fun onCreate() {
        super.onCreate()
        // The binding must exist before the grid and observers are set up. loadVip runs last
        // because its result feeds both of them.
        binding = DialogBuyVipBinding.bind(popupImplView)
        initVipList()
        observeViewModel()
        viewModel.loadVip()
    }

    private fun initVipList() {
        binding.vipLayout.apply {
            agreement.setOnClick { onAgreementClick(it) }
            val spanCount = 2
            // With two spans, the big privilege item fills a whole row and each normal item fills
            // half a row.
            val mgr = GridLayoutManager(context, spanCount)
            mgr.spanSizeLookup = VipSpanSizeLookup(this)
            rv.layoutManager = mgr
            rv.setup {
                // The layout depends on the first flag, which updatePrivileges sets on the first
                // bean. For example, five privileges give one full-width row followed by two rows
                // of two.
                addType<PrivilegeBean> { if (first) R.layout.item_vip_big else R.layout.item_vip_normal }
                onBind {
                    val item = getModel<PrivilegeBean>()
                    // addType returns layout ids, so the view type can be compared directly with
                    // the layout resource.
                    if (itemViewType == R.layout.item_vip_big) {
                        val big = getBinding<ItemVipBigBinding>()
                        big.ivGold.loadImage(item.icon)
                        big.title.text = item.title
                        big.desc.text = item.desc
                    } else {
                        val normal = getBinding<ItemVipNormalBinding>()
                        normal.ivImg.loadImage(item.icon)
                        normal.title.text = item.title
                        normal.desc.text = item.desc
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        viewModel.buyVip.observeState(this) {
            onSuccess {
                buyVipResponse = it
                bindVipData()
            }
        }

        viewModel.payInfo.observeState(this) {
            onSuccess { payInfo ->
                pay(context as Activity, payInfo)
            }
        }

        // WeChat results come back through this bus event rather than a callback. A false value is
        // ignored by onPaySuccess.
        LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT")
            .observe(this) { onPaySuccess(it) }

        viewModel.buyResult.observeState(this) {
            onSuccess { onPaySuccess(true) }
        }

        // Any string posted here counts as a successful web payment.
        LiveEventBus.get<String>("WEB_PAY_VIP_SUCCESS")
            .observe(this, { onPaySuccess(true) })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindVipData() {
        val data = buyVipResponse ?: return

        // Tapping a price refreshes the button text and swaps in that plan's privileges.
        buyAdapter = PriceAdapter(context, data.price) {
            updatePriceText()
            updatePrivileges(it.privilege)
        }
        // Preselects the first payment platform.
        if (!data.platforms.isNullOrEmpty()) {
            data.platforms?.get(0)?.apply { this.choice = true }
        }

        updatePriceText()

        // Shows the privileges of the preselected plan. If several plans are marked as selected,
        // the last one wins.
        data.price?.forEach { item ->
            if (item != null && item.isSelected) updatePrivileges(item.privilege)
        }

        binding.vipLayout.apply {
            // Status 2 shows the renewal label, and updatePriceText never overwrites it in that
            // case.
            if (data.info?.status == 2)
                pay.text = "立即续费"
            
            priceRv.layoutManager = SafeLinearLayoutManager(
                priceRv.context,
                RecyclerView.HORIZONTAL,
                false
            )
            priceRv.adapter = buyAdapter
            pay.setOnClick { showPayTypeDialog(it) }
        }
    }

    // A failure leaves the popup open so the user can retry.
    private fun onPaySuccess(success: Boolean) {
        if (success) {
            UserManager.instance.userInfo?.vip = true
            LiveEventBus.get<Boolean>("BUY_VIP_SUCCESS").post(true)
            // The toast is shown 200 ms later, after the dismiss below.
            MainScope().launch {
                delay(200)
                AppToast.show("购买成功")
            }
            onPayResult(success)
            dismiss()
        }
    }

    private fun updatePriceText() {
        // Copies the selected plan's discount price into every platform so PayTypeDialog can show
        // it. For example, a selected price of 30.0 gives all platforms 30.0 and the button
        // "￥30.0立即开通", unless status is 2.
        buyVipResponse!!.price?.forEach {
            if (it != null && it.isSelected) {
                buyVipResponse!!.platforms?.forEach { platformBean ->
                    platformBean?.discountPrice = it.discountPrice
                    if (buyVipResponse!!.info?.status != 2)
                        binding.vipLayout.pay.text =
                            "￥${it.discountPrice}立即开通"
                }
            }
        }
    }

    // type is the position chosen in PayTypeDialog. Values 1 (WeChat) and 2 (Alipay) first check
    // that the app is installed; a failed check stops the order here.
    private fun createOrder(type: Int) {
        viewModel.page = type
        // 校验应用安装情况
        if (viewModel.page == 1) { // wechat
            val umShareApi = UMShareAPI.get(context)
            val isInstall =
                umShareApi.isInstall(context as? Activity, SHARE_MEDIA.WEIXIN)
            if (!isInstall){
                LogManager.log(LogType.recharge, "Recharge BuyVipDialog-->not install wechat")
                AppToast.show(BaseApplication.instance.getString(R.string.wechat_not_installed))
                return
            }
        } else if (viewModel.page == 2) {//AliPay
            if (!AppInstallChecker.isAlipayInstalled(context)) {
                LogManager.log(LogType.recharge, "Recharge BuyVipDialog-->not install alipay")
                AppToast.show(BaseApplication.instance.getString(R.string.alipay_not_installed))
                return
            }
        }
        
        // Stays 0 if no plan is selected. If several are selected, the last one's id is used.
        var selectedId = 0
        buyVipResponse!!.price?.forEach {
            if (it != null && it.isSelected) selectedId = it.id
        }
        
        if (viewModel.page == 1 || viewModel.page == 2) {
            viewModel.createVipOrder(selectedId, viewModel.page)
        } else {
            // Any other page buys with in-app currency. Page 5 sends 2, and any other value, such
            // as 3, sends 1.
            viewModel.buyVipByDiamondAndGold(selectedId, if (viewModel.page == 5) 2 else 1)
        }
    }

    fun updatePrivileges(privilegeBeans: List<PrivilegeBean>?) {
        // Mutates the first bean so the grid renders it with the big layout. A null list is passed
        // straight through as the models.
        if (privilegeBeans?.isNotEmpty() == true) {
            privilegeBeans.firstOrNull()?.first = true
        }
        binding.vipLayout.rv.models = privilegeBeans
    }

    private fun pay(activity: Activity, payInfoBean: PayInfoBean) {
        // Channel 1 uses the native SDK for the current page, and a page other than 1 or 2 starts
        // nothing. Any other channel opens payUrl, using an empty string when it is null.
        if (payInfoBean.payChannel == 1) {
            when (viewModel.page) {
                1 -> wechatPayManager.startPay(payInfoBean)
                // Alipay reports its result here directly, while WeChat reports through the bus
                // event.
                2 -> alipayManager.pay(activity, payInfoBean) {
                    onPaySuccess(it)
                }
            }
        } else {
            NavigationHelper.openWebPage(
                payInfoBean.payUrl ?: ""
            )
        }
    }

    private fun onAgreementClick(view: View) {
        NavigationHelper.openWalletPage()
    }

    // Summarises the selected plan, so 30 days at 25.0 gives "30天会员" and "￥25.0". Balance figures
    // come from the response info.
    private fun showPayTypeDialog(view: View) {
        val payTypeBean = PayTypeBean()
        buyVipResponse!!.price?.forEach {
            if (it != null && it.isSelected) {
                payTypeBean.title = "${it.day}天会员"
                payTypeBean.content = "￥${it.discountPrice}"
            }
        }

        payTypeBean.amount = buyVipResponse?.info?.amount
        payTypeBean.diamond = buyVipResponse?.info?.diamond

        payTypeDialog = null
        val dialog = PayTypeDialog(
            context, payTypeBean, buyVipResponse?.platforms
        ).apply {
            // A choice in PayTypeDialog starts the order flow with that position.
            this.payTypeListener = object : PayTypeListener {
                override fun onSelect(position: Int) {
                    createOrder(position)
                }
            }
        }
        XPopup.Builder(context)
            .asCustom(dialog)
            .show()
    }

    // XPopup inflates this layout into popupImplView, which onCreate binds.
    override fun getImplLayoutId(): Int = R.layout.dialog_buy_vip

    // 大图权益项占满两列，其余各占一列
    private class VipSpanSizeLookup(private val layout: VipLayoutBinding) : GridLayoutManager.SpanSizeLookup() {
        /**
         * Reads the view type from the grid's adapter so that only the big layout takes both
         * columns.
         */
        override fun getSpanSize(position: Int): Int {
            return if (layout.rv.bindingAdapter.getItemViewType(position) == R.layout.item_vip_big) 2 else 1
        }
    }
}
