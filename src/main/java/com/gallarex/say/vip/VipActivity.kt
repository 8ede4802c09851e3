/*
 * Shows the VIP purchase screen: the user's membership status, a horizontal list of price plans, a
 * grid of privileges for the selected plan, and a buy button that starts payment. A successful
 * `viewModel.buyVip` result is stored in `vipResponse` and rendered by `bindVipInfo`. Picking a
 * plan in `VipBuyAdapter` re-runs `updatePriceText` and `bindPrivileges`. The buy button opens
 * `PayTypeDialog`, whose choice goes to `startPayment`; that call stores the pay type in
 * `viewModel.page` and requests either an order or a diamond/gold purchase. Orders return through
 * `payInfo` to `startPay`, and success from WeChat, Alipay or `buyResult` ends in
 * `handlePayResult`, which reloads the offer.
 */
package com.gallarex.say.vip

import app.account.VipChargeViewModel
import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.VipBuyAdapter
import binding.ActivityVipBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.databinding.ItemVipBigBinding
import com.gallarex.say.common.databinding.ItemVipNormalBinding
import com.gallarex.say.common.dialog.PayTypeDialog
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.BuyVipResponse
import com.gallarex.say.common.net.entity.PayInfoBean
import com.gallarex.say.common.net.entity.PayTypeBean
import com.gallarex.say.common.net.entity.PrivilegeBean
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.common.view.SafeLinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import app.common.DisplayUtil
import common.PayAppChecker
import listener.PayTypeListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.LogManager
import app.log.LogType
import res.AppResources
import user.AlipayHelper
import app.user.NavigationHelper
import app.user.UserManager
import app.user.WechatPayManager
import app.common.ResourceUtils
import click.setOnClick

@Route(path = "/mine/vip")
class VipActivity : BaseActivity<ActivityVipBinding>() {
    /**
     * `page` holds the pay type chosen in the dialog. `startPayment` writes it and `startPay`
     * reads it later, once the order arrives.
     */
    private val viewModel: VipChargeViewModel by viewModels()
    /**
     * Stays null until the first successful `buyVip` load. `showPayDialog`, `updatePriceText` and
     * `startPayment` dereference it with `!!`, so they must only run after `bindVipInfo`.
     */
    private var vipResponse: BuyVipResponse? = null
    /**
     * Rebuilt on every successful load, so each reload replaces the price list's adapter and
     * selection callback.
     */
    private lateinit var buyAdapter: VipBuyAdapter

    private val wechatHelper: WechatPayManager by lazy {
        WechatPayManager()
    }
    private val alipayHelper: AlipayHelper by lazy { AlipayHelper() }

    /**
     * On pay channel 1 the native SDK is picked by `viewModel.page`: 1 means WeChat and 2 means
     * Alipay; any other page does nothing. Other channels open `payUrl` in a web page, passing an
     * empty string if it is null. The WeChat result comes back through `LiveEventBus`, while
     * Alipay reports it through the callback.
     */
    private fun startPay(activity: Activity, info: PayInfoBean) {
        if (info.payChannel == 1) {
            when (viewModel.page) {
                 1 -> wechatHelper.startPay(info)
                2 -> alipayHelper.startPay(
                    activity,
                    info)  { success -> handlePayResult(success) }
            }
        } else {
            NavigationHelper.openWebPage(info.payUrl ?: "")
        }
    }

