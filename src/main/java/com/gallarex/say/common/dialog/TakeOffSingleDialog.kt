/*
 * Shows a centered popup built from a RewardBean, with a tip, an image, amount texts and an action
 * button that opens the "/user/edit" route and then closes the popup. Showing it through the
 * companion also stores true under "MALE_MSG_PERFECT_GUIDE" in LocalCache before the popup is
 * built.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import app.common.LocalCache
import click.setOnClick
import com.gallarex.say.common.extension.show
import com.gallarex.say.common.net.entity.RewardBean
import com.lxj.xpopup.core.CenterPopupView
import com.hefeizhigang.banai.R
import databinding.TakeOffSingleBinding
import app.route.RouteNavigator
import com.lxj.xpopup.XPopup

/**
 * 男生脱单弹窗
 */
class TakeOffSingleDialog(
    context: Context,
    val bean: RewardBean?
) : CenterPopupView(context) {

    private lateinit var binding: TakeOffSingleBinding

    override fun onCreate() {
        super.onCreate()
        binding = TakeOffSingleBinding.bind(popupImplView)
        bindData()
    }

    private fun bindData() {
        // A null bean leaves the views at their layout defaults and attaches no click handlers,
        // the close button's included.
        val item = bean ?: return

        binding.tvTip.text = item.tip
        binding.ivContent.show(item.icon) { placeholder(R.drawable.shape_f1f1f1_8) }
        binding.tvAmount.text = item.amountText
        binding.tvAmountDesc.text = item.amountTextDesc
        binding.tvButton.text = item.button

        binding.tvButton.setOnClick {
            RouteNavigator.navigate("/user/edit")
            dismiss()
        }

        binding.btnClose.setOnClick { dismiss() }
    }

    override fun getImplLayoutId(): Int = R.layout.take_off_single

    companion object {
        fun show(context: Context, bean: RewardBean?) {
            // Stored on every call, before the dialog is created or shown.
            LocalCache.put("MALE_MSG_PERFECT_GUIDE", true)

            val dialog = TakeOffSingleDialog(context, bean)

            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        }
    }
}
