/*
 * A centered popup that shows a reward tip, an icon and an amount, with one button that routes to
 * user editing and another that closes it. show() turns off closing by back press and by touching
 * outside, which leaves the two buttons as the dialog's own ways to close. onCreate records a
 * timestamp, binds the layout and fills the views. onDismiss then hands control back to the
 * caller's callback.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import app.common.LocalCache
import click.setOnClick
import com.gallarex.say.common.extension.show
import com.gallarex.say.common.net.entity.RewardBean
import com.lxj.xpopup.core.CenterPopupView
import databinding.PerfectInfoBinding
import com.lxj.xpopup.XPopup
import com.hefeizhigang.banai.R
import app.route.RouteNavigator

class PerfectInfoDialog(context: Context, val bean: RewardBean?, val onDialogDismiss: () -> Unit = {}) : CenterPopupView(context) {
    // This is assigned in onCreate before bindContent runs, so calling bindContent earlier would
    // throw.
    lateinit var binding: PerfectInfoBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_perfect_info
    }

    override fun onCreate() {
        super.onCreate()
        // Stores the current time in milliseconds each time onCreate() runs, so the value is the latest
        // showing.
        LocalCache.putLong("FEMALE_PERFECT_INFO", System.currentTimeMillis())
        // This has to come before bindContent(), because every view it touches is reached through
        // binding.
        binding = PerfectInfoBinding.bind(popupImplView)
        bindContent()
    }

    // The caller's callback runs before super.onDismiss().
    override fun onDismiss() {
        onDialogDismiss()
        super.onDismiss()
    }

    fun bindContent() {
        // A null bean leaves the tip, image and amount views as the layout defines them, but the
        // two buttons are still wired below.
        bean?.let { bean ->
            binding.tvTip.text = bean.tip
            binding.ivContent.show(bean.icon) {
                placeholder(R.drawable.shape_f1f1f1_8)
            }
            binding.tvAmount.text = bean.amountText
            binding.tvAmountDesc.text = bean.amountTextDesc
        }
        binding.btnEdit.setOnClick {
            // Navigation is started before dismiss() is called.
            RouteNavigator.navigate("/user/edit")
            this.dismiss()
        }
        binding.btnClose.setOnClick {
            this.dismiss()
        }
    }

    companion object {
        fun show(
            context: Context,
            bean: RewardBean?,
            onDialogDismiss: () -> Unit = {}
        ) {
            // With both dismiss options off, a back press or an outside tap leaves the popup open.
            XPopup.Builder(context)
                .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(
                    PerfectInfoDialog(context, bean, onDialogDismiss)
                ).show()
        }
    }

}
