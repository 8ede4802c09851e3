/*
 * Runs a withdrawal screen. onResume loads the page through TellerViewModel, and the
 * withdrawPageResult observer fills in the amount, the product grid and the payout-channel radio
 * buttons. The withdraw button first tries the selected platform (tryDrawWithPlatform), then goes
 * through product, phone and real-name checks in submitDraw and requestDraw. Either path ends in a
 * tax calculation or a direct withdraw call. A pageData result opens the tax dialogs, which call
 * applyWithdrawV2. drawStep holds a pending bind action across the phone-verification screen;
 * observeVerifyPhone acts on it when the verify event arrives and then resets it.
 */
package com.gallarex.say.wallet.ui.teller

import adapter.ProductAdapter
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.dialog.TaxChannelDialog
import com.gallarex.say.common.dialog.TaxDetailDialog
import com.gallarex.say.common.dialog.TaxExplainDialog
import com.gallarex.say.common.net.entity.DrawApply
import com.gallarex.say.common.net.entity.Platform
import com.gallarex.say.common.net.entity.Product
import com.gallarex.say.common.net.entity.TaxAccountBean
import com.gallarex.say.common.net.entity.TellerDrawPage
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.common.widget.BaseTitleBar
import com.gallarex.say.login.ui.verify.PhoneVerifyActivity
import com.gallarex.say.mine.ui.bind.view.ChooseAliDialog
import com.gallarex.say.wallet.ui.BaseWalletActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import app.config.H5Urls
import databinding.ActivityTellerBinding
import app.common.ResourceUtils
import click.setOnClick
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.user.CommonConfigManager
import app.user.NavigationHelper
import app.route.MineRoutes
import app.route.RouteNavigator
import teller.vm.TellerViewModel
import util.AlipayHelper
import app.common.DisplayUtil
import app.common.LocalCache
import res.AppResources
import com.hefeizhigang.banai.R

@Route(path = "/wallet/teller")
class TellerActivity : BaseWalletActivity<ActivityTellerBinding>() {

    /**
     * Set only by the adapter's click callback; the withdraw button refuses to continue while it
     * is null.
     */
    var product: Product? = null
    /**
     * Values used below: 0 bank card or custom platform, 1 WeChat, 2 Alipay, 4 gold coin. It picks
     * bindPayType in requestDraw and the bind tip in observeVerifyPhone.
     */
    var tellerType = 0 // 0 银行卡提现
    /**
     * The platform or Alipay account id used to match newPlatforms entries and sent as
     * alipayAccountId in every DrawApply.
     */
    var selectedId: Int? = null
    /**
     * The last page delivered by withdrawPageResult. useTax and the account chooser read this
     * field, while most other checks read vm.currentPage.
     */
    var tellerPage: TellerDrawPage? = null
    /**
     * While it is nonzero, onResume skips reloading, so returning from phone verification does not
     * rebuild the page before the bind navigation runs.
     */
    var drawStep = 0  // 0 无待处理 1 验证手机后绑定银行卡 2 验证手机后绑定提现渠道
    val vm: TellerViewModel by viewModels()
    /**
     * Recorded by requestDraw or tryDrawWithPlatform, and reused later by the tax submit paths in
     * applyWithdrawV2.
     */
    var payType = ""
    /**
     * Backing list shared by reference with the adapter, so it is cleared and refilled in place
     * before notifyDataSetChanged.
     */
    val products = mutableListOf<Product>()
    /**
     * Not synchronized, so the adapter must be created and used on the main thread only. A product
     * click hides the "choose a product" hint and records the product.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ProductAdapter(products) {
            binding.buyTipsTv.visibility = View.GONE
            product = it
        }
    }

    /**
     * These overrides give the base class its views and a span count of 2.
     */
    override val titleBar: BaseTitleBar get() = binding.titleBar
    override val recyclerView: RecyclerView get() = binding.recyclerView
    override val scrollView: NestedScrollView get() = binding.scrollView
    override val spanCount = 2
    override fun inflateBinding() = ActivityTellerBinding.inflate(layoutInflater)

