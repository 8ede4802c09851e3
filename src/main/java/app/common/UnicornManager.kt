/*
 * Configures the Unicorn customer-service SDK and opens its chat screen. init fills the shared
 * options object with a notification icon, UI customization and the event factory from
 * createSdkEvents, then initializes the SDK. openServiceChat later builds a new UI customization
 * into that same options object and pushes it with Unicorn.updateOptions. It then uploads the
 * current user's info and opens the chat screen. The event factory clears
 * NavigationHelper.immersiveEnabled on event 3, and openServiceChat sets it back to true.
 */
package app.common

import android.app.Application
import android.content.Context
import com.hefeizhigang.banai.R
import app.common.ApiProvider
import app.user.NavigationHelper
import app.user.UserManager
import com.qiyukf.nimlib.sdk.RequestCallback
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.UICustomization
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions
import com.qiyukf.unicorn.api.YSFUserInfo
import com.qiyukf.unicorn.api.event.EventProcessFactory
import com.qiyukf.unicorn.api.event.SDKEvents
import com.qiyukf.unicorn.api.event.UnicornEventBase

/**
 * 七鱼客服SDK管理器，负责SDK的初始化和客服聊天界面的打开
 *
 * 该管理器封装了七鱼客服SDK的初始化流程，并提供了打开客服聊天界面的方法
 * 包含会话来源标识，用于不同场景下的客服聊天
 *
 * @see Unicorn
 * @see UnicornInitCallback
 */
object UnicornManager {
    // 会话来源标签
    const val sourceUpdateDialog = "更新弹窗来的"
    /**
     * Any of these labels can be passed as the source argument of openServiceChat, where it
     * becomes the second ConsultSource constructor argument.
     */
    const val sourceBanned = "被封禁了来的"
    const val sourceRouteLink = "路由客服链接来的"
    const val sourceMinePage = "我的界面客服来的"
    const val sourceLoginFailed = "无法登录（开了脚本）来的"
    const val sourceVerifyFailed = "无法认证来的"
    const val sourceCancelAccount = "注销账号来的"
    const val sourceFeedback = "意见反馈来的"
    const val sourceBindCardMismatch = "绑定卡号实名认证信息需与App实名认证信息不一致来的"
    const val sourceWithdrawCardMismatch = "收益提现绑定卡号实名认证信息需与App实名认证信息不一致来的"

    /** 七鱼SDK配置选项 */
    val options = YSFOptions()

    /**
     * 创建七鱼SDK事件集合
     *
     * 配置自定义的事件处理工厂，以处理各种SDK事件
     *
     * @return 配置好的SDKEvents实例
     */
    fun createSdkEvents(): SDKEvents {
        val sdkEvents = SDKEvents()
        // The handlers are created once per SDKEvents, so eventOf returns the same instances every
        // time it is called.
        val cameraHandler = PermissionEventHandler()
        val eventFactory = KefuEventListener()
        sdkEvents.eventProcessFactory = object : EventProcessFactory {
            /**
             * 根据事件ID返回对应的事件处理器
             *
             * @param eventId 事件ID
             * @return 对应事件的处理器，如果没有匹配的处理器则返回null
             */
            override fun eventOf(eventId: Int): UnicornEventBase<*>? {
                // Only ids 5 and 1 get custom handlers. Any other id, including 3, returns null.
                when (eventId) {
                    5 -> {
                        // 权限请求事件，返回自定义的权限处理器
                        return cameraHandler
                    }

                    // Event 3 gets no handler. Each time the SDK asks for it, the only effect is
                    // clearing the immersive flag.
                    3 -> {
                        // 关闭沉浸式状态
                        NavigationHelper.immersiveEnabled = false
                        return null
                    }

                    1 -> {
                        // 返回自定义的客服事件监听器
                        return eventFactory
                    }
                    else -> return null
                }
            }
        }
        return sdkEvents
    }

    /**
     * 初始化七鱼客服SDK
     *
     * 配置SDK选项和初始化回调，初始化七鱼客服SDK
     * 配置包括状态栏通知、UI自定义、事件处理等
     *
     * @param context 应用程序实例
     */
    fun init(context: Application) {
        // 配置状态栏通知
        val config = StatusBarNotificationConfig()
        config.notificationSmallIconId = R.drawable.ic_notification_small
        options.statusBarNotificationConfig = config

        // 配置UI自定义
        val uiCustomization = UICustomization()
        uiCustomization.hideAudio = true
        uiCustomization.hideEmoji = true
        uiCustomization.titleCenter = true
        // 设置客服界面右侧头像，如果用户已登录则使用用户头像
        uiCustomization.rightAvatar = UserManager.getInstance().getUserInfo()?.avatar
        // The avatar is read once here, when init runs. A user who logs in later gets their avatar
        // only when openServiceChat sets it again.
        options.uiCustomization = uiCustomization

        // 配置SDK事件处理
        options.sdkEvents = createSdkEvents()

        // 初始化七鱼SDK
        val sdkOptions = options
        // sdkOptions is just another reference to options, the same object openServiceChat changes
        // later.
        Unicorn.init(context, "YOUR_QIYU_APP_KEY", sdkOptions, UnicornInitCallback(context))
    }

