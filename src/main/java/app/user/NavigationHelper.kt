/*
 * A singleton that turns app actions into page changes. Most methods take a URL from
 * H5Urls.instance and hand it to openWebPage. That method sends the task and report-record URLs to
 * native routes and every other URL to the translucent web route, along with an immersive flag.
 * The chat methods all go through shareToPlatform, which fills in user details from UserManager
 * and opens the customer-service chat on the top activity. openWithdrawPage waits for the common
 * config before choosing between the web and native routes.
 */
package app.user

import app.common.UnicornManager
import app.config.H5Urls
import app.route.RouteNavigator

/**
 * 页面导航工具类 (单例模式)
 * 提供应用内各个页面的跳转逻辑
 */
object NavigationHelper {

    var immersiveEnabled:Boolean = false;

    /**
     * Returns the object itself, for callers written against an instance accessor.
     */
    val instance: NavigationHelper get() = this
    /**
     * 打开客服会话
     * @param userId 用户ID
     * @param nickname 用户昵称
     * @param avatar 用户头像
     * @param source 来源
     */
    fun shareToPlatform(
            userId: String? = UserManager.instance.userInfo?.uid,
            nickname: String? = UserManager.instance.userInfo?.nickname,
            avatar: String? = UserManager.instance.userInfo?.avatar,
            source: String = ""
    ) {
        // 获取当前栈顶 activity
        val currentActivity = ActivityStack.instance.topActivity()
                ?: return

        // The default arguments are read from UserManager on each call, and null fields are passed
        // as empty strings. When there is no top activity, the method has already returned and
        // nothing opens.
        UnicornManager.openServiceChat(
                context = currentActivity,
                source = source,
                userId = userId.orEmpty(),
                name = nickname.orEmpty(),
                avatar = avatar.orEmpty()
        )
    }

    /**
     * 打开帮助中心页面
     */
    fun openSettingsPage() {
        openWebPage(H5Urls.instance.helpCenterUrl)
    }

    /**
     * 打开账号注销协议页面
     */
    fun openHelpPage() {
        openWebPage(H5Urls.instance.accountWriteoffAgreementUrl)
    }

    /**
     * 打开隐私政策页面
     */
    fun openMessagePage() {
        openWebPage(H5Urls.instance.privacyPolicyUrl)
    }

    /**
     * 打开 sdk 信息页面
     */
    fun openProfilePage() {
        openWebPage(H5Urls.instance.sdkInfoUrl)
    }

    /**
     * 打开引导页面
     */
    fun showGuidePage() {
        val isMale = UserManager.instance.isMale
        // For example, a male user gets the asset URL ending in #/maleGuide, and the guide opens
        // without a progress bar.
        val guideUrl = "file:///android_asset/html/guide/index.html#/" + if (isMale) "maleGuide" else "femaleGuide"
        RouteNavigator.to("/common/webTranslucent") {
            withString("INFO_KEY", guideUrl)
            withBoolean("hasProgress", false)
        }
    }

    /**
     * A null isImmersive is treated as true. Only exact string equality with taskUrl or
     * reportRecordUrl selects a native route.
     */
    fun openWebPage(url: String, isImmersive: Boolean? = true) {
        val h5Urls = H5Urls.instance
        //跳转到任务中心
        when (url) {
            h5Urls.taskUrl ->
                RouteNavigator.navigate("/mine/task")
            h5Urls.reportRecordUrl ->
                RouteNavigator.navigate("/mine/reportCenter")
            else ->
                RouteNavigator.to("/common/webTranslucent") {
                    withString("INFO_KEY", url)
                    withBoolean("isImmersive", isImmersive ?: true)
                }
        }
    }

    /**
     * Same as openWebPage, with the same null-to-true rule for isImmersive.
     */
    fun openUrl(url: String, isImmersive: Boolean? = true) = openWebPage(url, isImmersive)

    /**
     * Always opens with isImmersive at its default of true.
     */
    fun toWebView(url: String) = openWebPage(url)

    /** The customer-service chat, under the names its callers use; the argument says where it was opened. */
    fun toFeedback(from: String) = shareToPlatform(source = from)

    /**
     * Like toFeedback, the user fields come from the defaults of shareToPlatform.
     */
    fun openCustomerService(source: String) = shareToPlatform(source = source)

    fun openWithSource(source: String) = shareToPlatform(source = source)

    fun openWithdrawPage() {
        // Routing happens inside the callback, so nothing opens until fetchConfig invokes it with
        // the config.
        CommonConfigManager.fetchConfig(showLoading = true) { commonConfig ->
            val withdrawalWay = commonConfig.withdrawalWay
            val url = withdrawalWay?.url
            // The web page is used only when type is 1 and the URL is non-empty. A null
            // withdrawalWay, any other type, or an empty URL all fall back to the native teller
            // route.
            val useWeb = withdrawalWay?.type == 1 && !url.isNullOrEmpty()
            if (useWeb) {
                // url is non-null here because useWeb already required a non-empty url.
                openWebPage(url!!)
            } else {
                RouteNavigator.navigate("/wallet/teller")
            }
        }
    }

    fun openWalletPage() {
        openWebPage(H5Urls.instance.walletUrl)
    }

    /**
     * Unlike openWebPage, no URL gets special handling, and the route is webTranslucent2.
     */
    fun openWebPageTranslucent(url: String, isImmersive: Boolean? = true) {
        RouteNavigator.to("/common/webTranslucent2") {
            withString("INFO_KEY", url)
            withBoolean("isImmersive", isImmersive ?: true)
        }
    }

    /**
     * 打开充值协议页面
     */
    fun openAboutPage() {
        openWebPage(H5Urls.instance.appRechargeAgreementUrl)
    }

    /**
     * 打开用户服务页面
     */
    fun openFeedbackPage() {
        openWebPage(H5Urls.instance.userServicesUrl)
    }
}