    override fun initView() {
        super.initView()

        // Adds another bank card. With no bound phone the bind-phone dialog shows first; otherwise
        // drawStep 1 makes observeVerifyPhone open the bind screen once the phone is verified.
        binding.ivMoreBank.setOnClickListener {
            tellerType = 0
            val tellerPage = vm.currentPage ?: return@setOnClickListener
            if (tellerPage.mobileHasBind==0){
                showBindPhoneDialog()
            }else{
                drawStep = 1
                goToPhoneVerify()
            }
        }
        CommonConfigManager.loadAppConfig {
            binding.exchangeTv.visibility = if (it.amode == 2) View.GONE else View.VISIBLE
        }

        binding.titleBar.setRightMoreClick {
            NavigationHelper.toWebView(H5Urls.manifestationUrl)
        }
        // Drops the item decoration at index 1. RecyclerView throws IndexOutOfBoundsException if
        // fewer than two decorations exist at this point.
        binding.recyclerView.removeItemDecorationAt(1)
        binding.recyclerView.adapter = adapter
        val rlTopLayoutParams = binding.rlTop.layoutParams as RelativeLayout.LayoutParams
        // Places rlTop below the status bar and a 64dp bar. For example, a 72px status bar at
        // density 3 gives 72 + 192 = 264px.
        rlTopLayoutParams.topMargin = DisplayUtil.getStatusBarHeight(this) + ResourceUtils.dpToPx(this,64f)
        binding.rlTop.layoutParams = rlTopLayoutParams
        binding.titleBar.setPadding(
            0, DisplayUtil.getStatusBarHeight(this), 0, 0
        )
        // Restores the last chosen channel and overrides the field's initial 0. When nothing is
        // stored, the default is 1 (WeChat).
        tellerType = LocalCache.getInt("lastTellerType", 1)

        // After an Alipay account is picked, every alipay platform takes that account's id and
        // name, and the radio group is rebuilt so the button shows the new account.
        binding.chooseOther.setOnClickListener {
            val tellerPage = tellerPage ?: return@setOnClickListener
            ChooseAliDialog.show(this, tellerPage.alipayAccounts) {
                selectedId = it.id
                binding.rgTeller.removeAllViews()
                this@TellerActivity.tellerPage?.newPlatforms?.forEach { platform ->
                    if (platform.type == "alipay") {
                        platform.id = it.id
                        platform.name = it.account
                    }
                }
                this@TellerActivity.tellerPage?.newPlatforms?.let { platforms ->
                    addPlatformButtons(platforms)
                }
            }
        }
        // Translates the checked button into tellerType. Any id other than the three fixed buttons
        // is treated as a platform id, and its tip line is shown when the platform has a
        // thirdAccountView. The choice is saved after every change.
        binding.rgTeller.setOnCheckedChangeListener { group, checkedId ->
            binding.tvTellerTips.visibility = View.GONE

            if (checkedId == AppResources.id.rb_alipay) {
                tellerType = 2
                tellerPage?.newPlatforms?.forEach {
                    if (it.type == "alipay") {
                        // If several alipay platforms exist, the last one in the list sets
                        // selectedId.
                        selectedId = it.id
                        it.thirdAccountView?.let { tip ->
                            binding.tvTellerTips.text = tip.title
                            binding.tvTellerTips.visibility = View.VISIBLE
                        }
                    }
                }
            } else if (checkedId == AppResources.id.rb_wxpay) {
                tellerType = 1
            } else if (checkedId == AppResources.id.rb_gold_coin) {
                tellerType = 4
            } else {
                tellerType = 0
                selectedId = checkedId
                tellerPage?.newPlatforms?.forEach {
                    if (checkedId == it.id) {
                        it.thirdAccountView?.let { tip ->
                            binding.tvTellerTips.text = tip.title
                            binding.tvTellerTips.visibility = View.VISIBLE
                        }
                    }
                }
            }
            LocalCache.putInt("lastTellerType", tellerType)
        }
        binding.tvTellerTips.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // Tapping the underlined tip asks the view model for a contract URL for the selected
        // platform's contract_platform and opens it. Nothing happens without a current page, a
        // matching platform or a tip.
        binding.tvTellerTips.setOnClick {
            val tellerPage = vm.currentPage ?: return@setOnClick
            val platform = tellerPage.newPlatforms?.firstOrNull { it.id == selectedId }
            val tip = platform?.thirdAccountView ?: return@setOnClick
            val map  = linkedMapOf("contract_platform" to tip.contract_platform)
            vm.newPayFirst(map) { url ->
                NavigationHelper.openUrl(url)
            }
        }

    }