    /**
     * 打开七鱼客服聊天界面
     *
     * 设置用户信息并打开客服聊天界面，支持自定义会话来源标识
     *
     * @param context 上下文对象，用于启动Activity
     * @param source 会话来源标签，用于标识会话来源场景，默认为空字符串
     * @param userId 用户ID，默认使用当前登录用户的ID
     * @param name 用户名称，默认使用当前登录用户的昵称
     * @param avatar 用户头像URL，默认使用当前登录用户的头像
     */
    fun openServiceChat(
        context: Context,
        source: String = "",
        userId: String = UserManager.getInstance().getUserInfo()?.uid?:"",
        name: String = UserManager.getInstance().getUserInfo()?.nickname?:"",
        avatar: String = UserManager.getInstance().getUserInfo()?.avatar?:""
    ) {
        // 启用沉浸式状态
        NavigationHelper.immersiveEnabled = true

        // 构建用户信息，用于配置客服聊天会话
        val userInfo = YSFUserInfo()
        // The default arguments are evaluated at call time, so with no logged-in user they become
        // empty strings. In the extra data built next, the account value is the R.string.account
        // text, a full-width colon and ttno. The sex entry becomes "男|| 是 vip" for sex 1 with
        // isVip true, and "女" for any other sex, null included.
        userInfo.userId = userId

        // 构建用户扩展信息列表
        val list = listOf(
            mapOf("key" to "real_name", "value" to name),
            mapOf("key" to "avatar", "value" to avatar),
            mapOf(
                "key" to "account", "value" to "${context.getString(R.string.account)}：${UserManager.getInstance().getUserInfo()
                    ?.ttno ?: ""}", "label" to "账号", "index" to 0
            ),
            mapOf(
                "key" to "sex", "value" to "${
                    if (UserManager.getInstance().getUserInfo()?.sex == 1) "男" else "女"
                }${if (UserManager.getInstance().getUserInfo()?.isVip == true) "|| 是 vip" else ""}", "label" to "性别和vip", "index" to 1
            )
        )

        // 将扩展信息转换为JSON字符串
        userInfo.data = ApiProvider.GSON.toJson(list)

        // 配置客服聊天界面UI
        val options = UICustomization()
        // A fresh UICustomization replaces the one from init. It keeps the same hide and title
        // flags but reads the avatar again from the current user.
        options.hideAudio = true         // 隐藏音频按钮
        options.hideEmoji = true         // 隐藏表情按钮
        options.titleCenter = true       // 标题居中显示
        options.rightAvatar = UserManager.getInstance().getUserInfo()?.avatar  // 设置右侧头像
        this.options.uiCustomization = options
        // updateOptions receives the object-level options, not the local UICustomization named
        // options that shadows it.
        Unicorn.updateOptions(this.options)

        // 创建咨询来源对象，包含会话来源信息和VIP标识
        val consultSource = ConsultSource("", source, "")
        // Every chat is set robotFirst.
        consultSource.robotFirst=true
        // A VIP user gets vipLevel 11. Everyone else, including a logged-out user, gets 0.
        consultSource.vipLevel = if (UserManager.getInstance().getUserInfo()?.isVip == true) 11 else 0

        // 设置用户信息并打开客服聊天界面
        Unicorn.setUserInfo(userInfo, object : RequestCallback<Void?> {
            /**
             * 设置用户信息成功回调
             */
            override fun onSuccess(p0: Void?) {
                // All three callbacks make the same call, so the chat screen titled "官方客服" opens
                // whether setUserInfo succeeds, fails or throws.
                Unicorn.openServiceActivity(context, "官方客服", consultSource)
            }

            /**
             * 设置用户信息失败，仍然打开客服界面
             */
            override fun onFailed(p0: Int) {
                Unicorn.openServiceActivity(context, "官方客服", consultSource)
            }

            /**
             * 设置用户信息异常，仍然打开客服界面
             */
            override fun onException(p0: Throwable?) {
                Unicorn.openServiceActivity(context, "官方客服", consultSource)
            }
        })
    }


}
