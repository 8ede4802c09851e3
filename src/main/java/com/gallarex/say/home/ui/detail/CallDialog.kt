/*
 * Shows a bottom popup from a user's profile that offers audio or video calls, optional
 * invite-call entries and two web links. The companion show() checks the user's call flags first,
 * then builds the popup, and onCreate wires the buttons once the layout is inflated. A background
 * invite-info request sets the local hasVip flag, and the invite click listeners read that flag to
 * choose between sendInvite and showVipDialog. Call and invite actions dismiss the popup
 * afterwards, and the VIP prompt's confirm button dismisses it as well.
 */
package com.gallarex.say.home.ui.detail

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import databinding.DialogCallBinding
import app.config.H5Urls
import app.route.RouteNavigator
import app.user.CallManager
import app.user.CommonConfigManager
import app.user.NavigationHelper
import app.user.RouteDispatcher
import repository.InviteRepo
import launcher.CoroutineLauncher
import click.setOnClick
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.net.entity.BuyDiamondDialogFrontPage
import com.gallarex.say.common.net.entity.TTCallSourceType
import com.gallarex.say.common.net.entity.UserDetailBean
import com.gallarex.say.common.util.AppToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.hefeizhigang.banai.R

class CallDialog(val activity: FragmentActivity, val bean: UserDetailBean) :
    BottomPopupView(activity) {

    private val inviteRepo by lazy { InviteRepo() }

    companion object {
        fun show(activity: FragmentActivity, bean: UserDetailBean) {
            // When the user allows neither mode, only a toast appears and no popup is built, so
            // onCreate always has at least one call button visible.
            if (!bean.isVideoCall && !bean.isAudioCall) {
                AppToast.show("对方暂时不方便接听")
                return
            }
            XPopup.Builder(activity)
                .asCustom(
                    CallDialog(activity, bean)
                )
                .show()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_call
    override fun onCreate() {
        super.onCreate()

        val binding = DialogCallBinding.bind(popupImplView)

        // 通话模式
        binding.btnAudioCall.visibility = if (bean.isAudioCall) View.VISIBLE else View.GONE
        binding.btnVideoCall.visibility = if (bean.isVideoCall) View.VISIBLE else View.GONE
        // The price is appended in parentheses only when it is not blank; for example,
        // voiceCallPrice "20" gives "语音通话(20)", while null or "" leaves the bare label.
        binding.btnAudioCall.text =
            "语音通话" + (if (bean.voiceCallPrice.isNullOrBlank()) "" else "(${bean.voiceCallPrice})")
        binding.btnVideoCall.text =
            "视频通话" + (if (bean.videoCallPrice.isNullOrBlank()) "" else "(${bean.videoCallPrice})")

        binding.btnClose.setOnClick(false) { dismiss() }
        binding.effectIv.setOnClick(false) { RouteDispatcher.requestCameraPermission() }

        val cfg = CommonConfigManager.getCachedAppConfig()
        // A missing cached config hides the beauty entry, the same as any showBeauty value other
        // than 1.
        binding.effectIv.visibility = if (cfg?.showBeauty == 1) View.VISIBLE else View.GONE

        // The call starts with the activity as its context before the popup is dismissed.
        binding.btnAudioCall.setOnClick(false) {
            call(false)
            dismiss()
        }
        binding.btnVideoCall.setOnClick(false) {
            call(true)
            dismiss()
        }

        binding.privacyOne.setOnClick(false) {
            NavigationHelper.openWebPage(H5Urls.getPlatformCivilizationUrl(), false)
        }

        binding.privacyTwo.setOnClick(false) {
            NavigationHelper.openWebPage(H5Urls.getPreventScamUrl(), false)
        }


        // The flag is captured by the invite listeners below and stays false until the invite info
        // arrives with status 1, so a tap before the response shows the VIP prompt.
        var hasVip = false
        //邀请通话
        CoroutineLauncher.launch(this@CallDialog.lifecycleScope, {
            inviteRepo.getInviteInfo()
        }, onSuccess = { response ->
            if (response.isSuccess) {
                // The labels appear only for a successful response with non-null data; otherwise
                // they keep their layout state.
                response.data?.let { data ->
                    binding.tvVideoVipUse.visibility = View.VISIBLE
                    binding.tvAudioVipUse.visibility = View.VISIBLE

                    // Any status other than 1 shows the unavailable background and leaves the
                    // label text unchanged.
                    if (data.status != 1) {
                        binding.tvVideoVipUse.background =
                            ContextCompat.getDrawable(
                                this@CallDialog.context,
                                R.drawable.vip_use_bg_unavailable
                            )
                        binding.tvAudioVipUse.background =
                            ContextCompat.getDrawable(
                                this@CallDialog.context,
                                R.drawable.vip_use_bg_unavailable
                            )
                    } else {
                        hasVip = true
                        binding.tvVideoVipUse.background =
                            ContextCompat.getDrawable(this@CallDialog.context, R.drawable.vip_use_bg_available)
                        binding.tvAudioVipUse.background =
                            ContextCompat.getDrawable(this@CallDialog.context, R.drawable.vip_use_bg_available)
                        binding.tvVideoVipUse.text = "今日剩${data.lessInviteCall}次"
                        binding.tvAudioVipUse.text = "今日剩${data.lessInviteCall}次"
                    }
                }
            }
        })

        // The config is read again for each invite entry; a null config or a false flag leaves the
        // entry's layout visibility as it is, with no click listener.
        val cfg2 = CommonConfigManager.getCachedAppConfig()
        if (cfg2?.isVideoFee == true) {
            binding.inviteLayoutVideoCall.visibility = View.VISIBLE
            binding.inviteLayoutVideoCall.setOnClickListener {
                if (hasVip) {
                    // Video invites send type 2 and audio invites send type 1.
                    sendInvite(2)
                } else {
                    showVipDialog()
                }
            }
        }

        val cfg3 = CommonConfigManager.getCachedAppConfig()
        if (cfg3?.isAudioFee == true) {
            binding.inviteLayoutAudioCall.visibility = View.VISIBLE
            binding.inviteLayoutAudioCall.setOnClickListener {
                if (hasVip) {
                    sendInvite(1)
                } else {
                    showVipDialog()
                }
            }
        }
    }

    /**
     * Every call from here uses the profile-view source, the USER_DETAIL_GO front page and an
     * empty extra.
     */
    fun call(isVideo: Boolean) {
        CallManager.instance.startCall(
            activity,
            isVideo,
            bean.uid,
            bean.nickname,
            bean.avatar,
            TTCallSourceType.profileView,
            frontPage = BuyDiamondDialogFrontPage.USER_DETAIL_GO.frontPage,
            extra = ""
        )
    }

    /**
     * Only the right button has an action here: it routes to the VIP page and also closes this
     * call popup.
     */
    fun showVipDialog() {
        BaseDialog.show(
            activity,
            title = "提示",
            content = "邀请通话功能仅VIP可使用，是否前往开通VIP?",
            leftStr = "关闭页面", rightStr = "立即前往",
            isLeftShow = true,
            isRightShow = true,
            onRightClick = {
                RouteNavigator.navigate("/mine/vip")
                dismiss()
            })
    }

    /**
     * The popup closes only on a successful response; on a failure it stays open and nothing is
     * shown from this code.
     */
    fun sendInvite(type: Int) {
        CoroutineLauncher.launch(this@CallDialog.lifecycleScope, {
            inviteRepo.invite(bean.uid, type)
        }, onSuccess = { response ->
            if (response.isSuccess) {
                AppToast.show("已发送邀请")
                dismiss()
            }
        })
    }
}
