/*
 * Shows one audio or video call that VideoManager holds as shared state, and follows it from the
 * launch extra to hang-up. initView reads the call, registers this screen as VideoManager's
 * listener, opens the call and then draws it once. After that, VideoManager calls onCallChanged to
 * redraw and onCallFinished to close the screen. The tip list shows VideoManager.messages, and the
 * low-balance banner is fed by LiveEventBus until the user closes it. onDestroy undoes initView's
 * registration and counter and hangs up if this screen is still the listener.
 */
package com.gallarex.say.im.view

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import span.RouterSpan
import app.config.H5Urls
import app.route.RouteNavigator
import app.user.CommonConfigManager
import app.user.NavigationHelper
import app.videochat.VideoChatRepository
import com.alibaba.android.arouter.facade.annotation.Route
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.extension.loadPortrait
import com.gallarex.say.common.net.entity.AudioVideoCallBean
import com.gallarex.say.common.dialog.BuyDiamondListDialog
import com.gallarex.say.common.net.entity.BuyDiamondDialogFrontPage
import com.gallarex.say.common.net.entity.BuyDiamondDialogType
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.common.net.entity.RechargeType
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.im.databinding.ActivityVideoChatBinding
import com.gallarex.say.im.databinding.ItemCallTipBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import video.BaseVideoManager
import video.VideoManager
import com.hefeizhigang.banai.R
import java.lang.reflect.Modifier

/**
 * The video call screen (/video/chat, the call as the AudioVideoCallBean extra INFO_KEY; type 1 a
 * call out, 2 a call to answer). VideoManager runs the call; this screen shows where it stands:
 * the peer, the state or the talk time, answer/refuse or hang up, report, the beauty panel, and
 * the recharge warning when the balance runs low (socket 1002).
 */
@Route(path = "/video/chat")
open class VideoChatActivity : BaseActivity<ActivityVideoChatBinding>(), BaseVideoManager.CallListener {

    /** The warning was closed by the user (it stays closed for this call). */
    var warningDismissed = false

    /**
     * Overridable switch: when false, initView skips the beauty engine and local preview and hides
     * tvBeauty, and onCallChanged shows the audio invite text instead of the video one.
     */
    open val isVideo = true

    override fun createBinding(): ActivityVideoChatBinding = ActivityVideoChatBinding.inflate(layoutInflater)

    override fun initView() {
        // The increment comes before the extra is checked, so an early finish() still reaches
        // onDestroy, whose decrement keeps the count even.
        VideoManager.screens++
        val bean = intent.getParcelableExtra<AudioVideoCallBean>(RouteNavigator.INFO_KEY)
        // A call without a peer id is not opened, and this screen never becomes the listener, so
        // onDestroy will not hang anything up.
        if (bean == null || bean.userId.isNullOrEmpty()) {
            finish()
            return
        }
        binding.tvTitle.text = bean.nickname
        binding.ivAvatar.loadPortrait(bean.faceUrl)
        binding.rvTip.linear().setup { AdapterSetup(this, it) }
        // The adapter shows VideoManager's message list itself, so tips added there show up in
        // this list.
        binding.rvTip.models = VideoManager.messages
        // The listener must be set before open() so that state changes raised by opening the call
        // reach onCallChanged.
        VideoManager.listener = this
        VideoManager.open(bean, isVideo)
        if (isVideo) {
            VideoManager.initFaceUnity(binding.faceUnityView)
            VideoManager.videoEngine()?.startPreview(binding.textureLocal)
        } else {
            binding.tvBeauty.visibility = View.GONE
        }
        // Draws the starting state directly, since open() may not report a change right away.
        onCallChanged()
    }

