/*
 * Shows a centered popup that lists the tax accounts of a withdrawal page and reports the one the
 * user confirms. The launcher disables outside taps, so only the confirm or cancel button closes
 * it. selectedIndex, shared by the bind, click and confirm handlers, tracks the row whose
 * is_select is 1.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gallarex.say.common.net.entity.TaxAccountBean
import com.gallarex.say.common.net.entity.TellerDrawPage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import databinding.DialogTaxChannelBinding
import databinding.ItemTaxChannelBinding
import click.setOnClick
import app.common.getDialogWidth
import com.hefeizhigang.banai.R

/**
 * 提现 - 税费渠道选择对话框
 *
 */
class TaxChannelDialog(
    context: Context,
    val bean: TellerDrawPage,
    val onConfirm: (TaxAccountBean) -> Unit
) : CenterPopupView(context) {

    companion object Launcher {
        /**
         * 展示税费渠道选择弹窗
         * @param context     承载弹窗的上下文
         * @param bean        提现页数据（包含税费账户列表）
         * @param onConfirm   用户点击“确认”后的回调，返回选中的账户
         */
        fun show(
            context: Context,
            bean: TellerDrawPage,
            onConfirm: (TaxAccountBean) -> Unit
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(TaxChannelDialog(context, bean, onConfirm))
                .show()
        }
    }


    /**
     * Starts at 0, so if no account arrives with is_select 1, confirm returns the first account.
     */
    private var selectedIndex = 0

    override fun getImplLayoutId(): Int = R.layout.dialog_tax_channel

    override fun getPopupWidth(): Int = getDialogWidth(context)

    override fun onCreate() {
        super.onCreate()
        val binding = DialogTaxChannelBinding.bind(popupImplView)

        val accounts = bean.taxAccountList
        binding.rvChannel.linear().setup {
            addType<TaxAccountBean>(R.layout.item_tax_channel)

            onBind {
                getBinding<ItemTaxChannelBinding>().apply {
                    tvName.text = getModel<TaxAccountBean>().name
                    tvContext.text = getModel<TaxAccountBean>().context
                    tvRelaMoney.text = getModel<TaxAccountBean>().rela_money
                }
                // The row's selected state shows the choice and is read from is_select on each
                // full bind.
                itemView.isSelected = (getModel<TaxAccountBean>().is_select == 1)


                // A full bind of a flagged row syncs selectedIndex with the model data.
                if (getModel<TaxAccountBean>().is_select == 1) {
                    selectedIndex = modelPosition
                }
            }

            // Runs for the click handler's payload refreshes and updates only the selected state,
            // not the texts.
            onPayload {
                itemView.isSelected = (getModel<TaxAccountBean>().is_select == 1)
            }

            onClick(R.id.item_root) {
                // Moves the single flag: with row 0 selected, tapping row 2 sets row 0's is_select
                // to 0 and row 2's to 1, then refreshes both rows with a payload.
                if (selectedIndex != modelPosition) {
                    accounts?.get(selectedIndex)?.is_select = 0
                    adapter.notifyItemChanged(selectedIndex, false)
                    selectedIndex = modelPosition
                    accounts?.get(selectedIndex)?.is_select = 1
                    adapter.notifyItemChanged(selectedIndex, false)
                }

                selectedIndex = modelPosition
            }
        }.models = accounts


        binding.btnConfirm.setOnClick {

            // With a null account list no callback runs, yet the popup still closes.
            accounts?.get(selectedIndex)?.let { onConfirm(it) }
            dismiss()
        }

        val lp = binding.llContent.layoutParams
        // Gives the content container the same width as the popup.
        lp.width = getDialogWidth(context)

        binding.btnCancel.setOnClick {
            dismiss()
        }
    }
}
