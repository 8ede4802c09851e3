package app.chat.vm

import android.content.Context
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.dialog.BasePermissionRefusedDialog
import com.gallarex.say.common.dialog.BuyDiamondListDialog
import com.gallarex.say.common.dialog.BuyVipDialog
import com.gallarex.say.common.net.entity.AudioVideoCallBean
import com.gallarex.say.common.net.entity.BuyDiamondDialogFrontPage
import com.gallarex.say.common.net.entity.BuyDiamondDialogType
import com.gallarex.say.common.net.entity.ImBean
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.common.net.entity.RechargeType
import com.gallarex.say.common.net.entity.TTCallSourceType
import com.gallarex.say.common.util.AppToast
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import app.common.PermissionUtils
import app.config.H5Urls
import app.chat.adapter.MessageListAdapter
import com.hefeizhigang.banai.R
import app.route.RouteNavigator
import app.user.ActivityStack
import app.user.CallManager
import app.user.CommonConfigManager
import app.user.ImNotifier
import app.user.NavigationHelper
import app.user.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 消息页面ViewModel
 *
 * 核心职责:
 * - 维护本页依赖的 LiveData 数据模型
 * - 处理本页用户交互、数据刷新和导航前置逻辑
 */
class MessageViewModel : BaseBlankViewModel(){
//    私信消息体
    val messageInfoLiveData = MutableLiveData<ImMessageInfo>()

//    120010 实名认证提示是否已弹出
    private var isKickedOffline = false
//    120006 提示是否已弹出
    private var proximityState = false
    //    120011 认证提示是否已弹出
    private var isSignExpired = false

    /**
     * Set from outside this class and read when starting a call for the peer's nickname and
     * avatar.
     */
    var currentUser: ImBean? = null

    /**
     * 发送消息回调处理 - 成功时更新消息状态，失败时按错误码提示
     */
    class SendMessageCallback(
        private val viewModel: MessageViewModel,
        private val info: ImMessageInfo,
        private val dailyExpression: Int,
        private val showSafetyHint: Boolean
    ) : V2TIMSendCallback<V2TIMMessage> {
        override fun onSuccess(message: V2TIMMessage?) {
            // LiveData.value may only be set on the main thread, so the SDK callback switches to
            // Dispatchers.Main before updating.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                info.status = 2
                info.innerChatDailyExpression = dailyExpression
                // The same info instance is reposted with status 2 and the expression count passed
                // in at construction.
                viewModel.messageInfoLiveData.value = info
            }
        }