    override fun initData() {

    }

    override fun initObserve() {
        // When taxView.isShow is 1, the explanation dialog must be accepted before the tax account
        // flow starts; otherwise the flow starts at once.
        vm.pageData.observeState(this) {
            onSuccess { page ->
                if (page.taxView?.isShow==1){
                    TaxExplainDialog.show(this@TellerActivity,page){
                        handleTaxAccounts(page)
                    }
                }else{
                    handleTaxAccounts(page)
                }
            }
        }
        // The posted value must be a Boolean or null, because the cast throws for any other type.
        LiveEventBus
            .get<Any?>("VERIFY_PHONE_SUCCESS")
            .observe(this) { verified: Any? ->
                observeVerifyPhone(verified as Boolean?)
            }

        binding.titleBar.setIvBackClick {
            this@TellerActivity.finish()
        }
        binding.exchangeTv.setOnClick(false) {
            RouteNavigator.navigate("/wallet/exchange")
        }

        // A platform-specific draw takes priority. Only when tryDrawWithPlatform returns false
        // does the product check and submitDraw run.
        binding.btnWithdraw.setOnClick {
            if (tryDrawWithPlatform()) return@setOnClick
            if (product != null) {
                if (product!!.canWithdraw == 1) {
                    submitDraw()
                } else {
                    AppToast.show(getString(R.string.teller_cannot_withdraw))
                }
            } else {
                binding.buyTipsTv.visibility = View.VISIBLE
                AppToast.show(R.string.teller_choose_product_tip)
            }
        }
        // Rebuilds the screen from the loaded page. Views are removed before the buttons are added
        // back, so the first new button becomes checked.
        vm.withdrawPageResult.observeState(this) {
            onSuccess { page ->
                tellerPage = page
                binding.tvAmount.text = page.amount
                products.clear()
                products.addAll(page.products)
                adapter.notifyDataSetChanged()
                binding.rgTeller.removeAllViews()
                // The other-account chooser is offered only when the page lists at least one
                // Alipay account.
                binding.chooseOther.visibility =
                    if (page.alipayAccounts.isNotEmpty()) View.VISIBLE else View.GONE
                addPlatformButtons(page.newPlatforms)
                if (page.needAudit) {
                    BaseDialog.show(
                        this@TellerActivity,
                        title = "申请提现成功",
                        content = page.dialogContent,
                        confirmText = "领现金",
                        cancelable = true,
                        onConfirm = {
                            NavigationHelper.toWebView(H5Urls.taskUrl)
                        }
                    )
                }
                // A bankCardMax of 1 hides the add-card entry. Any other value shows it.
                binding.ivMoreBank.visibility = if (page.bankCardMax == 1) View.GONE else View.VISIBLE
            }
        }

    }

    private fun observeVerifyPhone(verified: Boolean?) {
        // Waits 500 ms, then acts on drawStep. Step 1 opens the bind-card screen with the bank
        // card tip. Step 2 either opens the Alipay bind web page or opens the bind screen with the
        // tip for the current channel.
        MainScope().launch {
            delay(500)
            if (drawStep == 1) {
                val tellerPage = vm.currentPage
                val tipBankcard = tellerPage?.bindBankCardTip
                RouteNavigator.navigateWith("/wallet/teller/bind") {
                    it.withInt("teller_bind_type", tellerType)
                        .withString("teller_bind_tip", tipBankcard)
                        .withInt("TELLER_BIND_CARD_MAX", vm.currentPage?.bankCardMax ?: 0)
                        .withInt("MORE_CARD", vm.currentPage?.bankCardIsMultiple ?: 0)

                }
            } else if (drawStep == 2) {
                if (tellerType == 2) {
                    NavigationHelper.toWebView(H5Urls.newBindAlipayUrl)
                } else {
                    val tellerPage = vm.currentPage
                    if (tellerPage != null) {
                        val bindTip =
                            when (tellerType) {
                                2 -> tellerPage.bindAlipayTip
                                1 -> tellerPage.bindWeixinTip
                                else -> tellerPage.bindBankCardTip
                            }

                        RouteNavigator.navigateWith("/wallet/teller/bind") {
                            it.withInt("teller_bind_type", tellerType)
                                .withString("teller_bind_tip", bindTip)
                                .withInt(
                                    "TELLER_BIND_CARD_MAX",
                                    tellerPage.bankCardMax
                                )
                                .withInt("MORE_CARD", vm.currentPage?.bankCardIsMultiple ?: 0)
                        }
                    }
                }
            }
            // Resets the step in every case, so the next onResume reloads the page.
            drawStep = 0
        }
    }

