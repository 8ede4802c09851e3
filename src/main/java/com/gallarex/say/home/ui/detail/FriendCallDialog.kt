/*
 * Shows a bottom popup for calling the user in bean, which loads its layout from getImplLayoutId
 * and wires everything in onCreate. onCreate starts two separate requests on lifecycleScope: one
 * fills in the service price and the video guide, and the other reads invite info and sets the
 * local hasVip flag. The invite row appears only when the cached app config enables it. Its click
 * reads hasVip, so it either sends an invite or shows the VIP prompt. The call button only runs
 * the caller's call lambda and leaves closing the popup to that caller.
 */
package com.gallarex.say.home.ui.detail

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import databinding.FriendCallBinding
import app.config.H5Urls
import entertain.EntertainRepo
import app.route.RouteNavigator
import app.user.ActivityStack
import app.user.CommonConfigManager
import app.user.NavigationHelper
import app.user.RouteDispatcher
import repository.InviteRepo
import click.ClickUtil
import launcher.CoroutineLauncher
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.net.entity.HomeEntertainmentUser
import com.gallarex.say.common.util.AppToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.hefeizhigang.banai.R

/**
 * 召集好友通话弹窗
 *
 * 功能说明：
 * - 展示召集好友通话的相关信息和操作选项
 * - 显示电话服务费用信息
 * - 提供两个自定义选项按钮（可跳转到指定页面）
 * - 支持发起通话操作
 *
 */
class FriendCallDialog(
    context: Context,
    val bean: HomeEntertainmentUser,
    val call: () -> Unit
) : BottomPopupView(context) {
    // 懒加载 Repo
    private val repo: EntertainRepo by lazy { EntertainRepo() }
    /**
     * Created on first use and shared by the invite-info request in onCreate and by invite().
     */
    private val inviteRepo by lazy { InviteRepo() }

    companion object {
        /**
         * Wraps a new instance in a default XPopup builder, so the caller supplies only the user
         * and the call action.
         */
        fun show(context: Context, bean: HomeEntertainmentUser, call: () -> Unit) {
            XPopup.Builder(context)
                .asCustom(FriendCallDialog(context, bean, call))
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // popupImplView holds the layout from getImplLayoutId and exists only after
        // super.onCreate, so the bind must follow that call.
        val binding = FriendCallBinding.bind(popupImplView)

        // 使用ClickUtil设置提示点击监听器
        ClickUtil.setOnClick(binding.hintView, click = { RouteDispatcher.requestCameraPermission() })

        // 获取服务价格信息
        CoroutineLauncher.launch(
            scope = lifecycleScope,
            block = { repo.fetchEntertainInfo(bean.userId) },
            onSuccess = { apiResponse ->
                // 请求成功且数据不为空时更新价格显示
                if (apiResponse.isSuccess) {
                    // If data or info is null, or isSuccess is false, the price text and guide
                    // visibility keep their layout defaults.
                    apiResponse.data?.let {
                        it.info?.let { callServiceInfo ->
                            binding.priceText.text = callServiceInfo.price
                            // 根据视频说明是否存在决定视频引导提醒的可见性
                            binding.tvVideGuide.visibility =
                                if (callServiceInfo.videoCardDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
                        }
                    }
                }
            }
        )
        // 设置发起通话按钮点击监听器
        binding.callButton.setOnClickListener {
            // 执行通话回调
            call()
        }

        // 设置第一个自定义选项点击监听器
        binding.firstOption.setOnClickListener {
            // Both options open a web page from H5Urls and leave this popup open.
            NavigationHelper.openWebPage(H5Urls.getPlatformCivilizationUrl(), false)
        }

        // 设置第二个自定义选项点击监听器
        binding.secondOption.setOnClickListener {
            NavigationHelper.openWebPage(H5Urls.getPreventScamUrl(), false)
        }

        // ========== 视频通话邀请功能 ==========
        
        // 标记用户是否为VIP会员
        var hasVip = false
        // 获取用户VIP邀请通话权限信息
        CoroutineLauncher.launch(
            scope = lifecycleScope,
            block = { inviteRepo.getInviteInfo() },
            onSuccess = { apiResponse ->
                // 请求成功且数据不为空时更新VIP信息
                if (apiResponse.isSuccess) {
                    // The VIP label becomes visible only after a successful response with data. On
                    // failure it keeps its layout state and hasVip stays false.
                    apiResponse.data?.let {
                        // 显示VIP状态文本
                        binding.tvVipUse.visibility = View.VISIBLE

                        // 根据VIP状态设置不同的背景和内容
                        if (it.status != 1) {
                            // 非VIP用户
                            binding.tvVipUse.background =
                                ContextCompat.getDrawable(context, R.drawable.bg_vip_use_normal)
                        } else {
                            // VIP用户，使用VIP背景并显示剩余邀请次数
                            hasVip = true
                            // Only status 1 counts as VIP. Any other value, including 0 or an
                            // unknown code, takes the normal background.
                            binding.tvVipUse.background =
                                ContextCompat.getDrawable(context, R.drawable.bg_vip_use_active)
                            // For example, lessInviteCall 3 gives the text 今日剩3次.
                            binding.tvVipUse.text = "今日剩${it.lessInviteCall}次"
                        }
                    }
                }
            }
        )
        // 检查应用配置，判断是否开放视频邀请功能
        val appConfig = CommonConfigManager.getCachedAppConfig()
        // A missing cached config or a null isVideoFee both count as false, so the invite row
        // stays hidden.
        val showInviteFun = appConfig?.isVideoFee == true
        if (showInviteFun) {
            // 显示邀请功能布局并设置点击监听器
            binding.inviteLayoutCall.visibility = View.VISIBLE
            binding.inviteLayoutCall.setOnClickListener {
                // The lambda captures the hasVip variable itself, so it reads the value at click
                // time. A click before the invite-info request succeeds therefore shows the VIP
                // prompt.
                if (hasVip) {
                    // VIP用户直接发送邀请
                    invite()
                } else {
                    // 非VIP用户显示VIP开通提示弹窗
                    showVipDialog()
                }
            }
        }


    }

    /**
     * 显示VIP开通提示弹窗
     * 当非VIP用户尝试使用视频邀请功能时显示
     * 提供跳转到VIP开通页面的选项
     */
    fun showVipDialog() {
        // The prompt is attached to the current activity from ActivityStack rather than to this
        // popup's context. It is skipped silently when there is no activity or when that activity
        // is finishing or destroyed.
        val activity = ActivityStack.getInstance().currentActivity() ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        // Only the confirm path navigates to the VIP page and also dismisses this call popup.
        BaseDialog.show(
            activity,
            "提示",
            "邀请通话功能仅VIP可使用，是否前往开通VIP?",
            "关闭页面",
            "立即前往",
            cancelVisible = true,
            isCancelable = true,
            okListener = {
                RouteNavigator.navigate("/mine/vip")
                dismiss()
            }
        )
    }

    /**
     * 发送VIP通话邀请
     * 向被邀请用户发送视频通话邀请请求
     */
    fun invite() {
        // The request runs in this popup's lifecycleScope. When the response is not a success,
        // nothing is shown and the popup stays open.
        CoroutineLauncher.launch(
            scope = lifecycleScope,
            block = { inviteRepo.invite(bean.userId, 2) },
            onSuccess = { apiResponse ->
                // 邀请发送成功后显示提示并关闭弹窗
                if (apiResponse.isSuccess) {
                    AppToast.show("已发送邀请")
                    // The popup closes only after a successful invite, right after the toast.
                    dismiss()
                }
            }
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.friend_call
    }
}
