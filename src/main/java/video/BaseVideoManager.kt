package video

import app.call.CallStateManager
import app.user.ImNotifier
import app.user.UserManager
import app.videochat.VideoChatRepository
import com.gallarex.say.common.manager.zego.FaceunityManager
import com.gallarex.say.common.net.entity.AudioVideoCallBean
import com.gallarex.say.common.net.entity.CheckHasCallResponse
import com.gallarex.say.common.net.entity.CreateRoomResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * One call at a time, shared by the video and voice call screens. The call bean's type says where
 * the call stands: 1 calling out (ringing at the peer), 2 called (ringing here), 3 talking. The
 * caller makes the room (/zego/createRoom) and rings until the peer answers, refuses or the call
 * times out; the callee answers by joining the room (createRoom with the caller's room id, then
 * /zego/answerOrHangup type 1). Both sides watch the room (/zego/answerCheck) once a second: an
 * answer starts the talk, an ended room (refused, timed out, hung up by the peer) ends the call.
 */
abstract class BaseVideoManager {

    /** What the call screen is told. */
    interface CallListener {
        fun onCallChanged()
        fun onCallFinished()
    }

    var listener: CallListener? = null

    /** Whether this call is a video call (else voice). */
    var isVideo = true

    /** Call screens open now (a screen that closes resets the call only when no other is open). */
    var screens = 0

    private val faceUnity by lazy { FaceunityManager() }
    private var engine: ZegoEngineManager? = null
    private val mainScope = MainScope()
    private val repository by lazy { VideoChatRepository() }
    private var bean: AudioVideoCallBean? = null
    private var room: CreateRoomResponse? = null
    private var inCall = false
    private var callId = ""
    private var publishing = false
    private var playing = false
    private var callDuration = 0
    private var watching = false
    private var effectPreview = false

    fun faceUnityManager(): FaceunityManager = faceUnity

    fun videoEngine(): ZegoEngineManager? = engine

    /** Another call screen is still open, so its call must not be reset. */
    fun hasOpenScreens(): Boolean = screens > 0

    fun setInCall(value: Boolean) { inCall = value }
    fun isInCall(): Boolean = inCall
    fun setCallId(value: String) { callId = value }
    fun setPublishing(value: Boolean) { publishing = value }
    fun setPlaying(value: Boolean) { playing = value }
    fun setCallDuration(value: Int) { callDuration = value }
    fun callDuration(): Int = callDuration
    fun setCallBean(value: AudioVideoCallBean?) { bean = value }
    fun callBean(): AudioVideoCallBean? = bean
    fun setRoomInfo(value: CreateRoomResponse?) { room = value }
    fun roomInfo(): CreateRoomResponse? = room

    fun scope(): CoroutineScope = mainScope

    fun api(): VideoChatRepository = repository

    /** The other user of the call. */
    fun peerId(): String? = bean?.userId

    /** Beauty effects on or off (the effects settings screen). */
    fun setBeautyOn(enabled: Boolean) {
        faceUnity.beautyOn = enabled
    }

    /** Whether the effects settings screen shows its preview. */
    fun setEffectPreview(enabled: Boolean) {
        effectPreview = enabled
    }

    open fun onCallAnswered() {}

    open fun onPublishStart(streamID: String) {
        setPublishing(true)
        setCallId(room?.roomId.orEmpty())
    }

    open fun needsRelease(): Boolean = false

    fun onPublished() {
        listener?.onCallChanged()
    }

    /** A call screen opens with its call: the engine is set up, then a call out starts ringing. */
    fun open(callBean: AudioVideoCallBean, video: Boolean) {
        setCallBean(callBean)
        setRoomInfo(null)
        publishing = false
        watching = false
        callDuration = 0
        isVideo = video
        engine = (engine ?: ZegoEngineManager()).also {
            it.faceunityManager = faceUnity
            it.setupEngine(video)
        }
        if (callBean.type == 1) placeCall() else watch()
    }

