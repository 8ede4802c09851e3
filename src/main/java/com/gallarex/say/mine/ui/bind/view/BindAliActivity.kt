/*
 * Shows a vertical list of bank entries and remembers which one the user tapped. Each row is
 * filled by BankItemBinder. A tap on a row's cl_bank view reads that row's BankInfo and stores its
 * id in selectedBankId. The back button in the title bar closes the screen.
 */
package com.gallarex.say.mine.ui.bind.view

import android.content.Intent
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.net.entity.BankInfo
import app.user.UserInfoViewModel
import app.account.BankViewModel
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import res.AppResources
import xk.BindAliBinding
import xk.ItemBandBankBinding

@Route(path = "/mine/bindAli")
class BindAliActivity : BaseActivity<BindAliBinding>() {

    /**
     * Id of the last tapped bank row. It stays 0 until a row is tapped, and is also 0 when the
     * tapped row's id is null.
     */
    private var selectedBankId = 0

    private val bankViewModel: BankViewModel by viewModels()
    private val bindViewModel: UserInfoViewModel by viewModels()

    override fun initView() {
        getBinding().rvBank.linear(1).setup {
            addType<BankInfo>(AppResources.layout.item_band_bank)
            // BankItemBinder is a stateless singleton, so the same instance binds every row.
            onBind(BankItemBinder)
            onClick(AppResources.id.cl_bank) { viewId ->
                val bankInfo = getModel<BankInfo>()
                // A null id is stored as 0, which looks the same as having no selection.
                selectedBankId = bankInfo.id ?: 0
            }
        }

    }

    override fun initListeners() {

        getBinding().titleBar.setIvBackClick {
            finish()
        }


    }

    override fun initData() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


    }

    override fun onResume() {
        super.onResume()

    }

    override fun createBinding() = BindAliBinding.inflate(layoutInflater)

    /**
     * A singleton that implements the function type, so it can be passed straight to onBind.
     */
    private object BankItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {

        override fun invoke(holder: BindingAdapter.BindingViewHolder) {
            val model = holder.getModel<BankInfo>()
            val binding =
                holder.getBinding<ItemBandBankBinding>()
            // The first row shows a title with no number, and every other row adds its position,
            // so position 2 gets "银行卡2".
            binding.tvBankTitle.text =
                if (holder.modelPosition != 0) "银行卡" + holder.modelPosition else "银行卡"
            if (!model.name.isNullOrEmpty()) {
                binding.tvBankName.text = model.name
            } else {
                // The name is cleared because row holders are reused, and a recycled row could
                // otherwise keep an earlier bank's name and hide the hint.
                binding.tvBankName.text = ""
                binding.tvBankName.hint = "请绑定"
            }

        }
    }

}
