/*
 * Backs a one-to-one chat screen by joining the IM SDK's message listener, history queries and
 * send callbacks to LiveData that the screen observes. It also wraps repository calls (income,
 * banners, intimacy, chat info, blacklist, common words) in BaseViewModel's launch and hands
 * successful results to LiveData or callbacks. Incoming messages pass handleNewMessage's filters
 * and reach newMessageLiveData only when they come from currentUser, so currentUser must be set
 * and addAdvancedMsgListener called first. onCleared removes that listener. Outgoing messages are
 * published to messageInfoLiveData before sending, and again from SendMessageCallback with status
 * 2 or 3. When the user opts in, a proximity-sensor listener switches the speakerphone.
 */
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
import kotlinx.coroutines.delay
import android.annotation.SuppressLint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.PowerManager
import android.text.format.DateUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.BannerResponse
import com.gallarex.say.common.net.entity.FigureApplyResponse
import com.gallarex.say.common.net.entity.IMQinMiBean
import com.gallarex.say.common.net.entity.ImChatResponse
import com.gallarex.say.common.net.entity.ImDegreeInfo
import com.gallarex.say.common.net.entity.MessageIncomeResponse
import com.gallarex.say.im.dialog.MessageCallDialog
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.config.FateConfig
import com.hjq.permissions.OnPermissionCallback
import message.AudioPlayManager
import message.MessageHelper
import popup.MessageMenuPopup
import app.log.UserLog
import im.entity.ImRepository
import app.im.MessageConverter
import com.gallarex.say.common.net.entity.TopicP2PFemaleResponse
import unnamed.ApiLiveData
import app.common.PermissionHelper
import app.common.SPUtil

/**
 * 消息页面ViewModel
 *
 * 核心职责:
 * - 维护本页依赖的 LiveData 数据模型
 * - 处理本页用户交互、数据刷新和导航前置逻辑
 */
class MessageViewModel : BaseViewModel(), SensorEventListener {
    // 2代表在使用扬声器
    private var proximityState = 0

    /**
     * Default page size for loadC2CHistory and loadHistoryMessages when the caller passes no
     * count.
     */
    val defaultPageSize = 30

    /**
     * initSensor fills the sensor and power handles below. Each stays null when the service or
     * sensor is missing, so every use goes through a safe call.
     */
    var sensorManager: SensorManager? = null
    var proximitySensor: Sensor? = null
    var powerManager: PowerManager? = null
    /**
     * initSensor makes this lock non-reference-counted, so a single release undoes any number of
     * acquire calls. Nothing in this class acquires or releases it.
     */
    var wakeLock: PowerManager.WakeLock? = null

    var mode: Int = 0
    var isActive = true
    /**
     * The peer of the open chat. handleNewMessage forwards a message only when its userId equals
     * currentUser?.userId, and the call paths read its userId, nickName and faceUrl.
     */
    var currentUser: ImBean? = null
    var pendingCount = 0

    // Whether the tip of each send refusal has been shown: 120006, 120009, 120010 (real-name
    // verification), 120011 (verification doubles the income). onImCode clears them.
    private var isKickedOffline = false
    private var isSignExpired = false
    private var isAccountRemoved = false
    private var isDeviceForced = false
    /**
     * handleNewMessage holds this monitor while it converts and filters each incoming message, so
     * two messages are never processed at once.
     */
    val lock = Any()
    /**
     * 7 × 24 × 60 × 60 = 604800 seconds. cleanExpiredMessages subtracts msgTime from the current
     * time in seconds, so msgTime is compared as seconds.
     */
    var msgExpireSeconds: Long = 7 * 24 * 60 * 60
    /**
     * 24 × 60 × 60 = 86400 seconds. cleanExpiredMessages uses it only for the autofate check on
     * the list's last element.
     */
    var fateMsgExpireSeconds: Long = 24 * 60 * 60

    /**
     * Defaults of 604800 and 86400 seconds. init replaces them with the config's boy1v1NoSend
     * values when those are positive.
     */
    var boyNoSendDelaySeconds: Long = 7 * 24 * 60 * 60

    var boyNoSendDeleteSeconds: Long = 1 * 24 * 60 * 60