    /**
     * Opens the screen of a call waiting for this user (GET /zego/checkHasCall: type 1 video, 2
     * voice) to answer or refuse it.
     */
    fun showWaitingCall(call: CheckHasCallResponse?) {
        if (call == null || !call.hasCall || call.roomId.isNullOrEmpty()) return
        val callBean = AudioVideoCallBean(type = 2, userId = call.userId, roomId = call.roomId, faceUrl = call.avatar,
            nickname = call.nickname, isCamera = call.type != 2, callContent = null)
        if (call.type == 2) ImNotifier.startAudioCall(callBean) else ImNotifier.startVideoCall(callBean)
    }

    private fun sceneType() = if (isVideo) "video" else "audio"

    private fun placeCall() {
        val callBean = bean ?: return
        mainScope.launch {
            val check = api().checkBeforeCall(callBean.userId.orEmpty(), if (isVideo) 2 else 1)
            if (bean !== callBean) return@launch
            if (!check.isSuccess) return@launch finishCall(false)
            val created = api().createCallingRoom(sceneType(), callBean)
            if (bean !== callBean) return@launch
            val data = created.data
            if (!created.isSuccess || data == null) return@launch finishCall(false)
            setRoomInfo(data)
            CallStateManager.getInstance().roomId = data.roomId
            onCallAnswered()
            listener?.onCallChanged()
        }
    }

    /** The callee takes the call. */
    fun answer() {
        val callBean = bean ?: return
        if (callBean.type != 2) return
        mainScope.launch {
            val created = api().createCalledRoom(sceneType(), callBean)
            val data = created.data
            if (!created.isSuccess || data == null) return@launch finishCall(false)
            setRoomInfo(data)
            CallStateManager.getInstance().roomId = data.roomId
            onCallAnswered()
            val answered = api().answerOrHangup(data.roomId, data.streamId, 1)
            if (!answered.isSuccess) return@launch finishCall(false)
            startCall()
        }
    }

    /** The callee turns the call down. */
    fun refuse() {
        val roomId = bean?.roomId ?: return finishCall(false)
        mainScope.launch { api().audioRefuseAnswer(roomId) }
        finishCall(false)
    }

    /** Joins the room; the callee (who has answered) starts talking at once, the caller on the answer. */
    open fun startCall() {
        val info = room ?: return
        setInCall(true)
        engine?.loginRoom(info.roomId.orEmpty(), UserManager.getInstance().uid)
        if (bean?.type != 1) publish()
        watch()
    }

    private fun publish() {
        val info = room ?: return
        if (publishing) return
        engine?.startPublishing(info.streamId)
        engine?.startPlayingStream("${info.roomId}_${peerId()}")
        engine?.playingStreamId = "${info.roomId}_${peerId()}"
        setPlaying(true)
        onPublishStart(info.streamId.orEmpty())
    }

    private fun watch() {
        if (watching) return
        watching = true
        val callBean = bean
        mainScope.launch {
            while (bean === callBean) {
                delay(1000)
                if (bean !== callBean) break
                if (publishing) setCallDuration(callDuration + 1)
                val roomId = room?.roomId ?: callBean?.roomId ?: continue
                val state = api().checkCallCall(roomId)
                if (bean !== callBean) break
                if (!state.isSuccess) {
                    finishCall(false)
                    break
                }
                if ((state.data as? Map<*, *>)?.get("state") == "talking" && callBean?.type == 1) publish()
                listener?.onCallChanged()
            }
        }
    }

    /** The ringing ran out (60 s without an answer), or the call is ended as it stands. */
    open fun endCall() {
        val info = room ?: return finishCall(false)
        val ringing = bean?.type == 1
        mainScope.launch {
            if (ringing) api().audioCallTimeOut(info.roomId) else api().answerOrHangup(info.roomId, info.streamId, 2)
        }
        finishCall(false)
    }

    /** Ends the call here; hangUp tells the server first (the hang-up button, the free time run out). */
    fun finishCall(hangUp: Boolean) {
        if (bean == null) return
        val info = room
        if (hangUp && info != null) {
            mainScope.launch { api().answerOrHangup(info.roomId, info.streamId, 2) }
        }
        setCallBean(null)
        watching = false
        engine?.stopPublishing()
        listener?.onCallFinished()
    }
}
