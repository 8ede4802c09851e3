/*
 * Lists the payout accounts from the withdraw page data and lets the user unbind them. onResume
 * asks TellerViewModel for that page; the observer keeps it in page, shows the first Alipay
 * account or the unbound text, and gives the bank list its platforms. A tap on a bank row or on a
 * bound Alipay item asks for confirmation and then calls BankViewModel to unbind it. An unbound
 * Alipay item opens the wallet bind page instead. A successful unbind shows a toast and reloads
 * the page, so both the list and the Alipay item refresh from the same data.
 */
package com.gallarex.say.mine.ui.bind.view

import androidx.activity.viewModels
import app.account.BankViewModel
import app.route.RouteNavigator
import click.setOnClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.net.entity.Platform
import com.gallarex.say.common.net.entity.TellerDrawPage
import com.gallarex.say.common.util.AppToast
import com.hefeizhigang.banai.R
import teller.vm.TellerViewModel
import xk.BindAccountBinding
import xk.ItemBandBankBinding

/**
 * The bound payout accounts, as the withdraw page gives them: the Alipay account (bound through the
 * wallet's bind page, or unbound here) and the bank cards (a tap unbinds one).
 */
@Route(path = "/mine/bindAccount")
class BindAccountActivity : BaseActivity<BindAccountBinding>() {

    private val tellerViewModel: TellerViewModel by viewModels()
    private val bankViewModel: BankViewModel by viewModels()
    /**
     * Stays null until the first successful load; until then a tap on the Alipay item does
     * nothing.
     */
    private var page: TellerDrawPage? = null

    override fun createBinding() = BindAccountBinding.inflate(layoutInflater)

    override fun initView() {
        // Rows use item_band_bank and show each Platform's platformName and account.
        binding.rvBank.linear().setup {
            addType<Platform>(R.layout.item_band_bank)
            onBind {
                val model = getModel<Platform>()
                val item = getBinding<ItemBandBankBinding>()
                item.tvBankTitle.text = model.platformName
                item.tvBankName.text = model.account
            }
            // Only a click on the cl_bank view inside a row starts the unbind confirmation; the
            // card's id is captured when the click happens.
            onClick(R.id.cl_bank) {
                val card = getModel<Platform>()
                BaseDialog.show(this@BindAccountActivity, content = getString(R.string.unbind_bank_tip, card.account),
                    onConfirm = { bankViewModel.unbindBank(card.id) })
            }
        }
    }

    override fun initListeners() {
        binding.itemAlipay.setOnClick {
            // This shadows the field with its current value, so later code works on a non-null
            // snapshot of the page.
            val page = page ?: return@setOnClick
            // Only the first Alipay account is used; an empty list gives null.
            val account = page.alipayAccounts.firstOrNull()?.account
            // Null and empty both count as unbound and route to the bind page with type 2 and the
            // page's bindAlipayTip.
            if (account.isNullOrEmpty()) {
                RouteNavigator.navigateWith("/wallet/teller/bind") {
                    it.withInt("teller_bind_type", 2).withString("teller_bind_tip", page.bindAlipayTip)
                }
            } else {
                BaseDialog.show(this, content = getString(R.string.unbind_ali_tip, account),
                    onConfirm = { bankViewModel.unbindAli() })
            }
        }
    }

    override fun observeViewModel() {
        tellerViewModel.withdrawPageResult.observeState(this) {
            onSuccess { data ->
                page = data
                // The same first-account rule as the click handler, so what is shown always
                // matches what a tap acts on.
                binding.itemAlipay.setContent(data.alipayAccounts.firstOrNull()?.account
                    ?: getString(R.string.bind_account_unbound))
                binding.rvBank.models = data.platforms
            }
        }
        bankViewModel.unbindResult.observeState(this) {
            onSuccess {
                AppToast.show(R.string.unbind_success)
                // After a successful unbind the whole withdraw page is reloaded rather than the
                // row being removed locally.
                tellerViewModel.loadWithdrawPage()
            }
        }
    }

    /** Also reloads on the way back from the bind page. */
    override fun onResume() {
        super.onResume()
        // Loads run on every resume, which includes the first start, so the first data arrives
        // from here.
        tellerViewModel.loadWithdrawPage()
    }
}
