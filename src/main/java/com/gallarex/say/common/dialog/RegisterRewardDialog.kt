/*
 * Shows a centered reward popup that tapping outside cannot close, and fills its text and image
 * from an optional RewardBean. Launcher.show builds the view and hands it to XPopup. onCreate
 * binds the layout, sets a cache flag, then wires content and buttons through bindContent. Either
 * button dismisses, and the caller's callback runs from onDismiss.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.RewardBean
import com.lxj.xpopup.core.CenterPopupView
import app.common.LocalCache
import com.hefeizhigang.banai.R
import databinding.RegisterRewardBinding
import click.setOnClick
import app.user.RouteDispatcher
import com.lxj.xpopup.XPopup

class RegisterRewardDialog(
    context: Context,
    val bean: RewardBean?,
    val onDialogDismiss: () -> Unit = {}
) : CenterPopupView(context) {
    // Assigned in onCreate before bindContent runs; calling bindContent earlier throws because the
    // lateinit is still unset.
    private lateinit var binding: RegisterRewardBinding
    companion object Launcher {
        fun show(context: Context, rewardBean: RewardBean?, onDialogDismiss : () -> Unit = { }) {
            val dialog = RegisterRewardDialog(context, rewardBean,onDialogDismiss)
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        }
    }
    override fun onCreate() {
        super.onCreate()
        binding = RegisterRewardBinding.bind(popupImplView)
        // The flag is stored each time onCreate() runs, whichever button later closes the dialog.
        LocalCache.putBoolean("MALE_REGISTER_GUIDE_DIALOG", true)
        bindContent()
    }
    override fun onDismiss() {
        // The caller's callback runs before super.onDismiss().
        onDialogDismiss()
        super.onDismiss()
    }
    fun bindContent() {
        // With a null bean the views keep their layout defaults, but both buttons still get
        // listeners below.
        bean?.let {
            binding.tvTip.text = it.tip
            binding.tvTitle.text = it.title
            binding.ivContent.loadImage(it.icon) { placeholder(R.drawable.shape_f1f1f1_8) }
            binding.tvDiamondText.text = it.diamondText
        }
        // Navigation is requested before dismiss(), so onDialogDismiss runs after
        // RouteDispatcher.openHomePage(3) has been called.
        binding.btnClose.setOnClick {
            RouteDispatcher.openHomePage(3)
            dismiss()
        }
        binding.btnCancel.setOnClick {
            dismiss()
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.register_reward
    }
}