    /**
     * Refreshes the page on each return to this screen unless a bind step is pending.
     */
    override fun onResume() {
        super.onResume()
        if (drawStep == 0) {
            vm.loadWithdrawPage()
        }
    }

    /**
     * A null account list withdraws at once with taxId 0. More than one account shows the channel
     * chooser and then the details. A list of one shows only the details; an empty list shows
     * nothing. Example: a size of 3 gives 3 > 1, so the chooser opens.
     */
    fun handleTaxAccounts(page:TellerDrawPage){
        if (page.taxAccountList!=null){
            if ((page.taxAccountList?.size?:1)>1){
                TaxChannelDialog.show(this,page){ account: TaxAccountBean ->
                    TaxDetailDialog.show(this,account){
                        submitTaxDraw(it)
                    }
                }
            }else{//只有一个，不显示选择渠道，直接步入第二步
                //一个直接显示详情
                page.taxAccountList?.firstOrNull()?.let { account ->
                    TaxDetailDialog.show(this,account){
                        submitTaxDraw(it)
                    }
                }
            }
        }else{
            // 没有纳税账户时直接提现
            val product = this.product ?: return
            vm.applyWithdrawV2(DrawApply(product.id, payType, alipayAccountId = selectedId, taxId = 0))
        }
    }

    /**
     * Sends the chosen tax account's id with the product, the payType recorded earlier and
     * selectedId. It returns silently if no product is selected.
     */
    fun submitTaxDraw(bean:TaxAccountBean){
        val product = this.product ?: return
        val alipayAccountId = selectedId
        vm.applyWithdrawV2(DrawApply(product.id, payType, alipayAccountId = alipayAccountId, taxId = bean.tax_id))
    }

    /**
     * 注意：payType 不是tellerType
     */
    fun submitDraw() {
        // Checks run in order: phone bound, then identity verified, then requestDraw. Only the
        // first failing check shows its dialog.
        val drawPage = vm.currentPage ?: return
        if (drawPage.mobileHasBind==0) {//是否绑定了手机号
            showBindPhoneDialog()
        } else if (drawPage.idcardVerify==0) {
            showRealNameDialog()
        } else {
            requestDraw()
        }
    }

    /**
     * Starts by clearing drawStep, so a failed earlier attempt leaves no pending bind.
     */
    fun requestDraw() {
        drawStep = 0
        val page = vm.currentPage ?: return
        //申请提现
        //如果没有绑定wx的时候，先让用户绑定
        var bindPayType = "bankpay"

        // The when assigns bindPayType: tellerType 2 gives "alipay", 1 gives "wxpay", and every
        // other value keeps "bankpay".
        val data = when (tellerType) {
            2 -> {
                page.bindAlipayTip
                bindPayType = "alipay"
            }

            1 -> {
                page.bindWeixinTip
                bindPayType = "wxpay"
            }

            else -> page.bindBankCardTip
        }
        // The first platform whose type equals bindPayType decides the path. A missing platform or
        // a blank name means the channel is not bound yet.
        val platform = page.newPlatforms.firstOrNull() {
            it.type == bindPayType
        }
        val platformName = platform?.name
        // For an unbound channel, a WeChat or Alipay withdrawal needs that app installed. Then
        // drawStep 2 sends the user to phone verification before binding. Example: tellerType 1
        // with no wxpay name and WeChat installed leads to verification, then the bind screen.
        if (platformName.isNullOrEmpty()) {
            if (tellerType == 1 && !UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                AppToast.show(getString(R.string.wechat_not_installed))
                return
            }
            if (tellerType == 2) {
                if (!AlipayHelper.isInstalled(this)) {
                    AppToast.show(getString(R.string.alipay_not_installed))
                    return
                }
            }
            drawStep = 2
            goToPhoneVerify()
            return
        }
        payType = bindPayType
        val product = this.product ?: return
        val alipayAccountId = selectedId
        // When useTax is 1 on the loaded page, the tax is calculated first and the result comes
        // back through pageData into the tax dialogs; otherwise the withdrawal is applied
        // directly.
        if (tellerPage?.useTax == 1) {
                vm.calculateWithdrawTax(DrawApply(product.id, bindPayType, alipayAccountId = alipayAccountId))
        }else{
            vm.applyWithdraw(DrawApply(product.id, bindPayType, alipayAccountId = alipayAccountId))
        }
    }

