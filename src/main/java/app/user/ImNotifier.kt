/*
 * Decides when new instant messages from the IM SDK become an in-app banner, a system push or
 * nothing, and starts audio and video calls after a series of busy checks. Incoming messages reach
 * showNotification through messageListener, which works only once startListening has registered
 * it. Shared state lives in this object: pendingUserIds blocks repeat banners, muted silences
 * them, and badgeCount feeds the offline push manager. A weekly hint budget is kept in LocalCache
 * through shouldShowHint, showHint and suppressHint, which all use the same counter key.
 */
package app.user

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.manager.NewMessageUtil
import com.gallarex.say.common.net.entity.AudioVideoCallBean
import com.gallarex.say.common.net.entity.CloudCustomBean
import com.gallarex.say.common.net.entity.CustomBean
import com.gallarex.say.common.net.entity.ImBean
import com.gallarex.say.common.net.entity.OfflineMessageContainerBean
import com.gallarex.say.common.util.AppToast
import com.heytap.msp.push.HeytapPushManager
import com.meizu.cloud.pushsdk.PushManager
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.xiaomi.mipush.sdk.MiPushClient
import app.common.ApiProvider
import app.common.DeviceBrand
import app.common.DeviceUtils
import app.common.LocalCache
import app.common.NetworkUtil
import app.res.AppRes.ToastMessages
import app.route.RouteNavigator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object ImNotifier {
    /**
     * In the shown code this is read only by onEnterBackground, which hands it to the offline push
     * manager as the unread count.
     */
    var badgeCount = 0

    /**
     * Each listener is told after a video call screen is opened; audio calls do not notify them.
     */
    val listeners = mutableSetOf<ImListener>()

    /**
     * Senders who showed a banner within the last five seconds; the guard in showNotification
     * keeps each ID here at most once.
     */
    var pendingUserIds: MutableList<String> = mutableListOf()
    var muted: Boolean = false

    private const val SHOW_COUNT_KEY = "HI_SHOW_COUNT_KEY"
    private const val LAST_TIME_KEY = "HI_LAST_TIME_KEY"


    /**
     * A window starts at the stored time and lasts seven days; on first run the stored time is 0,
     * so the first call opens a window. Opening a window resets the count to 0 and returns true
     * without counting, and the count then rises only through showHint. Trace: reset and show
     * makes 1, then 1<3 and show makes 2, then 2<3 and show makes 3, then 3<3 is false, so the
     * hint shows three times per window.
     */
    fun shouldShowHint(): Boolean {
        val currentTime = System.currentTimeMillis()

        val lastTime = LocalCache.getLong(LAST_TIME_KEY,0)
        val isFirstOfWeek = (currentTime - lastTime) >= 7 * 24 * 60 * 60 * 1000 // 7天

        return if (isFirstOfWeek) {
            LocalCache.putInt(SHOW_COUNT_KEY,0)
            LocalCache.putLong(LAST_TIME_KEY,System.currentTimeMillis())
            true
        } else {
            val count = LocalCache.getInt(SHOW_COUNT_KEY,0)
            count < 3
        }
    }


    /**
     * Huawei and Vivo devices, and brands that match no branch, clear nothing here.
     */
    fun clearNotifications(){
        if (!DeviceBrand.isHuawei() && !DeviceBrand.isVivo()) {
            when {
                DeviceBrand.isOppo() -> HeytapPushManager.clearNotifications()
                DeviceBrand.isXiaomi() -> MiPushClient.clearNotification(BaseApplication.getInstance())
                DeviceBrand.isMeizu() -> PushManager.clearNotification(BaseApplication.getInstance())
            }
        }
    }

    /**
     * A null or non-numeric string sets the badge to 0, while "12" sets 12. Exceptions from the
     * badge helper are printed and not rethrown.
     */
    fun updateBadge(unreadCount:String?){
        try {
            BadgeHelper.getInstance(BaseApplication.getInstance()).setCount(unreadCount?.toLongOrNull()?.toInt() ?: 0)
        }catch (e:Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The contains check makes a missing ID a no-op.
     */
    private fun removePendingUser(userId:String){
        if (pendingUserIds.contains(userId)) {
            pendingUserIds.remove(userId)
        }
    }

    /**
     * Unread state is cleared through ActivityStack before the chat screen is opened.
     */
    fun sendP2PMessage(id: String, headerThumbnail: String = "", nickName: String = "") {
        ActivityStack.getInstance().clearUnread()
        routeToP2P(ImBean(id, headerThumbnail, nickName))
    }

    /**
     * The first failing check shows its toast and stops the call. The audio path checks the call
     * guard and greeted flag before the live room and premium flag, then network; video checks the
     * same things in a different order.
     */
    fun startAudioCall(beanVideo: AudioVideoCallBean) {
        if (CallStateGuard.isActive()) {
            AppToast.show(BaseApplication.getInstance().getString(ToastMessages.callBusy))
            return
        }

        val userManager = UserManager.getInstance()
        if (userManager.hasGreetedFlag()) {
            AppToast.show(BaseApplication.getInstance().getString(ToastMessages.callBusy))
            return
        }

        if (LiveRoomState.isActive()) {
            AppToast.show(BaseApplication.getInstance().getString(ToastMessages.liveBusy))
            return
        }

        if (userManager.isPremiumFlag()) {
            AppToast.show(BaseApplication.getInstance().getString(ToastMessages.liveBusy))
            return
        }

        val ctx = BaseApplication.getInstance()
        if (!NetworkUtil.isNetworkAvailable(ctx)) {
            AppToast.show(ctx.getString(ToastMessages.networkError))
            return
        }
        RouteNavigator.navigate("/audio/chat", beanVideo)
    }

    fun startVideoCall(beanVideo: AudioVideoCallBean) {
        if (LiveRoomState.isActive()) {
            AppToast.show(BaseApplication.getInstance().getString(ToastMessages.liveBusy))
            return
        }

        val userManager = UserManager.getInstance()
        if (userManager.isPremiumFlag()) {
            AppToast.show(BaseApplication.getInstance().getString(ToastMessages.liveBusy))
            return
        }

        if (CallStateGuard.isActive()) {
            AppToast.show(BaseApplication.getInstance().getString(ToastMessages.callBusy))
            return
        }

        if (userManager.hasGreetedFlag()) {
            AppToast.show(BaseApplication.getInstance().getString(ToastMessages.callBusy))
            return
        }

        val ctx = BaseApplication.getInstance()
        if (!NetworkUtil.isNetworkAvailable(ctx)) {
            AppToast.show(ctx.getString(ToastMessages.networkError))
            return
        }
        // Listeners are notified only after navigation has been requested.
        RouteNavigator.navigate("/video/chat", beanVideo)
        listeners.forEach { it.onImEvent() }
    }

    /**
     * The view moves 20 px down and back once per second and repeats with no end, as long as the
     * animator runs.
     */
    fun shakeView(view: View) {
        val shakeAnimator = ObjectAnimator.ofFloat(view, "translationY",
            0f, 20f, 0f)
        shakeAnimator.duration = 1000
        shakeAnimator.repeatCount = ValueAnimator.INFINITE
        shakeAnimator.start()
    }


    /**
     * Each shown hint adds one to the weekly count that shouldShowHint compares against 3.
     */
    fun showHint(view: View){
        val currentCount = LocalCache.getInt(SHOW_COUNT_KEY,0)
        LocalCache.putInt(SHOW_COUNT_KEY, currentCount + 1)
        shakeView(view)
    }

    /**
     * Messages sent by this user, and messages whose timestamp is not strictly after the
     * application's server time, are ignored. Any exception thrown inside is printed and the
     * message is dropped.
     */
    fun showNotification(message:V2TIMMessage){
        if (message.isSelf) return

        var showTime:Long = BaseApplication.getInstance().getServerTime()

        if (message.timestamp > showTime) {
            try {
                if (message.offlinePushInfo.isDisablePush) return

                val pushInfo = message.offlinePushInfo
                var routeStr = ""

                // The route comes from the JSON in the push extension. A parse failure is
                // swallowed and leaves the route empty.
                kotlin.runCatching {
                    val bytes = pushInfo.ext
                    val entity = ApiProvider.jsonParser()
                        .fromJson(String(bytes), OfflineMessageContainerBean::class.java).entity
                    routeStr = entity?.router ?: ""
                }

                // Custom messages prefer the push description and fall back to the custom
                // element's description when that is null or blank; unlisted element types use the
                // file text.
                val output: String = when (message.elemType) {
                    V2TIMMessage.V2TIM_ELEM_TYPE_NONE -> BaseApplication.getInstance().getString(ToastMessages.defaultText)
                    V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> message.textElem.text
                    V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                        message.offlinePushInfo.desc.takeIf { !it.isNullOrBlank() } ?: message.customElem.description
                    }
                    V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> BaseApplication.getInstance().getString(ToastMessages.imageText)
                    V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> BaseApplication.getInstance().getString(ToastMessages.voiceText)
                    else -> BaseApplication.getInstance().getString(ToastMessages.fileText)
                }
                if (output.isEmpty()) return

                // Any failure to read or parse custom data gives null, so the type checks below
                // just fail for such messages.
                val customBean = try {
                    val customData = message.customElem.data
                    ApiProvider.jsonParser().fromJson(String(customData), CustomBean::class.java)
                }catch (e:Exception){
                    e.printStackTrace()
                    null
                }

                // Custom type 1 plays a sound even when the banner gates below reject the message.
                if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM && customBean?.type == 1){
                    DeviceUtils.playNotification(BaseApplication.getInstance())
                }

                // Only senders whose ID is longer than four characters, with text, image or sound
                // elements or the listed custom type and subtype pairs, go on to the banner or
                // push logic.
                if (message.userID.length > 4 && (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ||
                                message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE ||
                                message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_SOUND ||
                                customBean?.type == 5 ||
                                customBean?.type == 7 ||
                                (customBean?.type == 3 && customBean.subtype == 1) ||
                                (customBean?.type == 6 && customBean.subtype == 1))){

                    if (muted) return

                    if (CallStateGuard.isActive()) return

                    if (LiveRoomState.isActive()) return

                    val userManager = UserManager.getInstance()
                    // Each of these early returns ends handling with no sound, banner or push.
                    if (userManager.isFollowedFlag() && !userManager.isPremiumFlag()) return

                    if (userManager.isLiveOnFlag() && !userManager.hasGreetedFlag()) return

                    val appActivity = ActivityStack.getInstance().getTopActivity()

                    var cloudData: CloudCustomBean? = null
                    val cloud = message.cloudCustomData
                    if (!cloud.isNullOrEmpty()) {
                        try {
                            cloudData = ApiProvider.jsonParser().fromJson(cloud, CloudCustomBean::class.java)
                            // the sender's heartbeat status is mirrored for the receiving side
                            when {
                                cloudData?.heartBeatStatus == 1 -> cloudData.heartBeatStatus = 2
                                cloudData?.heartBeatStatus == 2 -> cloudData.heartBeatStatus = 1
                                else -> {}
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    val app = BaseApplication.getInstance()
                    if (app.isInBackground()) {
                        // A non-numeric user ID gives 0 for the push.
                        val uidInt = message.userID.toLongOrNull()?.toInt() ?: 0
                        // The receiver remark from cloud data is used as the title when present;
                        // otherwise the sender's nickname is used.
                        val receiverName = cloudData?.receiverRemark ?: message.nickName
                        PushNotifier.show(app, receiverName, output, uidInt, routeStr)
                        return
                    }

                    // Types 3 and 6 with subtype 1 can produce a background push but never a
                    // foreground banner.
                    if ((customBean?.type == 3 && customBean.subtype == 1) || (customBean?.type == 6 && customBean.subtype == 1)){
                        return
                    }

                    // No banner is shown when there is no top activity or when the one-to-one chat
                    // screen is on top.
                    if (appActivity != null && appActivity.javaClass.simpleName != "P2PMessageActivity"){
                        if (!pendingUserIds.contains(message.userID)){
                            pendingUserIds.add(message.userID)

                            NewMessageUtil.showNewMessage(appActivity,message,output, cloudData)
                            DeviceUtils.playNotification(app)

                            // the same sender may show a banner again after 5 seconds
                            val scope = MainScope()
                            // A fresh MainScope is created for each banner and only runs this
                            // delayed removal.
                            scope.launch {
                                delay(5000)
                                removePendingUser(message.userID)
                            }
                        }
                    }
                }
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Null messages from the SDK are skipped.
     */
    private val messageListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            msg?.let { showNotification(it) }
        }
    }

    /** New messages show a banner or a push from now on; called once the IM login succeeds. */
    fun startListening() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener)
    }

    fun resetUnreadCount() {
        BadgeHelper.getInstance(BaseApplication.getInstance()).clear()
    }

    fun onEnterBackground() {
        // The offline push manager is sent the current badgeCount with no callback.
        V2TIMManager.getOfflinePushManager().doBackground(badgeCount, null)
    }

    fun onEnterForeground() {
        V2TIMManager.getOfflinePushManager().doForeground( null)
    }


    /**
     * The route path and the bean are handed to RouteNavigator as they are.
     */
    fun routeToP2P(userBean: ImBean) {
        RouteNavigator.navigate("/im/p2p", userBean)
    }

    fun routeToSystemNotification(userBean: ImBean) {
        RouteNavigator.navigate("/sys/notification", userBean)
    }

    fun sendSystemNotification(id: String, headerThumbnail: String, nickName: String) {
        routeToSystemNotification(ImBean(id, headerThumbnail, nickName))
    }

    /**
     * Any stored count of 3 or more makes shouldShowHint return false, and 4 keeps the hint hidden
     * until the next seven-day window resets the count.
     */
    fun suppressHint(){
        LocalCache.putInt(SHOW_COUNT_KEY, 4)
    }

}
