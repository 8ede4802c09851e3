/*
 * Keeps a Socket.IO connection open for the home screen, turns server push messages into app
 * actions, and wraps several home REST calls whose results land in LiveData. init loads the app
 * config, which sets auditMode, then opens the socket and fetches sign-in info. Socket listeners
 * call private handlers: most only log, while onMessage moves into viewModelScope, reads a JSON
 * "code" and sends the message on to the event bus, dialogs, user state or the paying-user cache.
 * onAppBackground reports foreground or background to the server; if the socket is down it keeps
 * the wanted state in pendingOnline so onConnect can replay it. onCleared removes all listeners
 * and then disconnects.
 */
package app.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.DeviceUtils
import app.common.ApiProvider
import app.common.LocalCache
import app.common.MoshiUtil
import app.common.PayTimeHashMap
import app.common.SystemUtils
import app.config.AppSettings
import app.config.DomainConfig
import app.home.model.HomeRepository
import app.log.DebugLog
import app.log.LogManager
import app.log.LogType
import app.log.UserLog
import app.user.LoginHelper
import app.user.ActivityStack
import app.user.CommonConfigManager
import app.user.PromptManager
import app.user.PushDataManager
import app.user.SocketPopupManager
import app.user.UserInfoViewModel
import app.user.UserManager
import app.user.UserRepository
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.dialog.DialogLoveConnectLimit
import com.gallarex.say.common.dialog.FastHeartDialog
import com.gallarex.say.common.net.entity.AppActivityBean
import com.gallarex.say.common.net.entity.LoveConnectLimitBean
import com.gallarex.say.common.net.entity.QuitInfoResponse
import com.gallarex.say.common.net.entity.ReportPayingSocketBean
import com.gallarex.say.common.net.entity.RewardListResponse
import com.gallarex.say.common.net.entity.SocketDataBean
import com.gallarex.say.common.net.entity.SocketIoResponse
import com.gallarex.say.common.net.entity.TodaySignInRecord
import com.gallarex.say.common.net.entity.VideoCardResponse
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.home.ui.home.dialog.User2DiamondDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import unnamed.ApiLiveData

class HomeViewModel : BaseViewModel() {
    /**
     * Null until initSocketIo builds a socket; if building the URL or the socket throws, it stays
     * null and every later connection?. call does nothing.
     */
    private var connection: Socket? = null
    /**
     * Background flag requested while the socket was not connected; onConnect replays it only when
     * the app is in background, and the server's Ack to userOnlineNotice clears it.
     */
    private var pendingOnline: Boolean? = null

    /**
     * 审核模式
     */
    private var auditMode = false
    /**
     * Each ApiLiveData below is written only by the success callback of its matching getter:
     * getRewardList, getQuitInfo, getVideoCard, getSignInfo and getAppActivityInfo.
     */
    val rewardList = ApiLiveData<List<RewardListResponse>>(isSingle = true)
    val quitInfoLiveData = ApiLiveData<QuitInfoResponse>()
    val videoCardLiveData = ApiLiveData<VideoCardResponse>()
    val signInfoLiveData = ApiLiveData<TodaySignInRecord>(isSingle = true)
    val appActivityLiveData = ApiLiveData<AppActivityBean?>(isSingle = true)

    //正在支付的用户缓存
    private var userCache = PayTimeHashMap()

    /**
     * If the config callback has not run yet, auditMode is still false, so 1015 messages received
     * in that window are cached.
     */
    fun init() {
        //获取审核状态
        CommonConfigManager.loadAppConfig(viewModelScope) {
            // amode 2 turns audit mode on; any other value turns it off.
            auditMode = it.amode == 2
        }
        initSocketIo()
        getSignInfo()
    }

