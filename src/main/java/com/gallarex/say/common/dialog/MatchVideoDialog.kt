/*
 * Shows the quick-match video answer popup. Submit works as in the voice dialog: it reports the
 * close through MatchRepository and dismisses. The voice and video buttons both pass through
 * UserManager.runWhenReady and then MatchDialogUtils.runWithVideoCheck before building a
 * MatchCallRequest. They differ only in the argument given to getCallBean. The button labels
 * depend on isShowCard, and when isVideoCover is set, bindVideoCover puts a background video in
 * place of the avatar cover.
 */
package com.gallarex.say.common.dialog

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.extension.setMargin
import com.gallarex.say.common.extension.setNameText
import com.gallarex.say.common.net.entity.MatchSocketBean
import com.lxj.xpopup.core.CenterPopupView
import databinding.MatchVideoDialogBinding
import res.R.Layout
import user.MatchCallRequest
import user.MatchDialogUtils
import app.user.MatchRepository
import app.user.UserManager
import app.common.ResourceUtils
import click.setOnClick
import launcher.CoroutineLauncher
import com.gallarex.say.common.extension.setOnPrepared

/**
 *  快速匹配视频接听弹窗
 */
class MatchVideoDialog(val activity: FragmentActivity, val bean: MatchSocketBean) : CenterPopupView(activity) {

    val repository: MatchRepository by lazy { MatchRepository() }
    override fun onCreate() {
        super.onCreate()
        val binding = MatchVideoDialogBinding.bind(popupImplView)
        binding.container.setMargin(ResourceUtils.dp(16))
        binding.submitBtn.setOnClickListener {
            CoroutineLauncher.launch(activity.lifecycleScope, {
                repository.matchDialogClose(bean.fastMatchLogId)
            }, {})
            dismiss()
        }

        binding.voiceCallBtn.setOnClick {
            // The voice button also goes through runWithVideoCheck. The popup is dismissed only
            // from the request's onFinished callback.
            UserManager.instance.runWhenReady {
                MatchDialogUtils.runWithVideoCheck(activity) {
                    MatchCallRequest(activity, bean.getCallBean(false)).onFinished { dismiss() }
                }
            }
        }
        binding.videoCallBtn.setOnClick {
            UserManager.instance.runWhenReady {
                MatchDialogUtils.runWithVideoCheck(activity) {
                    MatchCallRequest(activity, bean.getCallBean()).onFinished { dismiss() }
                }
            }
        }
        binding.userCoverIv.loadImage(bean.avatar)
        binding.nameTv.setNameText(bean.nickname)
        binding.extInfoTv.text = bean.extInfo
        binding.priceTv.text = bean.price
        binding.cardTv.text = bean.cardTitle
        // Unlike the badge, the card's visibility follows isShowCard both ways.
        binding.cardTv.isVisible = bean.isShowCard
        // With isShowCard true, both buttons show the same free-answer label; with it false, each
        // button gets its own label.
        binding.voiceCallTv.text = if (bean.isShowCard) "免费接听" else "私密接听"
        binding.videoCallTv.text = if (bean.isShowCard) "免费接听" else "正常接听"

        if (bean.isRealPortrait) {
            binding.realPortraitIv.visibility = View.VISIBLE
        }

        if (bean.isVideoCover) {
            bindVideoCover(binding, bean)
        }
    }

    /**
     * First loads bgVideoImg into the cover view, replacing the avatar loaded in onCreate. The
     * prepared listener is registered before setVideoPath, so it is in place when the video
     * becomes ready and can hide the cover to reveal the video.
     */
    fun bindVideoCover(binding: MatchVideoDialogBinding, bean: MatchSocketBean) {
        binding.userCoverIv.loadImage(bean.bgVideoImg)
        binding.videoView.setOnPrepared {
            binding.userCoverIv.visibility = View.GONE
        }
        binding.videoView.setVideoPath(bean.bgVideo)
    }


    /**
     * The same full-screen width cap as in the voice dialog.
     */
    override fun getMaxWidth(): Int {
        return ResourceUtils.screenWidth(context)
    }

    override fun getImplLayoutId(): Int = Layout.matchVideoDialog
}