    /**
     * Only positive config values replace the defaults. A zero or negative value, for example
     * delete1v1MsgSecond = 0, keeps the default shown above.
     */
    init {
        initSensor()
        CommonConfigManager.loadAppConfig {
            if (it.delete1v1MsgSecond > 0) {
                msgExpireSeconds = it.delete1v1MsgSecond
            }

            if (it.delete1v1FateMsgSecond > 0) {
                fateMsgExpireSeconds = it.delete1v1FateMsgSecond
            }
            if (it.boy1v1NoSendMsgSecond > 0) {
                boyNoSendDelaySeconds = it.boy1v1NoSendMsgSecond
            }
            if (it.boy1v1NoSendMsgDeleteSecond > 0) {
                boyNoSendDeleteSeconds = it.boy1v1NoSendMsgDeleteSecond
            }
        }
    }

    /**
     * The warning stays hidden for the rest of the calendar day once P2P_TOP_WARNING_CLOSE holds a
     * timestamp from today. The default 0L is never today. The elvis binds tighter than the
     * comparison, so a null config or a null warning gives 0 > 0, which is false.
     */
    fun shouldShowTopWarning(): Boolean {
        if (DateUtils.isToday(SPUtil.getLong("P2P_TOP_WARNING_CLOSE", 0L))) return false
        return CommonConfigManager.getAppConfig()?.msgTopWarning?.length ?: 0 > 0
    }

    /**
     * Only non-male users can see the guide, and at most once a day. The result is true only when
     * topicLiveData holds a response whose commonWords has no entry with state 2 or 3. An empty
     * list gives true; no response or null commonWords gives false.
     */
    fun shouldShowTopicGuide(): Boolean {
        if (!UserManager.instance.isMale()) {
            if (DateUtils.isToday(SPUtil.getLong("p2p_not_add_topic_daily_guide", 0L))) return false
            else {
                val topicP2PBean = topicLiveData.value
                return topicP2PBean?.commonWords?.filter { word ->
                    word.state ==  2 || word.state == 3
                }?.isEmpty() ?: false
            }
        }
        return false
    }

    /**
     * The day is stamped before the dialog shows, so dismissing it still hides the guide until
     * tomorrow. Without a current activity nothing is stamped, and a later call can try again.
     */
    fun showTopicGuideDialog() {
        if (shouldShowTopicGuide()) {
            val activity = ActivityStack.getInstance().currentActivity()
            if (activity != null) {
                SPUtil.putLong("p2p_not_add_topic_daily_guide", System.currentTimeMillis())
                BaseDialog.show(
                    activity,
                    title = activity.getString(R.string.topic_guide_dialog_title),
                    content = activity.getString(R.string.topic_guide_dialog_content),
                    cancelText = activity.getString(R.string.dialog_cancel),
                    confirmText = activity.getString(R.string.goto_add),
                    onConfirm = { RouteNavigator.navigate("/add/commonWords") },
                )
            }
        }
    }