    /**
     * 按选中的支付渠道处理提现，已处理时返回 true
     */
    private fun tryDrawWithPlatform(): Boolean {
        // Returns false when there is no current page, no platform has the id in selectedId, or
        // actionVal is neither 1 nor 2.
        val drawPage = vm.currentPage ?: return false
        val platform = drawPage.newPlatforms?.firstOrNull() {
            it.id == selectedId
        }
        if (platform == null) return false
        // actionVal 1 needs a contract, so its URL is opened. actionVal 2 withdraws straight
        // through the platform's type. Both return true even when nothing is sent.
        when (platform.actionVal) {
            1 -> {//需要结约
                platform.contract_platform?.let { contractPlatform ->
                    val map  = linkedMapOf("contract_platform" to contractPlatform.toInt())
                    vm.newPayFirst(map) { url ->
                        NavigationHelper.openUrl(url)
                    }
                }
                return true
            }

            2 -> {//不需要结约，直接提现
                payType = platform.type
                // Without a selected product this returns true with no message, so the product
                // hint is not shown.
                val product = this.product ?: return true
                if (tellerPage?.useTax == 1) {
                    vm.calculateWithdrawTax(
                        DrawApply(
                            goodsId = product.id,
                            withdrawWay = platform.type,
                            alipayAccountId = selectedId
                        )
                    )
                } else {
                    vm.applyWithdraw(
                        DrawApply(
                            goodsId = product.id,
                            withdrawWay = platform.type,
                            alipayAccountId = selectedId
                        )
                    )
                }
                return true
            }
        }
        return false
    }

    /**
     * Platforms whose button cannot be created are skipped. The first button added to an empty
     * group is checked, and each row fills the width at 54dp high.
     */
    private fun addPlatformButtons(platforms: List<Platform>) {
        platforms.forEach { platform ->
            createPlatformButton(platform)?.let { button ->
                if (binding.rgTeller.childCount == 0) {
                    button.isChecked = true
                }
                binding.rgTeller.addView(
                    button,
                    RadioGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ResourceUtils.dp(54)
                    )
                )
            }
        }
    }

    /**
     * drawStep is left unchanged here, so a verify event that follows only resets the step.
     */
    fun showBindPhoneDialog() {
        val content = getString(R.string.teller_bind_phone_tip)
        val confirmBtn = getString(R.string.bind_phone_button)
        // Goes to phone verification with PhoneVerifyActivity.BIND_SITE as the request code.
        BaseDialog.show(this, content = content, confirmText = confirmBtn, onConfirm = {
            RouteNavigator.navigateForResult("/login/phoneVerify", PhoneVerifyActivity.BIND_SITE)
        })
    }

    /**
     * Its confirm button opens the real-name screen; no result comes back to this activity.
     */
    fun showRealNameDialog() {
        val content = getString(R.string.teller_real_name_tip)
        val confirmBtn = getString(R.string.certification)
        BaseDialog.show(this, content = content, confirmText = confirmBtn, onConfirm = {
            RouteNavigator.navigate(MineRoutes.realNamePath)
        })
    }

    /**
     * Callers set drawStep before this call, so the verify event knows which bind screen to open
     * afterwards.
     */
    fun goToPhoneVerify() {
        RouteNavigator.navigateForResult("/login/phoneVerify", 101)
    }

}
