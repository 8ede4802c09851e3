/*
 * Shows the quick-match voice answer popup for one MatchSocketBean. onCreate binds the layout and
 * fills in the avatar, nickname, extra info and price, plus an optional subtitle and real-portrait
 * badge. It also wires two buttons. Submit reports the close through MatchRepository and dismisses
 * at once. Call starts a MatchCallRequest inside MatchDialogUtils.runWithCheck.
 */
package com.gallarex.say.common.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.extension.setMargin
import com.gallarex.say.common.net.entity.MatchSocketBean
import com.lxj.xpopup.core.CenterPopupView
import databinding.MatchAudioDialogBinding
import res.R.Layout
import user.MatchCallRequest
import user.MatchDialogUtils
import app.user.MatchRepository
import app.common.ResourceUtils
import click.setOnClick
import launcher.CoroutineLauncher

/**
 *  快速匹配 语音接听弹窗
 */
class MatchAudioDialog(val activity: FragmentActivity, val bean: MatchSocketBean) : CenterPopupView(activity) {

    /**
     * Lazy, so the repository is created only when submit is first clicked.
     */
    val repository: MatchRepository by lazy { MatchRepository() }

    override fun onCreate() {
        super.onCreate()
        val binding = MatchAudioDialogBinding.bind(popupImplView)
        binding.container.setMargin(ResourceUtils.dp(16))
        binding.submitBtn.setOnClickListener {
            // Runs in the activity's lifecycleScope rather than the popup's, so the request is not
            // tied to the dismiss on the next line. The empty second lambda gives the launcher
            // nothing to do with the result, and dismiss does not wait for the request.
            CoroutineLauncher.launch(activity.lifecycleScope, {
                repository.matchDialogClose(bean.fastMatchLogId)
            }, {})
            dismiss()
        }
        binding.callBtn.setOnClick {
            MatchDialogUtils.runWithCheck(activity) {
                // Dismiss happens only when runWithCheck runs this block, so if the block does not
                // run the popup stays open.
                MatchCallRequest(activity, bean.getCallBean()).start()
                dismiss()
            }
        }

        binding.portraitIv.loadImage(bean.avatar)
        binding.nicknameTv.text = bean.nickname
        binding.extInfoTv.text = bean.extInfo
        binding.priceTv.text = bean.price

        // A null or blank subtitle keeps whatever text the layout already has.
        if (!bean.subTitle.isNullOrBlank()) {
            binding.subTitleTv.text = bean.subTitle
        }
        // The badge is only ever shown here, never hidden, so a false flag leaves the layout's
        // default.
        if (bean.isRealPortrait) {
            binding.realPortraitIv.visibility = View.VISIBLE
        }
    }

    /**
     * Caps the popup width at the full screen width, and the 16dp margin keeps it off the edges.
     */
    override fun getMaxWidth(): Int {
        return ResourceUtils.screenWidth(context)
    }

    override fun getImplLayoutId(): Int = Layout.matchAudioDialog

}