    /**
     * Does nothing unless the OPEN_LOUD_SPEAK preference is true. A reading of 0f turns the
     * speaker off (state 1); any other reading turns it on (state 2). proximityState stops
     * repeated calls: readings 5, 5, 0 produce one setSpeakerphoneOn(true) and then one
     * setSpeakerphoneOn(false).
     */
    @SuppressLint("WakelockTimeout")
    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        val canOpenLoudSpeaker = SPUtil.getBoolean("OPEN_LOUD_SPEAK", false)
        if (!canOpenLoudSpeaker) return
        val distance = event.values
        if (distance != null && event.sensor.type == Sensor.TYPE_PROXIMITY) {
            if (distance[0] == 0f) {
                if (proximityState != 1) {
                    proximityState = 1
                    AudioPlayManager.getInstance().setSpeakerphoneOn(false)
                }
            } else {
                if (proximityState != 2) {
                    proximityState = 2
                    AudioPlayManager.getInstance().setSpeakerphoneOn(true)
                }
            }
        }
    }

    /**
     * Required by SensorEventListener; accuracy changes need no action here.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    /**
     * Runs from init, so the handles exist before registerSensor. Services come from the
     * application instance rather than a screen context.
     */
    @SuppressLint("InvalidWakeLockTag")
    fun initSensor() {
        sensorManager = BaseApplication.instance
            .getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        proximitySensor = sensorManager?.getDefaultSensor(Sensor.TYPE_PROXIMITY)
        powerManager =
            BaseApplication.instance.getSystemService(Context.POWER_SERVICE) as? PowerManager
        wakeLock = powerManager?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "powerManager")
        wakeLock?.setReferenceCounted(false)
    }

    /**
     * The sensor manager keeps a reference to this view model as listener until unregisterSensor
     * runs, so the two calls must be paired.
     */
    fun registerSensor() {
        sensorManager?.registerListener(this, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    /**
     * Detaches every sensor this object listens to. It calls stop only when isPlaying is false, so
     * a clip that is still playing keeps going.
     */
    fun unregisterSensor() {
        sensorManager?.unregisterListener(this)
        if (!AudioPlayManager.getInstance().isPlaying) {
            AudioPlayManager.getInstance().stop()
        }
    }

    /**
     * Removes the same lazy listener instance that addAdvancedMsgListener registered, so the SDK
     * stops calling into a cleared view model.
     */
    override fun onCleared() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener)
        super.onCleared()
    }

    /**
     * Runs on the IO dispatcher and invokes the callback on that thread, so the caller must switch
     * threads before touching views. Keys skip messages without cloudCustomBean or customerMsgKey,
     * while the index is taken from data. For data [A (no key), B, C] with currentInfo C, keys has
     * two entries and the index is 2. The index is -1 when currentInfo is null or absent.
     */
    fun resolveMessageKeys(
        currentInfo: ImMessageInfo?,
        data: List<ImMessageInfo>,
        callback: (List<String>, Int) -> Unit
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val keys = data.mapNotNull { it.cloudCustomBean?.customerMsgKey }
            callback(keys, data.indexOf(currentInfo))
        }
    }

    private val repository by lazy { ImRepository() }

    fun addAdvancedMsgListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener)
    }

    /**
     * There is a single lazy instance, so removeAdvancedMsgListener in onCleared receives the same
     * object that addAdvancedMsgListener registered. New messages arrive only after
     * addAdvancedMsgListener is called.
     */
    private val advancedMsgListener by lazy {
        object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage?) {
                if (msg != null) {
                    // handleNewMessage sets LiveData through a Main-dispatcher launch, so
                    // observers are updated on the main thread whatever thread the SDK calls on.
                    // Null messages are dropped.
                    handleNewMessage(msg)
                }
            }
        }
    }

    val addBlackListLiveData = ApiLiveData<Any>()

    val removeBlackListLiveData = ApiLiveData<Any>()

    val messageListLiveData = MutableLiveData<List<ImMessageInfo>>()

    val timeLiveData = MutableLiveData<Long>()

    val conversationListLiveData: MutableLiveData<List<ImMessageInfo>> = MutableLiveData()

    /**
     * Set only by handleNewMessage, and only for messages from currentUser that pass its filters.
     */
    val newMessageLiveData: MutableLiveData<ImMessageInfo> = MutableLiveData()

    /**
     * Receives the same ImMessageInfo object twice per send: from sendIntimacy before the send,
     * then from SendMessageCallback with status 2 (success) or 3 (failure).
     */
    val messageInfoLiveData: MutableLiveData<ImMessageInfo> = MutableLiveData()

    val toastLiveData = MutableLiveData<String>()


    // 已读回执
    val receiptListLiveData = MutableLiveData<List<V2TIMMessageReceipt>>()

    /**
     * Receives every response, failures included. Only successful data is also cached in
     * UserManager.
     */
    val chatInfoLiveData = ApiLiveData<ImChatResponse>()

    val figureApplyLiveData = ApiLiveData<FigureApplyResponse>()

    /**
     * Updated only for a successful response whose list is non-empty, so an empty result keeps the
     * previous banners.
     */
    val bannerLiveData = MutableLiveData<BannerResponse>()

    /**
     * Receives the raw result of sendCommonWords whether or not it succeeded.
     */
    val commonWordsLiveData = ApiLiveData<Any>()

    /** The user's common words (GET /commonWords) that the chat offers. */
    val topicLiveData = MutableLiveData<TopicP2PFemaleResponse>()

    val messageIncomeLiveData = MutableLiveData<MessageIncomeResponse>()

    /**
     * Times are compared in seconds (milliseconds / 1000). With msgExpireSeconds 604800, a message
     * whose msgTime is 700000 s old is deleted. The autofate pass runs only for
     * non-customer-service chats with the feature enabled and a non-empty list. It collects the
     * leading run of autofate messages from index 0 and stops at the first other message, so [F,
     * F, N, F] marks the first two. Messages matched by both rules land once in the set.
     */
    fun cleanExpiredMessages(mDataList: MutableList<ImMessageInfo>, isCustoms: Boolean = false) {
        val messagesToDelete = mutableSetOf<ImMessageInfo>()
        val now = System.currentTimeMillis()
        val nowTime = now / 1000
        val autofateIds = mutableSetOf<String>()
        mDataList.forEach { messageInfo ->
            // 过期消息直接删除
            if (nowTime - messageInfo.msgTime > msgExpireSeconds) {
                messagesToDelete.add(messageInfo)
            }
        }
        // 不是客服，那么查找缘分聊天
        if (!isCustoms && FateConfig.isAutoFateEnabled() && mDataList.isNotEmpty()) {
            // The age check reads the last element, while the loop below walks from index 0.
            val firstMessage = mDataList.last()
            if (firstMessage.cloudCustomBean?.autofate == 1 && nowTime - firstMessage.msgTime > fateMsgExpireSeconds) {
                // 一键缘分的消息，可以删除了。
                for (messageInfo in mDataList) {
                    if (messageInfo.cloudCustomBean?.autofate == 1) {
                        autofateIds.add(messageInfo.id)
                        messagesToDelete.add(messageInfo)
                    } else {
                        break
                    }
                }
            }
        }
        // 删除过期消息
        if (messagesToDelete.isNotEmpty()) {
            // The delete result is ignored, and the in-memory list is trimmed below whatever the
            // outcome.
            MessageHelper.deleteMessages(
                messageList = messagesToDelete.toList()
            ) { }
        }
        // 从列表中移除已删除的消息
        mDataList.removeAll { messageInfo ->
            nowTime - messageInfo.msgTime > msgExpireSeconds || autofateIds.contains(messageInfo.id)
        }
    }

    /**
     * Posts only a successful response with non-null data; otherwise the previous income stays in
     * the LiveData.
     */
    fun loadMessageIncome(tencentMsgKeyList: List<String>) {
        launch(service = {
            repository.getMessageIncome(tencentMsgKeyList)
        }, success = {
            if (it.isSuccess) {
                it.data?.let {
                    messageIncomeLiveData.value = it
                }
            }
        })
    }

    fun loadBannerList(position: Int) {
        launch(service = {
            repository.getBannerList(position)
        }, success = {
            if (it.isSuccess && it.data != null) {
                it.data?.let {
                    if (it.list.isNotEmpty()) bannerLiveData.value = it
                }
            }
        })
    }

    /**
     * Invokes the callback whenever data is non-null, without checking isSuccess; when there is no
     * data the callback never runs.
     */
    fun loadQinmiInfo(targetId: String, callback: (IMQinMiBean) -> Unit) {
        launch(service = {
            repository.getQinmi(targetId)
        }, success = {
            it.data?.let { data -> callback(data) }
        })

    }

    /**
     * Caches the response in UserManager only on success. It always posts to chatInfoLiveData and
     * to the IM_GET_CHAT_INFO bus event, and the bus value may be null.
     */
    fun loadChatInfo(targetUid: String) {
        launch(service = {
            repository.getChatInfo(targetUid)
        }, success = {
            if (it.isSuccess) {
                UserManager.instance.setImChatResponse(it.data)
            }
            chatInfoLiveData.value = it
            LiveEventBus.get<ImChatResponse?>("IM_GET_CHAT_INFO").post(it.data)
        })
    }

    fun loadFigureApplyInfo() {
        launch(service = {
            repository.getFigureApplyInfo()
        }, success = {
            figureApplyLiveData.value = it
        })
    }

    /**
     * Fire-and-forget: the result is ignored.
     */
    fun invitePeerRealName(targetUid: String) {
        launch(service = {
            repository.invitePeerRealName(targetUid)
        }, success = {
        })
    }

    /**
     * Only a successful result reaches the LiveData, so observers never see a failed add.
     */
    fun addBlackList(uid: String) {
        launch(service = {
            repository.addBlackList(uid)
        }, success = {
            if (it.isSuccess) {
                addBlackListLiveData.value = it
            }
        })
    }

    fun removeBlackList(uid: String) {
        launch(service = {
            repository.removeBlackList(uid)
        }, success = {
            if (it.isSuccess) {
                removeBlackListLiveData.value = it
            }
        })
    }

    /**
     * Loads the user's common words into topicLiveData and hands them to onLoaded; the chat asks
     * again after a send refused because the word is gone. delayMillis postpones the request.
     */
    fun requestCommonWords(onLoaded: ((TopicP2PFemaleResponse) -> Unit)?, delayMillis: Int) {
        // The delay runs inside the service block, on launch's coroutine, and a delay of 0 sends
        // at once. topicLiveData is set before onLoaded runs, so a shouldShowTopicGuide call
        // inside onLoaded reads the new words.
        launch(service = {
            delay(delayMillis.toLong())
            repository.getCommonWords()
        }, success = {
            it.data?.let { words ->
                topicLiveData.value = words
                onLoaded?.invoke(words)
            }
        })
    }

    fun sendCommonWords(toUserId: String, id: String) {
        launch(service = {
            repository.sendCommonWords(toUserId, id)
        }, success = {
            commonWordsLiveData.value = it
        })
    }

    /**
     * Only non-male users report. Own messages and messages without gold are skipped. With no
     * local bean, the cloud key is used. A local income bean contributes its own key only while
     * incomeState < 2. A local bean without an income bean falls back to the cloud key.
     */
    fun reportIncomeKeys(data: List<ImMessageInfo>) {
        if (UserManager.instance.isMale()) {
            return
        }

        try {
            val keys = data.fold(mutableListOf<String>()) { acc, info ->
                val cloudCustomBean = info.cloudCustomBean
                if (info.isSelf || cloudCustomBean?.gold.isNullOrEmpty()) {
                    return@fold acc
                }
                val localCustomBean = info.localCustomBean
                if (localCustomBean == null) {
                    cloudCustomBean?.customerMsgKey?.let {
                        acc.add(it)
                    }
                    return@fold acc
                }

                if (localCustomBean.msgIncomeBean != null) {
                    // Read into a local val so the null check below can smart-cast it.
                    val msgIncomeBean = localCustomBean.msgIncomeBean
                    //收益已经更新了。 不更新了。
                    if (msgIncomeBean != null && msgIncomeBean.incomeState < 2) {
                        msgIncomeBean.customerMsgKey?.let {
                            acc.add(it)
                        }
                    }
                    return@fold acc
                }
                cloudCustomBean?.customerMsgKey?.let {
                    acc.add(it)
                }
                acc
            }

            // Blank keys are dropped, so a batch made only of empty keys makes no request.
            val filteredKeys = keys.filter { it.isNotEmpty() }

            if (filteredKeys.isNotEmpty()) {
                loadMessageIncome(filteredKeys)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * lastMessage's underlying SDK message anchors the page. Errors are ignored, so a failed page
     * leaves the screen unchanged.
     */
    fun loadC2CHistory(userId: String?, lastMessage: ImMessageInfo?, count: Int = defaultPageSize) {
        val lastTimMessage = lastMessage?.timMessage
        V2TIMManager.getMessageManager()
            .getC2CHistoryMessageList(
                userId,
                count,
                lastTimMessage,
                object : V2TIMValueCallback<List<V2TIMMessage>> {
                    override fun onSuccess(msgs: List<V2TIMMessage>?) {
                        // The result is processed on the IO dispatcher, away from the SDK
                        // callback.
                        viewModelScope.launch(Dispatchers.IO) {
                            c2cMessageLoadCoroutine(msgs)
                        }
                    }

                    override fun onError(code: Int, desc: String) {
                    }
                })
    }

    /**
     * Fetches older cloud messages for otherUserId, anchored at loadInfo when it is given. Errors
     * are ignored.
     */
    fun loadHistoryMessages(
        otherUserId: String?,
        loadInfo: ImMessageInfo?,
        isLoadNextPage: Boolean,
        pageSize: Int = defaultPageSize
    ) {

        val option = V2TIMMessageListGetOption()
        option.count = pageSize
        if (isLoadNextPage) {
            option.getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
        } else {
            option.getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
        }

        if (loadInfo != null) {
            option.lastMsg = loadInfo.timMessage
        }
        option.userID = otherUserId

        V2TIMManager.getMessageManager()
            .getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(v2TIMMessages: List<V2TIMMessage>?) {
                    viewModelScope.launch(Dispatchers.IO) {
                        // A null otherUserId reaches the coroutine as an empty string.
                        historyMessageLoadCoroutine(v2TIMMessages, otherUserId ?: "")
                    }
                }

                override fun onError(code: Int, desc: String) {
                }
            })
    }


    /**
     * Filters run in order. A message that fails conversion is dropped. showMessage 3 is never
     * shown, though type 12 among those posts its intimacy fields on the ON_INTIMACY_TO_P2P bus.
     * showMessage 1 is dropped when it comes from the peer, and 2 when it comes from self. Type 3
     * or 6 with subtype 1, and types 1, 13, 14 and 5000, are dropped. A message with a null
     * customBean passes every filter, because each comparison is false.
     */
    private fun handleNewMessage(msg: V2TIMMessage) {
        synchronized(lock) {
            val imMessage = MessageConverter.toMessageInfo(msg) ?: return
            if (imMessage.customBean?.showMessage == 3) {
                val customBean = imMessage.customBean
                if (customBean != null && customBean.type == 12) {
                    LiveEventBus.get<ImDegreeInfo>("ON_INTIMACY_TO_P2P").post(ImDegreeInfo().apply {
                        // A null userId becomes an empty targetId rather than leaving the field
                        // unset.
                        targetId = imMessage.userId ?: ""
                        degree = customBean.degree
                        degreeImInput = customBean.degreeImInput
                        degreeIcon = customBean.degreeIcon
                        degreeLevel = customBean.degreeLevel
                        degreeTip = customBean.degreeTip
                    })
                }
                return
            }
            if ((imMessage.customBean?.showMessage == 1 && !imMessage.isSelf) || (imMessage.customBean?.showMessage == 2 &&
                        imMessage.isSelf)
            ) {
                return
            }
            if ((imMessage.customBean?.type == 3 && imMessage.customBean?.subtype == 1) || (imMessage.customBean?.type == 6 && imMessage.customBean?.subtype == 1)) {
                return
            }
            if (imMessage.customBean?.type == 1) {
                return
            }
            if (imMessage.customBean?.type == 13) {
                return
            }
            if (imMessage.customBean?.type == 14) {
                return
            }
            if (imMessage.customBean?.type == 5000) {
                return
            }
            // 只处理当前聊天对象的消息
            if (imMessage.userId == currentUser?.userId) {
                // setValue must run on the main thread, so the post is moved to Main. The launch
                // returns at once and does not hold the lock while it waits.
                viewModelScope.launch(Dispatchers.Main) {
                    newMessageLiveData.setValue(imMessage)
                }
            }
        }
    }


    /**
     * Both SDK outcomes are ignored; a failed mark leaves the unread state as it was.
     */
    fun markC2CMessageAsRead(userId: String) {
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, object : V2TIMCallback {
            override fun onSuccess() {

            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    fun pinConversation(conversationID: String, pinned: Boolean) {
        // Logs event 37 with "1" for pin or "2" for unpin before the SDK call, so the log records
        // the attempt whatever the outcome.
        UserLog.push(37, if (pinned) "1" else "2", "1")

        V2TIMManager.getConversationManager()
            .pinConversation(conversationID, pinned, object : V2TIMCallback {
                override fun onSuccess() {

                }

                override fun onError(code: Int, desc: String?) {

                }
            })
    }

    /**
     * Clears the flag for one refusal code so its next refusal shows the tip again. For example,
     * confirming showTipDialog(exitType = 120006) resets isKickedOffline. Any other code changes
     * nothing.
     */
    fun onImCode(code: Int) {
        when (code) {
            120006 -> isKickedOffline = false
            120009 -> isSignExpired = false
            120010 -> isAccountRemoved = false
            120011 -> isDeviceForced = false
        }
    }

    private fun handleCallDialog(activity: FragmentActivity, isVideo: Boolean, userId: String) {
        OpenChatDialogAction(activity, isVideo, userId, this).invoke()
    }

    /**
     * Returns without a dialog when the activity, currentUser or its userId is null. The dialog
     * gets 2 for video and 1 for audio, and its confirm starts the call through
     * OpenChatDialogAction.
     */
    fun showCallDialog(activity: FragmentActivity?, isVideo: Boolean) {
        if (activity == null) return
        val user = currentUser ?: return
        val userId = user.userId ?: return
        MessageCallDialog.show(
            activity,
            userId,
            if (isVideo) 2 else 1
        ) { handleCallDialog(activity, isVideo, userId) }
    }

    /**
     * Requests RECORD_AUDIO only. The permission tip shows right after the request starts, not
     * after the user answers. Granting leads to handlePermissionResult; refusing goes through
     * PermissionResultHandler with allGranted false.
     */
    fun requestAudioCall(
        context: Context, fragment: Fragment,
        isVideo: Boolean,
        audioVideoCallBean: AudioVideoCallBean?
    ) {
        val permissions = XXPermissions.with(fragment).permission(Permission.RECORD_AUDIO)
        permissions.request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                handlePermissionResult(allGranted, audioVideoCallBean, context, isVideo)
            }

            // A refusal shows the dialog that leads to the app's settings.
            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                PermissionResultHandler(isVideo, audioVideoCallBean, context).invoke(permissions, false)
            }
        })
        PermissionHelper.showPermissionTips(context, Permission.RECORD_AUDIO)
    }

    /**
     * The call dialog opens only when every permission was granted, the call bean is non-null and
     * context is a FragmentActivity; otherwise nothing happens.
     */
    private fun handlePermissionResult(
        aBoolean: Boolean,
        audioVideoCallBean: AudioVideoCallBean?,
        context: Context, isVideo: Boolean
    ) {
        if (!aBoolean) return
        if (audioVideoCallBean == null) return
        if (context is FragmentActivity) {
            showCallDialog(context, isVideo)
        }
    }

    /**
     * The send runs only inside UserManager.runIfAllowed's block. It launches on viewModelScope,
     * whose main-thread dispatcher lets sendIntimacy set LiveData directly. isActive becomes the
     * callback's showSafetyHint.
     */
    fun sendMessage(
        userId: String,
        message: ImMessageInfo,
        userNameType: Int = 0,
        isActive: Boolean = true,
        isKF: Boolean = false,
        degreeIcon: String = ""
    ) {
        UserManager.instance.runIfAllowed {
            viewModelScope.launch {
                sendIntimacy(message, userId, userNameType, degreeIcon, isKF, isActive)
            }
        }
    }

    private fun sendIntimacy(
        message: ImMessageInfo,
        userId: String,
        userNameType: Int,
        degreeIcon: String,
        isKF: Boolean,
        isActive: Boolean
    ) {
        // userId is written before the first post, so observers and the send callback both see the
        // target.
        message.userId = userId
        messageInfoLiveData.value = message
        // The message goes out through the IM SDK; the callback posts it again, sent or failed.
        V2TIMManager.getMessageManager().sendMessage(
            message.timMessage, userId, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
            SendMessageCallback(this, message, message.innerChatDailyExpression, isActive)
        )
    }

    /**
     * Needs a current activity; without one no dialog appears and the message stays. Confirming
     * revokes the message through revokeMessage.
     */
    fun showRevokeDialog(messageInfo: ImMessageInfo, adapter: MessageListAdapter?, position: Int) {

        val activity = ActivityStack.getInstance().currentActivity()
        activity?.apply {
            BaseDialog.show(
                this,
                title = "温馨提示",
                content = "内容包含违禁内容，是否要撤回该消息",
                cancelText = "继续聊天",
                confirmText = "撤回消息",
                onConfirm = {
                    revokeMessage(messageInfo, adapter)
                },
                onCancel = {
                    onImCode(position)
                }
            )
        }
    }

    /**
     * On success the row is found with getRelIndexById. -1, meaning the message is not in the
     * adapter or there is no adapter, skips the update. Failures are ignored.
     */
    fun revokeMessage(messageInfo: ImMessageInfo, adapter: MessageListAdapter?) {
        MessageHelper.revokeMessage(
            message = messageInfo,
            action = {
                val position = adapter?.getRelIndexById(messageInfo) ?: -1
                if (position != -1) {
                    adapter?.setData(position, messageInfo)
                }
            },
            failure = {

            }
        )
    }

    /**
     * Confirming calls onImCode(exitType), which clears that code's flag. Without a current
     * activity no dialog appears, and the flag set by the caller stays set, so that code's tip
     * stays hidden until onImCode runs.
     */
    fun showTipDialog(msg: String?, exitType: Int) {
        val activity = ActivityStack.getInstance().currentActivity()
        activity?.let {
            BaseDialog.show(
                it,
                content = msg,
                isLeft = false,
                onConfirm = {
                    onImCode(exitType)
                }
            )
        }
    }


    fun showMessageMenu(
        clickView: View,
        position: Int,
        info: ImMessageInfo?,
        data: List<ImMessageInfo>,
        adapter: MessageListAdapter?,
        context: Context
    ) {
        // A null message shows no menu.
        if (info == null) return
        MessageMenuPopup.create(
            context, clickView, position,
            info, data, adapter
        ).show()
    }


    /**
     * 发送消息回调处理 - 成功时更新消息状态，失败时按错误码提示
     */
    class SendMessageCallback(
        private val viewModel: MessageViewModel,
        private val info: ImMessageInfo,
        private val dailyExpression: Int,
        private val showSafetyHint: Boolean
    ) : V2TIMSendCallback<V2TIMMessage> {
        /**
         * Marks the message as sent (status 2) and restores the daily expression value captured
         * before sending, then posts it again on Main.
         */
        override fun onSuccess(message: V2TIMMessage?) {
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                info.status = 2
                info.innerChatDailyExpression = dailyExpression
                viewModel.messageInfoLiveData.value = info
            }
        }

        /**
         * Logs, then on Main shows the UI for the code. Every code, listed or not, ends with
         * status 3 and a repost, so codes without a branch only change the status.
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
                        // VIP users go straight to recharge. Others get the VIP dialog when the
                        // cached config has isChatFee set, and recharge otherwise. Recharge uses
                        // the native dialog when nativePay == 1; any other value shows a toast and
                        // opens the H5 page.
                        if (UserManager.instance.isVip()) {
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
                        } else {
                            // A null cached config falls through to the recharge path.
                            val config = CommonConfigManager.cachedAppConfig
                            if (config != null && config.isChatFee) {
                                val activity = ActivityStack.instance.currentActivity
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
                        // The flag allows one dialog per run of refusals: three sends refused with
                        // 120006 show one dialog until onImCode(120006) clears it.
                        if (!viewModel.isKickedOffline) {
                            viewModel.isKickedOffline = true
                            viewModel.showTipDialog(
                                msg = null,
                                exitType = 120006
                            )
                        }
                    }
                    120008 -> {
                        if (desc.isNullOrEmpty()) {
                            AppToast.show("对方账号涉嫌违规，无法发送消息")
                        } else {
                            AppToast.show(desc)
                        }
                    }
                    //需要实名认证
                    120010 -> {
                        // Only sends made with isActive true show this dialog, and then once until
                        // onImCode(120010).
                        if (showSafetyHint) {
                            if (!viewModel.isAccountRemoved) {
                                viewModel.isAccountRemoved = true
                                viewModel.showTipDialog(
                                    exitType = 120010,
                                    msg = "检测到你的账户存在安全问题，为保证正常使用请立即完成实名认证"
                                )
                            }
                        }
                    }
                    //认证后收益翻倍提示
                    120011 -> {
                        if (!viewModel.isDeviceForced) {
                            // The flag is set only when an activity exists, so with no activity
                            // the next 120011 refusal tries again. Dismissing the dialog clears
                            // it.
                            ActivityStack.instance.currentActivity?.let { activity ->
                                viewModel.isDeviceForced = true
                                BaseDialog.show(
                                    activity,
                                    title = "认证后收益翻倍",
                                    content = "现在收益为最低档位，认证后收益才能翻倍哦",
                                    leftBtnText = "",
                                    rightBtnText = "去认证",
                                    isGone = false,
                                    onRightClick = {
                                        RouteNavigator.navigate("/mine/realCenter", 1)
                                    },
                                    onDismissClick = {
                                        viewModel.onImCode(120011)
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

                // Runs after every branch, so a failed message is always reposted with status 3.
                info.status = 3
                viewModel.messageInfoLiveData.value = info
            }
        }

        /**
         * Progress is ignored; only the final success or error updates the message.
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
         * When granted, only an audio call with a non-null bean starts; a granted video request
         * does nothing here. When refused, dismissing the dialog opens the app's settings page.
         */
        override fun invoke(permissions: List<String>?, allGranted: Boolean) {
            if (allGranted) {
                if (!isVideoCall) {
                    callBean?.let { ImNotifier.startAudioCall(it) }
                }
            } else {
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
        /**
         * Writes 531 to both msgType and status, then tells the adapter to refresh through
         * onRangeChanged.
         */
        override fun invoke() {
            info.msgType = 531
            info.status = 531
            adapter?.onRangeChanged(4, 0)
        }
    }

    /**
     * 显示发送错误提示 Lambda — 根据错误码显示发送失败提示
     */
    object SendErrorToastAction : (Int) -> Unit {
        /**
         * Code 6223 and every other code show the same send-failed string.
         */
        override fun invoke(code: Int) {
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
        /**
         * Reads currentUser's nickname and face when invoked, not when constructed, so a later
         * change of currentUser is used.
         */
        override fun invoke() {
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
        /**
         * Does nothing; it can stand in wherever a () -> Unit is required.
         */
        override fun invoke() {}
    }

    /** 空操作回调 — 仅需接收成功/失败状态，不执行额外逻辑 */
    class SimpleCallback : V2TIMCallback {
        /**
         * Both outcomes are ignored.
         */
        override fun onSuccess() {}
        override fun onError(errorCode: Int, errorMessage: String) {}
    }
}
