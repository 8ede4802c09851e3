/*
 * Shows a centered confirm dialog that lists a TaxAccountBean's tax entries, each row holding its
 * own nested sub-list. The chain runs TaxListSetup, then TaxItemBinder, then SubTaxListSetup, then
 * SubTaxItemBinder. show disables closing on outside taps, so only the two buttons can close the
 * dialog. Confirm hands the same bean to onConfirm before dismissing.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hefeizhigang.banai.R
import com.gallarex.say.common.databinding.PopupTaxDetailBinding
import com.gallarex.say.common.net.entity.TaxAccountBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import click.ClickUtil
import app.common.dialogWidth

/**
 * 提现账号补缴税费说明
 */
class TaxDetailDialog(context: Context, val bean: TaxAccountBean, val onConfirm:(TaxAccountBean)->Unit) : CenterPopupView(context) {
    override fun initPopupContent() {
        super.initPopupContent()
        val binding = PopupTaxDetailBinding.bind(popupImplView)
        // linear(1) gives a vertical list, and setting models after setup fills it from
        // bean.taxInfo, one row per entry.
        binding.rvChannel.linear(1).setup(TaxListSetup::setupList).models = bean.taxInfo
        ClickUtil.setOnClick(binding.btnConfirm) {
            onConfirm.invoke(bean)
            dismiss()
        }
        // Sizes the content container to the same width that getPopupWidth returns for the popup.
        binding.llContent.layoutParams.width = context.dialogWidth()
        ClickUtil.setOnClick(binding.btnCancel) { dismiss() }

    }

    companion object{
        fun show(context: Context, bean: TaxAccountBean, onConfirm:(TaxAccountBean)->Unit){
            XPopup.Builder(context).dismissOnTouchOutside(false).asCustom(TaxDetailDialog(context,bean,onConfirm)).show()
        }
    }

    override fun getImplLayoutId() = R.layout.popup_tax_detail

    override fun getPopupWidth(): Int {
        return context.dialogWidth()
    }
}