        /**
         * Logged for every error code, whether or not a case below handles it.
         */
        override fun onError(code: Int, desc: String?) {
            Log.i("im", "msg error $code || $desc")
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                when (code) {
                    120001 -> AppToast.show(
                        BaseApplication.instance.getString(R.string.chat_message_only_one)
                    )
                    120002 -> AppToast.show(
                        BaseApplication.instance.getString(R.string.maximum_number)
                    )
                    120003 -> AppToast.show(
                        BaseApplication.instance.getString(R.string.title_sign)
                    )
                    //付费
                    120004 -> {
                        // VIP users always go to recharge. Non-VIP users get the VIP dialog only
                        // when the cached config exists and marks chat as paid. A missing config
                        // falls back to the same recharge flow.
                        if (UserManager.instance.isVip()) {
                            CommonConfigManager.loadRechargeType { rechargeType: RechargeType ->
                                // 检查是否需要使用原生支付（rechargeType == 1 表示原生支付）
                                val nativePayEnabled = rechargeType.nativePay == 1
                                // Only nativePay == 1 opens the native dialog; any other value,
                                // including 0, opens the H5 page.
                                if (nativePayEnabled) {
                                    // 使用原生支付对话框
                                    BuyDiamondListDialog.show(
                                        frontPage = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage,
                                        type = BuyDiamondDialogType.CHAT.type
                                    )
                                } else {
                                    // 使用H5充值页面
                                    AppToast.show("钻石不足，请充值")
                                    NavigationHelper.openWebPageTranslucent(
                                        H5Urls.xtyRechargeUrl
                                    )
                                }
                            }
                        } else {
                            val config = CommonConfigManager.cachedAppConfig
                            if (config != null && config.isChatFee) {
                                val activity = ActivityStack.instance.currentActivity
                                // With no current activity nothing is shown, and the message is
                                // still marked failed below.
                                activity?.let { BuyVipDialog.show(it) }
                            } else {
                                CommonConfigManager.loadRechargeType { rechargeType: RechargeType ->
                                    // 检查是否需要使用原生支付（rechargeType == 1 表示原生支付）
                                    val nativePayEnabled = rechargeType.nativePay == 1
                                    if (nativePayEnabled) {
                                        // 使用原生支付对话框
                                        BuyDiamondListDialog.show(
                                            frontPage = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage,
                                            type = BuyDiamondDialogType.CHAT.type
                                        )
                                    } else {
                                        // 使用H5充值页面
                                        AppToast.show("钻石不足，请充值")
                                        NavigationHelper.openWebPageTranslucent(
                                            H5Urls.xtyRechargeUrl
                                        )
                                    }
                                }
                            }
                        }
                    }
                    120005 ->  {
                        AppToast.show("对方暂不支持发送消息")
                    }
                    120006 -> {
                        // The flag lives on the ViewModel, so the 120006 dialog appears at most
                        // once per ViewModel instance.
                        if (!viewModel.proximityState) {
                            viewModel.proximityState = true
                            viewModel.showTipDialog(
                                msg = null,
                                exitType = 120006
                            )
                        }
                    }
                    120008 -> {
                        // A non-empty server description takes priority. Null or "" falls back to
                        // the fixed text, and 120013 and 120014 follow the same rule.
                        if (desc.isNullOrEmpty()) {
                            AppToast.show("对方账号涉嫌违规，无法发送消息")
                        } else {
                            AppToast.show(desc)
                        }
                    }
                    //需要实名认证
                    120010 -> {
                        if (showSafetyHint) {
                            // Shown at most once per ViewModel, because the flag is never reset
                            // here. When showSafetyHint is false the flag stays unset, so a later
                            // send with the hint enabled can still show it.
                            if (!viewModel.isKickedOffline) {
                                viewModel.isKickedOffline = true
                                viewModel.showTipDialog(
                                    exitType = 120010,
                                    msg = "检测到你的账户存在安全问题，为保证正常使用请立即完成实名认证"
                                )
                            }
                        }
                    }
                    //认证后收益翻倍提示
                    120011 -> {
                        if (!viewModel.isSignExpired) {
                            // The flag is set only when a current activity exists. With no
                            // activity, nothing is consumed and a later 120011 can still show the
                            // dialog.
                            ActivityStack.instance.currentActivity?.let { activity ->
                                viewModel.isSignExpired = true
                                BaseDialog.show(
                                    activity = activity,
                                    title = "认证后收益翻倍",
                                    content = "现在收益为最低档位，认证后收益才能翻倍哦",
                                    leftBtnText = "",
                                    rightBtnText = "去认证",
                                    isGone = false,
                                    onRightClick = {
                                        RouteNavigator.navigate("/mine/realCenter", 1)
                                    },
                                    onDismissClick = {
                                        viewModel.handleErrorCode(120011)
                                    }
                                )
                            }
                        }
                    }
                    120012 -> AppToast.show("今日主动发起私信数量已达上限")
                    120013 -> {
                        if (desc.isNullOrEmpty()) {
                            AppToast.show("账号存在风险，无法使用该功能")
                        } else {
                            AppToast.show(desc)
                        }
                    }
                    120014 -> {
                        if (desc.isNullOrEmpty()) {
                            AppToast.show("本账号涉嫌违规，无法发送消息")
                        } else {
                            AppToast.show(desc)
                        }
                    }
                }

                // Runs after every branch, including codes with no case above. Any send failure
                // therefore ends with status 3, and the same info object is posted again so
                // observers redraw it as failed.
                info.status = 3
                viewModel.messageInfoLiveData.value = info
            }
        }

        /**
         * Progress updates are ignored.
         */
        override fun onProgress(progress: Int) {}
    }

    /**
     * 权限结果处理 Lambda — 授权后发起语音通话，拒绝时提示去设置
     */
    class PermissionResultHandler(
        private val isVideoCall: Boolean,
        private val callBean: AudioVideoCallBean?,
        private val context: Context
    ) : (List<String>?, Boolean) -> Unit {
        /**
         * Only allGranted is read; the permission list is ignored.
         */
        override fun invoke(permissions: List<String>?, allGranted: Boolean) {
            if (allGranted) {
                // A granted video call does nothing here. A null callBean also does nothing.
                if (!isVideoCall) {
                    callBean?.let { ImNotifier.startAudioCall(it) }
                }
            } else {
                // Dismissing the refusal dialog sends the user to the app's system settings.
                BasePermissionRefusedDialog.show(
                    context,
                    R.string.allow_calling,
                    R.mipmap.el_allow_permission,
                    onDismissClick = {
                        PermissionUtils.openAppSettings(context)
                    }
                )
            }
        }
    }

    /**
     * 更新消息类型和状态 Lambda — 并通知列表刷新
     */
    class MarkMessageFailedAction(
        private val info: ImMessageInfo,
        private val adapter: MessageListAdapter?
    ) : () -> Unit {
        override fun invoke() {
            // The same value, 531, is written to both the type and the status.
            info.msgType = 531
            info.status = 531
            adapter?.onRangeChanged(4, 0)
        }
    }

    /**
     * 显示发送错误提示 Lambda — 根据错误码显示发送失败提示
     */
    object SendErrorToastAction : (Int) -> Unit {
        override fun invoke(code: Int) {
            // Both branches show the same string, so 6223 gets no special text.
            when (code) {
                6223 -> AppToast.show(
                    BaseApplication.instance.getString(R.string.send_message_faild)
                )
                else -> AppToast.show(
                    BaseApplication.instance.getString(R.string.send_message_faild)
                )
            }
        }
    }

    /**
     * 发起音视频通话 Lambda
     */
    class OpenChatDialogAction(
        private val activity: FragmentActivity,
        private val isVideo: Boolean,
        private val userId: String?,
        private val viewModel: MessageViewModel
    ) : () -> Unit {
        override fun invoke() {
            // Name and avatar come from currentUser and are null while it is unset.
            CallManager.instance.startCall(
                activity,
                isVideo,
                userId,
                viewModel.currentUser?.nickName,
                viewModel.currentUser?.faceUrl,
                TTCallSourceType.messageView,
                frontPage = BuyDiamondDialogFrontPage.P2P_CHAT_GO.frontPage,
                extra = ""
            )
        }
    }

    /** 空操作 Lambda — 无需执行任何动作 */
    object NoOpAction : () -> Unit {
        override fun invoke() {}
    }

    /** 空操作回调 — 仅需接收成功/失败状态，不执行额外逻辑 */
    class SimpleCallback : V2TIMCallback {
        /**
         * Both outcomes are ignored; the caller gets no signal either way.
         */
        override fun onSuccess() {}
        override fun onError(errorCode: Int, errorMessage: String) {}
    }
}
