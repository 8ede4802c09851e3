package com.gallarex.say.im.view

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import banner.RouterClickSpan
import app.config.H5Urls
import app.user.NavigationHelper
import app.videochat.VideoChatRepository
import com.gallarex.say.common.dialog.BuyDiamondListDialog
import com.gallarex.say.common.net.entity.BuyDiamondDialogFrontPage
import com.gallarex.say.common.net.entity.BuyDiamondDialogType
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.common.net.entity.RechargeType
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.im.databinding.ItemCallTipBinding
import q8.e_2
import video.VideoManager
import com.hefeizhigang.banai.R
import java.lang.reflect.Modifier

class VideoChatActivity {

    /**
     * Every item and position maps to the one layout given at construction.
     */
    private class InterfaceTypeResolver(private val layoutId: Int) : Function2<Any, Int, Int> {
        override fun invoke(p1: Any, p2: Int): Int = layoutId
    }

    /**
     * Same single-layout mapping as InterfaceTypeResolver, used for concrete model classes.
     */
    private class ClassTypeResolver(private val layoutId: Int) : Function2<Any, Int, Int> {
        override fun invoke(p1: Any, p2: Int): Int = layoutId
    }

    private fun applyText(activity: VideoChatActivity, text: String) {
        activity.binding.tvStatus.setText(text)
    }

    private fun hideWarning(activity: VideoChatActivity) {
        activity.binding.clWarning.visibility = View.GONE
        // The flag records that the user dismissed the warning, separately from its visibility.
        activity.warningDismissed = true
    }

    private object MessageListSetup : Function2<e_2, RecyclerView, Unit> {
        override fun invoke(setup: e_2, it: RecyclerView) {
            val layoutId = R.layout.item_call_tip
            // Interface models are registered separately from concrete model classes
            if (Modifier.isInterface(ImMessageInfo::class.java.modifiers)) {
                setup.y(ImMessageInfo::class.java, InterfaceTypeResolver(layoutId))
            } else {
                setup.y0().put(ImMessageInfo::class.java, ClassTypeResolver(layoutId))
            }
            // The binder is set after the layout mapping so each ImMessageInfo row is bound with
            // ItemCallTipBinding.
            setup.G0(CallTipBind)
        }
    }

    private object CallTipBind : Function1<e_2.a_2, Unit> {
        override fun invoke(holder: e_2.a_2) {
            val info = holder.s() as ImMessageInfo
            // The item binding is created reflectively on first bind and cached on the holder
            val binding = holder.v() as ItemCallTipBinding? ?: run {
                val inflated = ItemCallTipBinding::class.java
                    .getMethod("a", View::class.java)
                    .invoke(null, holder.itemView) as ItemCallTipBinding
                holder.z(inflated)
                inflated
            }
            val customBean = info.customBean
            // Text is set only for route type 1; otherwise tvContent is left unchanged.
            if (customBean != null && customBean.routeType == 1) {
                val title = customBean.title
                val builder = SpannableStringBuilder(title)
                val routers = customBean.routers
                if (routers != null) {
                    for (router in routers) {
                        val subStr = router.text
                        // The contains check keeps indexOf from returning -1, so setSpan never
                        // receives a negative start.
                        if (subStr != null && title.contains(subStr)) {
                            // Only the first occurrence gets a span: with title "Tap here, here"
                            // and text "here", indices 4 to 8 become clickable and the second
                            // "here" stays plain.
                            val startPos = title.indexOf(subStr)
                            val span = RouterClickSpan(router.router, router.textColor)
                            builder.setSpan(span, startPos, startPos + subStr.length, 17)
                        }
                    }
                }
                // Without LinkMovementMethod the TextView does not pass taps to the
                // RouterClickSpan ranges.
                binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
                binding.tvContent.setText(builder)
            }
        }
    }

    private object ReportAction : Function0<Unit> {
        override fun invoke() {
            VideoManager.reportVideo()
        }
    }

    private object RechargeRouteAction : Function1<RechargeType, Unit> {
        override fun invoke(it: RechargeType) {
            // Only nativePay == 1 opens the in-app diamond dialog; any other value goes to the web
            // recharge page.
            if (it.nativePay == 1) {
                BuyDiamondListDialog.show(
                    2,
                    BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage,
                    BuyDiamondDialogType.VIDEO.type,
                )
            } else {
                NavigationHelper.instance.openUrl(
                    H5Urls.instance.getXtyRechargeUrl(),
                )
            }
        }
    }

    private object NativePayRouteAction : Function1<RechargeType, Unit> {
        override fun invoke(it: RechargeType) {
            if (it.nativePay == 1) {
                BuyDiamondListDialog.show(
                    2,
                    BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage,
                    BuyDiamondDialogType.VIDEO.type,
                )
            } else {
                // Unlike RechargeRouteAction, this tells the user why the recharge page opens.
                AppToast.show("钻石不足，请充值")
                NavigationHelper.instance.openUrl(
                    H5Urls.instance.getXtyRechargeUrl(),
                )
            }
        }
    }

    private object RepositoryFactory : Function0<VideoChatRepository> {
        override fun invoke(): VideoChatRepository = VideoChatRepository()
    }
}