    override fun initListener() {
        binding.btnAnswer.setOnClickListener { VideoManager.answer() }
        binding.btnRefuse.setOnClickListener { VideoManager.refuse() }
        binding.btnHangup.setOnClickListener { VideoManager.finishCall(true) }
        binding.tvReport.setOnClickListener { ReportAction() }
        binding.tvBeauty.setOnClickListener {
            binding.faceUnityView.visibility = if (binding.faceUnityView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // The banner tap first loads the recharge type, and NativePayRouteAction then picks the
        // in-app dialog or the web page.
        binding.tvWarning.setOnClickListener { CommonConfigManager.loadRechargeType(NativePayRouteAction) }
        binding.tvWarningClose.setOnClickListener { HideWarningTask(this).run() }
        // The observer is tied to this activity's lifecycle. Each message replaces the banner text
        // and shows it again unless the user closed it earlier during this screen's life.
        LiveEventBus.get<String>("IM_AUDIO_VIDEO_CALL_FEW_MINUTE").observe(this) { msg ->
            if (!warningDismissed) {
                binding.tvWarning.text = msg
                binding.clWarning.visibility = View.VISIBLE
            }
        }
    }

    override fun onCallChanged() {
        // With no call held, the buttons and status text keep whatever they last showed.
        val type = VideoManager.callBean()?.type ?: return
        // Type 2 (incoming) shows answer and refuse. Any other type shows only hang up.
        binding.btnAnswer.visibility = if (type == 2) View.VISIBLE else View.GONE
        binding.btnRefuse.visibility = if (type == 2) View.VISIBLE else View.GONE
        binding.btnHangup.visibility = if (type == 2) View.GONE else View.VISIBLE
        // Once a call is neither 1 nor 2, the status shows the talk time as minutes and seconds,
        // for example 125 gives "02:05". Minutes above 99 print with three digits.
        val text = when (type) {
            1 -> getString(R.string.call_waiting)
            2 -> getString(if (isVideo) R.string.call_invite_video else R.string.call_invite_audio)
            else -> VideoManager.callDuration().let { "%02d:%02d".format(it / 60, it % 60) }
        }
        applyText(this, text)
    }

    override fun onCallFinished() {
        finish()
    }

    /**
     * Runs for every exit: back, finish from onCallFinished, or the early finish in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The identity check means only the screen that is still VideoManager's listener clears it
        // and ends the call. A screen whose listener was replaced leaves the call alone.
        if (VideoManager.listener === this) {
            VideoManager.listener = null
            // Leaving the screen (back) while the call goes on hangs it up.
            VideoManager.finishCall(true)
        }
        // The counter and the state reset run even when this screen was not the listener.
        VideoManager.screens--
        VideoManager.resetState()
    }

    /**
     * Static setter for the banner flag, so Java code can set it without the Kotlin property.
     */
    companion object {
        @JvmStatic
        fun setWarningDismissed(activity: VideoChatActivity, dismissed: Boolean) {
            activity.warningDismissed = dismissed
        }
    }

    /**
     * Maps every model and position to the same layout id. It is the resolver form used when the
     * model type is an interface.
     */
    private class InterfaceTypeResolver(private val layoutId: Int) : Function2<Any, Int, Int> {
        override fun invoke(p1: Any, p2: Int): Int = layoutId
    }

    /**
     * Same constant mapping, stored directly in typePool when the model type is a class.
     */
    private class ClassTypeResolver(private val layoutId: Int) : Function2<Any, Int, Int> {
        override fun invoke(p1: Any, p2: Int): Int = layoutId
    }

    /**
     * Writes the status line. onCallChanged passes its own activity, so the argument is normally
     * this.
     */
    private fun applyText(activity: VideoChatActivity, text: String) {
        activity.binding.tvStatus.setText(text)
    }

    /**
     * Hides the banner and sets the flag so later low-balance messages do not show it again.
     */
    private fun hideWarning(activity: VideoChatActivity) {
        activity.binding.clWarning.visibility = View.GONE
        activity.warningDismissed = true
    }

    /**
     * Registers ImMessageInfo rows with item_call_tip and binds them through CallTipBind.
     */
    private object MessageListSetup : Function2<BindingAdapter, RecyclerView, Unit> {
        override fun invoke(setup: BindingAdapter, it: RecyclerView) {
            val layoutId = R.layout.item_call_tip
            // Interface models are registered separately from concrete model classes
            if (Modifier.isInterface(ImMessageInfo::class.java.modifiers)) {
                // addInterfaceType is a BindingAdapter extension, so it is called inside
                // with(setup).
                with(setup) { ImMessageInfo::class.java.addInterfaceType(InterfaceTypeResolver(layoutId)) }
            } else {
                setup.typePool.put(ImMessageInfo::class.java, ClassTypeResolver(layoutId))
            }
            setup.onBind(CallTipBind)
        }
    }

    /**
     * Draws a single tip row: plain route-type-1 titles with tappable RouterSpan ranges.
     */
    private object CallTipBind : Function1<BindingAdapter.BindingViewHolder, Unit> {
        override fun invoke(holder: BindingAdapter.BindingViewHolder) {
            val info = holder.getModel<ImMessageInfo>()
            // The item binding is created reflectively on first bind and cached on the holder
            val binding = holder.viewBinding as ItemCallTipBinding? ?: run {
                val inflated = ItemCallTipBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as ItemCallTipBinding
                holder.viewBinding = inflated
                inflated
            }
            // A null customBean or any routeType other than 1 leaves the row empty.
            val customBean = info.customBean
            // Text is set only for route type 1; otherwise tvTip is left empty, not showing the
            // text of a message the recycled row was bound to before.
            binding.tvTip.text = null
            if (customBean != null && customBean.routeType == 1) {
                val title = customBean.title
                // Spans are set on a builder copied from the title, so the original string stays
                // unchanged.
                val builder = SpannableStringBuilder(title)
                val routers = customBean.routers
                if (routers != null) {
                    for (router in routers) {
                        val subStr = router.text
                        if (subStr != null && title.contains(subStr)) {
                            // Only the first match is linked. For example, the title "Recharge
                            // now" with router text "Recharge" gets a span over 0 to 8, and later
                            // repeats of that text stay plain.
                            val startPos = title.indexOf(subStr)
                            val span = RouterSpan(router.router, router.textColor)
                            // INCLUSIVE_EXCLUSIVE lets text inserted at the start of the range
                            // take the span, but not text inserted at its end.
                            builder.setSpan(span, startPos, startPos + subStr.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }
                }
                // Without LinkMovementMethod the TextView does not pass taps to the
                // RouterSpan ranges.
                binding.tvTip.movementMethod = LinkMovementMethod.getInstance()
                binding.tvTip.setText(builder)
            }
        }
    }

    private object ReportAction : Function0<Unit> {
        override fun invoke() {
            VideoManager.reportVideo()
        }
    }

    /**
     * Chooses recharge by the server flag: nativePay 1 opens the video diamond dialog, and any
     * other value opens the web recharge URL.
     */
    private object RechargeRouteAction : Function1<RechargeType, Unit> {
        override fun invoke(it: RechargeType) {
            if (it.nativePay == 1) {
                BuyDiamondListDialog.show(
                    2,
                    BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage,
                    BuyDiamondDialogType.VIDEO.type,
                )
            } else {
                NavigationHelper.instance.openUrl(
                    H5Urls.instance.xtyRechargeUrl,
                )
            }
        }
    }

    /**
     * Same choice as RechargeRouteAction, but before opening the web page it shows a toast about a
     * low diamond balance. This is the action the banner tap uses.
     */
    private object NativePayRouteAction : Function1<RechargeType, Unit> {
        override fun invoke(it: RechargeType) {
            if (it.nativePay == 1) {
                BuyDiamondListDialog.show(
                    2,
                    BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage,
                    BuyDiamondDialogType.VIDEO.type,
                )
            } else {
                AppToast.show("钻石不足，请充值")
                NavigationHelper.instance.openUrl(
                    H5Urls.instance.xtyRechargeUrl,
                )
            }
        }
    }

    /**
     * Creates a new VideoChatRepository on each call, so nothing is shared between calls.
     */
    private object RepositoryFactory : Function0<VideoChatRepository> {
        override fun invoke(): VideoChatRepository = VideoChatRepository()
    }
}