    private fun setupRecyclerView() {
        binding.vipLayout.run {
            tvSupport.setOnClick {
                onSupportClick(it)
            }
            val gridLayoutManager = GridLayoutManager(this@VipActivity, 2)
            // BIG items take both grid columns and others take one. For example, five privileges
            // render as one full-width row followed by two rows of two.
            gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (rv.bindingAdapter
                            .getItemViewType(position) == AppResources.ViewType.BIG
                    ) {
                        2
                    } else {
                        1
                    }
                }
            })
            binding.vipLayout.rv.layoutManager = gridLayoutManager
            rv.setup {
                addType<PrivilegeBean> {
                    // The view type comes from the `first` flag, which `bindPrivileges` sets on
                    // element 0.
                    if (first) AppResources.ViewType.BIG else AppResources.ViewType.NORMAL
                }
                onBind {
                    val item = getModel<PrivilegeBean>()
                    // The binding class fetched must match the view type chosen in `addType`,
                    // otherwise `getBinding` would get the wrong layout.
                    if (itemViewType == AppResources.ViewType.BIG) {
                        val bigBinding = getBinding<ItemVipBigBinding>()
                        bigBinding.run {
                            ivGold.loadImage(item.icon)
                            tvTitle.text = item.title
                            tvDesc.text = item.desc
                        }
                    } else {
                        val normalBinding = getBinding<ItemVipNormalBinding>()
                        normalBinding.run {
                            ivImg.loadImage(item.icon)
                            tvTitle.text = item.title
                            tvDesc.text = item.desc
                        }
                    }
                }
            }
        }
    }

    private fun bindVipInfo() {
        // A local copy lets the rest of the method treat the response as non-null.
        val vipResponse = vipResponse ?: return
        val vipInfo = vipResponse.info
        binding.run {
            ivUser.loadImage(vipInfo?.avatar, ResourceUtils.dp2px(this@VipActivity, 25f))
            tvNickname.text = vipInfo?.nickname
            // Status 1 shows an expired-membership renewal message, status 2 shows the expiry
            // date, and anything else, including a null info, shows "not yet a member".
            if (vipInfo?.status == 1) {
                tvStatus.text = "会员已过期，续费享特权"
            } else if (vipInfo?.status == 2) {
                tvStatus.text = vipInfo.availableDate + "到期"
            } else {
                tvStatus.text = "尚未开通会员"
            }
            val vipPriceResponse = vipResponse.price
            // The adapter calls this after the user picks another plan, refreshing the button
            // price and the privilege grid for it.
            buyAdapter = VipBuyAdapter(this@VipActivity, vipPriceResponse) { priceBean ->
                updatePriceText()
                bindPrivileges(priceBean.privilege)
            }
            // Preselects the first payment platform so the dialog opens with a default choice.
            if (vipResponse.platforms?.isNotEmpty() == true) {
                vipResponse.platforms!![0]?.choice = true
            }
            updatePriceText()
            // Fills the privilege grid from whichever plan the server already marks as selected;
            // if none is selected, the grid is left as it was.
            vipResponse.price?.forEach {
                if (it?.isSelected == true) {
                    bindPrivileges(it.privilege)
                }
            }
            // Active members get a renew label. `updatePriceText` skips the button for status 2,
            // so this text is not overwritten.
            if (vipResponse.info?.status == 2) {
                binding.vipLayout.tvBuy.text = "立即续费"
            }
            val linearLayoutManager = SafeLinearLayoutManager(binding.vipLayout.rvPrice.context,
                RecyclerView.HORIZONTAL, false)
            binding.vipLayout.rvPrice.layoutManager = linearLayoutManager
            binding.vipLayout.rvPrice.adapter = buyAdapter
            // The buy listener is attached only here, which keeps the dialog from opening before
            // `vipResponse` exists.
            binding.vipLayout.tvBuy.setOnClick {
                showPayDialog(it)
            }
        }
    }

    private fun showPayDialog(view: View) {
        val payTypeBean = PayTypeBean()
        // Copies the selected plan into the dialog header; if several are selected the last one
        // wins. For example, day 30 and discountPrice 18 give "30天会员" and "￥18".
        vipResponse!!.price?.forEach { vipPriceBean ->
            if (vipPriceBean?.isSelected == true) {
                payTypeBean.run {
                    title = vipPriceBean.day.toString() + "天会员"
                    content = "￥" + vipPriceBean.discountPrice.toString()
                }
            }
        }
        // Passes the account's amount and diamond balances through to the dialog.
        payTypeBean.amount = vipResponse?.info?.amount
        payTypeBean.diamond = vipResponse?.info?.diamond

        PayTypeDialog(
            this,
            payTypeBean,
            vipResponse?.platforms
        ).apply {
            this.payTypeListener = object : PayTypeListener {
                override fun onSelect(vipPayType: Int) {
                    startPayment(vipPayType)
                }
            }
        }.let {
            XPopup.Builder(this@VipActivity).asCustom(it).show()
        }
    }

    /**
     * Only `true` is acted on; a failed result is ignored.
     */
    private fun handlePayResult(b: Boolean) {
        if (b) {
            // 修改本地vip状态
            val info = UserManager.instance.getUserInfo()
            // Marks the cached user as VIP right away, then reloads the offer so the status line
            // and button are rebound.
            info?.vip = true
            viewModel.loadVip()
            // Shows the success toast after a 200 ms delay on the main dispatcher.
            MainScope().launch {
                delay(200)
                AppToast.show("购买成功")
            }
        }
    }

    /**
     * Copies the selected plan's price onto every platform entry so the dialog can show it.
     */
    private fun updatePriceText() {
        vipResponse!!.price?.forEach { vipPriceBean ->
            if (vipPriceBean?.isSelected == true) {
                vipResponse!!.platforms?.forEach {
                    if (it != null) {
                        it.discountPrice = vipPriceBean.discountPrice
                    }
                    // The button text is set inside the platform loop, so it is only updated when
                    // at least one platform exists.
                    if (vipResponse!!.info?.status != 2) {
                        binding.vipLayout.tvBuy.text =
                            "￥" + vipPriceBean.discountPrice.toString() + "立即开通"
                    }
                }
            }

        }
    }

    private fun onCloseClick(view: View) {
        this@VipActivity.finish()
    }

    private fun onSupportClick(view: View) {
        NavigationHelper.showGuidePage()
    }

    override fun inflateBinding(): ActivityVipBinding {
        return ActivityVipBinding.inflate(layoutInflater)
    }

    override fun setupStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .init()
    }

    override fun initView() {
        // Pushes the top bar down by the status bar height so its content sits below the status
        // bar.
        val layoutParams = binding.clTop.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = DisplayUtil.getStatusBarHeight(this)
        binding.clTop.layoutParams = layoutParams
        setupRecyclerView()
    }

    override fun loadData() {
        viewModel.loadVip()
    }
    @SuppressLint("NotifyDataSetChanged")
    override fun observeViewModels() {
        // WeChat payment results arrive on this event-bus key rather than through a callback.
        LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT")
            .observe(this) {
                handlePayResult(
                    it
                )
            }
        // When an order is created, `startPay` opens the SDK or web page that matches the channel.
        viewModel.payInfo.observeState(this) {
            onSuccess { payInfo ->
                startPay(this@VipActivity, payInfo)
            }
        }
        viewModel.buyResult.observeState(this) {
            onSuccess { handlePayResult(true) }
        }
        // A successful load shows the scroll content; both failure and error swap in the
        // no-network layout.
        viewModel.buyVip.observeState(this) {
            onSuccess { response ->
                updateNetworkState(false)
                vipResponse = response
                bindVipInfo()
            }
            onFailed { _, _ ->
                updateNetworkState(true)
            }
            onError {
                updateNetworkState(true)
            }
        }
        // Tapping anywhere on the top bar closes the screen.
        binding.clTop.setOnClick {
            onCloseClick(it)
        }
    }

    /**
     * Called at first bind and from the adapter's selection callback.
     */
    fun bindPrivileges(privileges: List<PrivilegeBean?>?) {
        if (privileges?.isNotEmpty() == true) {
            // Flags the first privilege so it renders as the full-width BIG item.
            privileges.firstOrNull()?.first = true
        }
        // Null or empty privileges hide both the grid and its title, while `models` is still
        // assigned.
        binding.vipLayout.rv.visibility =
            if (privileges?.isNotEmpty() == true) View.VISIBLE else View.GONE
        binding.vipLayout.tvTitle.visibility =
            if (privileges?.isNotEmpty() == true) View.VISIBLE else View.GONE

        binding.vipLayout.rv.models = privileges
    }

    private fun updateNetworkState(isError: Boolean) {
        binding.run {
            nsv.visibility = if (!isError) View.VISIBLE else View.GONE
            noNetworkLayout.root.visibility = if (isError) View.VISIBLE else View.GONE
            // The retry listener is re-attached on every state change, which triggers a fresh
            // load.
            noNetworkLayout.retry.setOnClick { onRetryClick(it) }
        }
    }

    private fun onRetryClick(view: View) {
        viewModel.loadVip()
    }

    private fun startPayment(vipPayType: Int) {
        // Stored before the checks so `startPay` can later see which SDK to use.
        viewModel.page = vipPayType
        when (viewModel.page) {
            2 -> {
                // For Alipay and WeChat the method returns early with a logged message and a toast
                // if the app is missing, so no order is created.
                if (!PayAppChecker.isAlipayInstalled(this)) {
                    LogManager.log(LogType.recharge, "Recharge BuyVipDialog-->not install alipay")
                    AppToast.show(BaseApplication.instance.getString(AppResources.StringRes.NOT_INSTALL_ALIPAY))
                    return
                }
            }
            1 -> {
                if (!UMShareAPI.get(this)
                        .isInstall(this, SHARE_MEDIA.WEIXIN)
                ) {
                    LogManager.log(LogType.recharge, "Recharge BuyVipDialog-->not install wechat")
                    AppToast.show(BaseApplication.instance.getString(AppResources.StringRes.NOT_INSTALL_WECHAT))
                    return
                }
            }
        }
        // 选中商品id
        var productId = 0
        // Takes the id of the selected plan; if none is selected, `productId` stays 0.
        vipResponse!!.price?.forEach { vipPriceBean ->
            if (vipPriceBean?.isSelected == true) {
                productId = vipPriceBean.id
            }
        }
        // 支付方式，1：微信，2：支付宝
        if (viewModel.page == 1 || viewModel.page == 2) {
            viewModel.createVipOrder(productId, viewModel.page)
        } else {
            val type = if (viewModel.page == 5) 2 else 1
            viewModel.buyVipByDiamondAndGold(productId, type)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }
}