    fun initSocketIo() {
        try {
            // A missing token becomes an empty string and is still sent as an empty "token" query
            // parameter.
            val token = LocalCache.getString("LOGIN_TOKEN", "") ?: ""
            // Appends token, os, osv, channel and model (device model and OS release joined by
            // "/") as query parameters to the configured socket URL; an unparsable socketUrl makes
            // toHttpUrl throw, which the catch below swallows.
            val url =
                DomainConfig.socketUrl.toHttpUrl()
                    .newBuilder()
                    .addQueryParameter("token", token)
                    .addQueryParameter("os", "1")
                    .addQueryParameter("osv", SystemUtils.getOsVersion())
                    .addQueryParameter("channel", AppSettings.channelName)
                    .addQueryParameter("model", DeviceUtils.getModel() + "/" + DeviceUtils.getOsRelease())
                    .toString()
            // Reconnect waits start at 2000 ms and grow to at most 10000 ms; only the websocket
            // transport is allowed, with no polling fallback.
            val options = IO.Options().apply {
                reconnection = true
                reconnectionDelay = 2000
                reconnectionDelayMax = 10000
                transports = listOf("websocket").toTypedArray()
            }
            // IO.socket only creates the client; nothing connects until connect() below.
            connection = IO.socket(url, options)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Listeners are attached before connect() so the first connect event reaches onConnect,
        // which gets this view model for the pendingOnline replay.
        connection?.on(
            "connect"
        ) { args -> onConnect(this, args) }
        connection?.on("connect_timeout") { args -> onConnectTimeout(args) }
        connection?.on("disconnect") { args -> onDisconnect(args) }
        connection?.on("reconnect") { args -> onReconnect(args) }
        connection?.on("reconnecting") { args -> onReconnecting(args) }
        connection?.on("error") { args -> onError(args) }
        connection?.on("connect_error") { args -> onConnectError(args) }
        connection?.on("reconnect_error") { args -> onReconnectError(args) }
        connection?.on("reconnect_failed") { args -> onReconnectFailed(args) }
        connection?.connect()
        // Server pushes arrive on "message"; onMessage gets this view model to reach its scope,
        // auditMode and userCache.
        connection?.on(
            "message"
        ) { args -> onMessage(this, args) }
    }

    /**
     * 设置前端在线状态
     */
    fun onAppBackground(status: Boolean) {
        // status true means the app went to background: automatic reconnection is turned off there
        // and back on in the foreground.
        connection?.io()?.reconnection(!status)
        if (connection?.connected() == true) {
            // Sends type 1 for foreground and 0 for background after a delay of 500 ms or 100 ms,
            // then checks connected() again because the socket may have dropped during the wait.
            viewModelScope.launch {
                val json = org.json.JSONObject()
                    .put("type", if (!status) 1 else 0)
                delay(if (status) 100L else 500L)
                if (connection?.connected() != true) return@launch
                DebugLog.e("socketIoResult", json.toString())
                connection?.emit(
                    "userOnlineNotice", json,
                    Ack { args ->
                        pendingOnline = null
                        // runCatching keeps an Ack that arrives with no arguments from throwing on
                        // args[0].
                        kotlin.runCatching {
                            DebugLog.e("socketIoResult-Ack", json.toString() + " " + args[0])
                        }
                    }
                )
            }
        } else {
            // Kept for onConnect to replay; connected() == false is only true when connection is
            // non-null, so a missing socket is not reconnected.
            this.pendingOnline = status
            if (connection?.connected() == false) {
                connection?.connect()
            }
        }
    }

    /**
     * off() runs first so the disconnect triggered next does not reach the logging handlers.
     */
    override fun onCleared() {
        connection?.off()
        connection?.disconnect()
        super.onCleared()
    }

    /**
     * In foreground it always reports online, ignoring pendingOnline; in background it sends only
     * a pending state, and sends nothing when none is stored.
     */
    private fun onConnect(vm: HomeViewModel, args: Array<Any>) {
        DebugLog.e("socketIoResult", "EVENT_CONNECT")
        LogManager.logWithTag(
            LogType.socket,
            "connect",
            "socket | 连接成功"
        )
        if (!BaseApplication.instance.isInBackground) {
            //不是在后台
            vm.onAppBackground(false)
        } else {
            vm.pendingOnline?.let {
                vm.onAppBackground(it)
            }
        }
    }

    /**
     * This and the handlers below only log: each serializes the listener args with Gson into the
     * message text, so the server's error or reason objects appear in the log.
     */
    private fun onDisconnect(args: Array<Any>) {
        DebugLog.e("socketIoResult", "EVENT_DISCONNECT")
        LogManager.logWithTag(
            LogType.socket,
            "disconnect",
            "socket | 连接断开 | 连接信息：" + ApiProvider.gson.toJson(args)
        )
    }


    private fun onReconnect(args: Array<Any>) {
        LogManager.logWithTag(
            LogType.socket,
            "reconnect",
            "socket | 重新连接 | 连接信息：" + ApiProvider.gson.toJson(args)
        )
    }

    private fun onReconnecting(args: Array<Any>) {
        LogManager.logWithTag(
            LogType.socket,
            "reconnecting",
            "socket | 重新连接中 | 连接信息：" + ApiProvider.gson.toJson(args)
        )
    }

    private fun onError(args: Array<Any>) {
        LogManager.logWithTag(
            LogType.socket,
            "error",
            "socket | 报错 | 错误信息：" + ApiProvider.gson.toJson(args)
        )
    }

    private fun onConnectError(args: Array<Any>) {
        LogManager.logWithTag(
            LogType.socket,
            "connect_error",
            "socket | 连接报错 | 错误信息：" + ApiProvider.gson.toJson(args)
        )
    }

    private fun onReconnectError(args: Array<Any>) {
        LogManager.logWithTag(
            LogType.socket,
            "reconnect_error",
            "socket | 重新连接报错 | 错误信息：" + ApiProvider.gson.toJson(args)
        )
    }

    private fun onReconnectFailed(args: Array<Any>) {
        LogManager.logWithTag(
            LogType.socket,
            "reconnect_failed",
            "socket | 重新连接异常 | 错误信息：" + ApiProvider.gson.toJson(args)
        )
    }

    /**
     * The timeout entry carries no args, only a fixed text.
     */
    private fun onConnectTimeout(args: Array<Any>) {
        LogManager.logWithTag(
            LogType.socket,
            "connect_timeout",
            "Socket | 连接超时"
        )
    }

    /**
     * args[0] must be the JSON text of the push; bad JSON, missing args or missing fields throw
     * and are caught below, so that message is dropped without side effects beyond what already
     * ran.
     */
    private fun onMessage(vm: HomeViewModel, args: Array<Any>) {
        vm.viewModelScope.launch {
            try {
                val socketIoResult = args[0].toString()
                DebugLog.e("socketIoResult", socketIoResult)

                val jo = JSONObject(socketIoResult)
                // A push without "code" reads as 0 and falls to the empty else branch, as does any
                // unknown code.
                when (jo.optInt("code", 0)) {

                    //1001 封禁账号
                    1001 -> {
                        DebugLog.e("logout", "后台封禁账号")
                        UserLog.uploadLog("Logout || 封禁账号")
                        LoginHelper.logout()
                    }

                    //1002 通话时长不足
                    1002 -> {
                        // Only a non-empty data.msg is posted; a null data or empty msg sends
                        // nothing.
                        val data = ApiProvider.gson.fromJson(
                            socketIoResult,
                            SocketIoResponse::class.java
                        ).data
                        val content = data?.msg
                        if (!content.isNullOrEmpty()) {
                            LiveEventBus.get<String>("IM_AUDIO_VIDEO_CALL_FEW_MINUTE").post(content)
                        }
                    }

                    //1004 在当前页面弹出钻石弹框
                    1004 -> {
                        // The dialog shows only when data is present and a top activity exists;
                        // otherwise the push is dropped.
                        val bean = ApiProvider.gson.fromJson(
                            socketIoResult,
                            SocketIoResponse::class.java
                        ).data
                        bean?.let {
                            vm.viewModelScope.launch(Dispatchers.Main) {
                                ActivityStack.instance.topActivity()?.let { act ->
                                    User2DiamondDialog.show(act, it)
                                }
                            }
                        }
                    }

                    //1005 Toast弹框
                    1005 -> {
                        // The Toast shows only when data.content is non-null.
                        val bean = ApiProvider.gson.fromJson(
                            socketIoResult,
                            SocketIoResponse::class.java
                        )
                        if (bean.data?.content != null) {
                            val content = bean.data?.content
                            AppToast.show(content)
                        }
                    }

                    //1007 在当前页面弹出消息弹窗
                    1007 -> {
                        val response = ApiProvider.gson.fromJson(
                            socketIoResult,
                            SocketIoResponse::class.java
                        )
                        // The popup data is set only when a top activity exists, and it is set
                        // before show so the popup reads the new payload.
                        vm.viewModelScope.launch(Dispatchers.Main) {
                            ActivityStack.instance.topActivity()?.let { topActivity ->
                                SocketPopupManager.instance.setData(response.data)
                                SocketPopupManager.instance.show(topActivity)
                            }
                        }
                    }

                    //1008 交给推送数据处理
                    1008 -> {
                        // Passes the raw "data" string through unparsed, or "" when the field is
                        // absent.
                        PushDataManager.update(jo.optString("data", ""))
                    }

                    //1009 视频免费试用已使用
                    1009 -> {
                        val response = ApiProvider.gson.fromJson(
                            socketIoResult,
                            SocketIoResponse::class.java
                        )
                        // Posts only when targetUserId is non-empty, and the whole data bean is
                        // what listeners receive.
                        if (!response?.data?.targetUserId.isNullOrEmpty()) {
                            if (response != null) {
                                LiveEventBus.get<SocketDataBean>("VIDEO_FREE_TRIAL_USED").post(response.data)
                            }
                        }
                    }

                    //1010 接收到动态通知
                    1010 -> {
                        // data must be a JSON object with an integer "num"; if it is missing, an
                        // exception drops the event, unlike getPraiseNewNum, which posts 0 to the
                        // same NEW_FEED key.
                        val data = JsonParser.parseString(jo.optString("data", ""))
                        val num = data.asJsonObject.get("num").asInt
                        LiveEventBus.get<Int>("NEW_FEED").post(num)
                    }

                    //1011 视频类型违规警告
                    1011 -> {
                        val response = ApiProvider.gson.fromJson(
                            socketIoResult,
                            SocketIoResponse::class.java
                        )
                        // Only a non-empty data.msg reaches VIDEO_VIOLATIONS_WARN.
                        val content = response.data?.msg
                        if (!content.isNullOrEmpty()) {
                            LiveEventBus.get<String>("VIDEO_VIOLATIONS_WARN").post(content)
                        }
                    }

                    //1012 消息撤回提示
                    1012 -> {
                        val response = ApiProvider.gson.fromJson(
                            socketIoResult,
                            SocketIoResponse::class.java
                        )
                        // Nothing is posted when data is null.
                        response.data?.let {
                            LiveEventBus.get<SocketDataBean>("P2P_MSG_REVOKE_HINT").post(it)
                        }
                    }

                    //1013 标记并弹出提示
                    1013 -> {
                        // The flag is set before show() is called.
                        PromptManager.instance.setNeedShow(true)
                        PromptManager.show()
                    }

                    //1014 tip弹窗
                    1014 -> {
                        // optString without a fallback still returns "" when "data" is absent.
                        FastHeartDialog.showFromJson(json = jo.optString("data"))
                    }

                    //1015 用户支付状态
                    1015 -> {
                        // status 1 adds or replaces the entry keyed by userId; any other status
                        // removes it. In audit mode the cache is left unchanged.
                        if (!vm.auditMode) {
                            // The Gson TypeToken only supplies the reflected type for the Moshi
                            // adapter; a null parse result leaves the cache untouched.
                            val jsonData = MoshiUtil.moshi
                                .adapter<ReportPayingSocketBean>(object : TypeToken<ReportPayingSocketBean>() {}.type)
                                .fromJson(jo.optString("data", ""))
                            jsonData?.let {
                                if (it.status == 1) {
                                    vm.userCache.put(it.userId, it)
                                } else {
                                    vm.userCache.remove(it.userId)
                                }
                            }
                        } else {
                            DebugLog.e("1015", "审核模式下不发送支付模式")
                        }

                    }

                    //1016 连接次数限制弹窗
                    1016 -> {
                        // The limit dialog shows only when parsing yields a non-null bean.
                        val jsonData = MoshiUtil.moshi
                            .adapter<LoveConnectLimitBean>(object : TypeToken<LoveConnectLimitBean>() {}.type)
                            .fromJson(jo.optString("data", ""))
                        jsonData?.let {
                            DialogLoveConnectLimit.show(it)
                        }
                    }

                    //1017 更新用户状态
                    1017 -> {
                        // type 1 sets state 7 and type 2 sets state 1; any other type keeps the
                        // state, but the cache is saved in every case.
                        val data = JsonParser.parseString(jo.optString("data", ""))
                        val i = data.asJsonObject.get("type").asInt
                        if (i == 1) {
                            UserManager.getInstance().userInfo?.setState(7)
                        } else if (i == 2) {
                            UserManager.getInstance().userInfo?.setState(1)
                        }
                        UserManager.getInstance().saveUserCache()
                    }

                    //1018 更新用户状态
                    1018 -> {
                        // Same shape as 1017, except type 1 sets state 6.
                        val data = JsonParser.parseString(jo.optString("data", ""))
                        val i = data.asJsonObject.get("type").asInt
                        if (i == 1) {
                            UserManager.getInstance().userInfo?.setState(6)
                        } else if (i == 2) {
                            UserManager.getInstance().userInfo?.setState(1)
                        }
                        UserManager.getInstance().saveUserCache()
                    }

                    //1019 账户信息更新
                    1019 -> {
                        // Uses a new UserInfoViewModel instance for each push.
                        UserInfoViewModel().refreshUserInfo()
                    }

                    //1020 WEB页面支付成功
                    1020 -> {
                        // The empty string is only a signal; listeners get no payload.
                        LiveEventBus.get<String>("WEB_PAY_VIP_SUCCESS").post("")
                    }

                    //1021 显示快速提示
                    1021 -> {
                        // Forwards the raw "data" string, or "" when absent.
                        LiveEventBus.get<String>("GO_SHOW_FAST_TIP").post(jo.optString("data",""))
                    }

                    else -> {

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //音频拒接
    fun audioRefuseAnswer(toUserId: String?) {
        // The success lambda is empty, so the refusal result is not used here.
        launch({
            repository.audioRefuseAnswer(toUserId)
        }, {

        })
    }

    fun getAppActivityInfo() {
        launch({
            activityRepository.getAppActivity()
        }, {
            // The result is stored as received, including a null activity.
            appActivityLiveData.value = it
        })
    }

    fun getPraiseNewNum() {
        launch({
            repository.getPraiseNewNum()
        }, {
            // Only a successful response posts; a numeric "num" such as 3.0 is cut to 3 by
            // toInt().
            if (it.isSuccess()) {
                // A missing "num" posts 0 instead of skipping the event.
                val praiseNum = (it.data?.get("num") as? Number)?.toInt()
                LiveEventBus.get<Int>("NEW_FEED").post(praiseNum ?: 0)
            }
        })
    }

    fun getQuitInfo(userId: String) {
        launch({
            repository.getQuitInfo(userId)
        }, {
            // Observers of quitInfoLiveData get the response for the userId last requested.
            quitInfoLiveData.value = it
        })
    }

    fun getRewardList() {
        launch({
            repository.getRewardList()
        }, {
            // Replaces the whole reward list with the latest response.
            rewardList.value = it
        })
    }

    fun getSignInfo() {
        launch({
            activityRepository.getSignInfo()
        }, {
            // Also called from init, so the sign-in record loads once at start.
            signInfoLiveData.value = it
        })
    }

    fun getVideoCard() {
        launch({
            repository.getVideoCard()
        }, {
            // Each call overwrites the previous card response.
            videoCardLiveData.value = it
        })
    }

    /**
     * 上报打开红包
     */
    fun reportOpenRedPacket(id: Int) {
        // The success lambda is empty, so the report result is not used.
        launch({
            repository.reportOpenRedPacket(id)
        }, {

        })
    }

    //接听或挂断
    fun answerOrHangup(channelName: String?, callId: String?, type: Int) {
        // type is passed through unchanged; the result is not used.
        launch({
            repository.answerOrHangup(channelName, callId, type)
        }, {

        })
    }

    val socketDataLiveData: MutableLiveData<SocketDataBean> by lazy {
        MutableLiveData<SocketDataBean>()
    }
    /**
     * Built on first use, which happens inside a launch block, so declaring it after the methods
     * that use it is fine.
     */
    private val repository: HomeRepository by lazy {
        HomeRepository()
    }
    /**
     * Serves the activity and sign-in calls, separate from HomeRepository.
     */
    private val activityRepository: UserRepository by lazy {
        UserRepository()
    }
}
