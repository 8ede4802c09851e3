/*
 * Shows a centred top-up prompt whose only entry point here is the companion show(), which turns
 * off dismissal on outside touch. onCreate binds the layout and sets the task link, the first
 * top-up banner and the VIP link from UserManager and cached config state. Each click handler
 * dismisses the popup and routes elsewhere. The top-up path waits on an asynchronous recharge-type
 * load before choosing the native or web payment page.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.view.View
import app.common.ResourceUtils
import click.setOnClick
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.BuyDiamondViewFrontPage
import com.lxj.xpopup.core.CenterPopupView
import app.user.ActivityStack
import app.user.CommonConfigManager
import app.user.NavigationHelper
import app.user.UserManager
import app.config.H5Urls
import com.hefeizhigang.banai.R
import app.route.RouteNavigator
import com.lxj.xpopup.XPopup
import zg.TopupBinding
import app.common.dialogWidth

/**
 * fromPage is read only by the native top-up route, where it is passed as INFO_KEY.
 */
class TopupDialog(context: Context, var fromPage: String = BuyDiamondViewFrontPage.UNKNOWN_GO.frontPage) : CenterPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val binding = TopupBinding.bind(popupImplView)
        val userManager = UserManager.getInstance()
        // The task link is hidden only when a premium or live flag is set and the current activity
        // is also busy or in a call.
        if (userManager.isPremiumFlag || userManager.isLiveOnFlag) {
            if (ActivityStack.current.isBusy || ActivityStack.current.isInCall) {
                binding.taskTv.visibility = GONE
            }
        }
        if (!userManager.isMale) {
            binding.taskTv.text = "免费赚金币"
        }
        val bean = userManager.userInfo
        // A null userInfo hides the banner, but loadImage is still called with null.
        binding.firstTopupIv.visibility = if (bean != null && bean.isFirstTopup) VISIBLE else GONE
        binding.firstTopupIv.loadImage(bean?.firstRechargeBanner)
        binding.taskTv.setOnClick(block = this::onTaskClick)
        // The popup spans the full screen width (getPopupWidth), while the visible content is
        // narrowed to dialogWidth.
        binding.contentLayout.layoutParams.width = context.dialogWidth()
        binding.topupButton.setOnClick(block = this::onTopupClick)
        binding.cancelButton.setOnClick(block = this::onCancelClick)
        // A null cached config leaves the VIP link at its layout default.
        if (!userManager.isVip) {
            val appConfig = CommonConfigManager.getCachedAppConfig()
            if (appConfig?.isChatFee == true) {
                binding.goBuyVip.visibility = VISIBLE
                binding.goBuyVip.setOnClick(block = this::onVipClick)
            }
        }
    }

    private fun onTaskClick(view: View) {
        dismiss()
        NavigationHelper.openWebPageTranslucent(H5Urls.taskUrl)
    }

    private fun onTopupClick(view: View) {
        dismiss()
        // The popup is already dismissed before this callback runs; nativePay 1 opens the native
        // page and any other value opens the web page.
        CommonConfigManager.loadRechargeType {
            // Native top-up page when enabled, otherwise the web recharge page
            when (it.nativePay) {
                1 -> RouteNavigator.to("/wallet/topup") {
                    withString("INFO_KEY", fromPage)
                }
                else -> NavigationHelper.openWebPageTranslucent(H5Urls.xtyRechargeUrl)
            }
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onVipClick(view: View) {
        RouteNavigator.to("/mine/vip")
        dismiss()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_topup
    }

    override fun getPopupWidth(): Int {
        return ResourceUtils.getScreenWidth(context)
    }

    companion object {
        fun show(context: Context, fromPage: String = BuyDiamondViewFrontPage.UNKNOWN_GO.frontPage) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(TopupDialog(context, fromPage))
                .show()
        }
    }
}
