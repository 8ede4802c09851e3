/*
 * Wraps one shared ZegoExpressEngine for a room session. setupEngine gets or creates the engine,
 * applies audio processing, optional beauty processing and retry timeouts, then registers a
 * handler that forwards publish errors, room-state errors and stream updates to eventListener. All
 * later operations (login, preview, publish, play, mute) go through the nullable engine field, so
 * calls made before setupEngine do nothing. roomId saved by loginRoom is what logoutRoom leaves,
 * and destroy tears down in a fixed order ending with room logout and removal of the video process
 * handler.
 */
package video

import android.view.TextureView
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.manager.zego.FaceunityManager
import com.gallarex.say.common.manager.zego.TTZegoEventListener
import app.common.AppConfig
import app.log.LogType
import app.log.UserLog
import app.user.CommonConfigManager
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.constants.ZegoAECMode
import im.zego.zegoexpress.constants.ZegoANSMode
import im.zego.zegoexpress.constants.ZegoPublishChannel
import im.zego.zegoexpress.constants.ZegoPublisherState
import im.zego.zegoexpress.constants.ZegoRoomState
import im.zego.zegoexpress.constants.ZegoScenario
import im.zego.zegoexpress.constants.ZegoUpdateType
import im.zego.zegoexpress.constants.ZegoViewMode
import im.zego.zegoexpress.entity.ZegoCDNConfig
import im.zego.zegoexpress.entity.ZegoCanvas
import im.zego.zegoexpress.entity.ZegoEngineConfig
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoStream
import im.zego.zegoexpress.entity.ZegoUser
import org.json.JSONObject

open class ZegoEngineManager {

    /**
     * Stays null until setupEngine runs; every wrapper uses a safe call, so calls made earlier are
     * skipped silently.
     */
    private var engine: ZegoExpressEngine? = null
    /**
     * Read by destroy and mutePlayStreamAudio; startPlayingStream does not record it, so callers
     * assign it themselves.
     */
    var playingStreamId: String? = null
    /**
     * Receives the callbacks raised in registerEventHandler; when null, those events are only
     * logged.
     */
    open var eventListener: TTZegoEventListener? = null
    /**
     * Consulted only when setupEngine is called with faceUnity true, so it must be assigned before
     * that call.
     */
    var faceunityManager: FaceunityManager? = null
    /**
     * Written by loginRoom and read by logoutRoom; it stays empty until the first login.
     */
    var roomId: String = "" // 保存房间ID

    // 设置占位采集图片的路径
    open fun setDummyCaptureImagePath(filePath: String, channel: ZegoPublishChannel) {
        engine?.setDummyCaptureImagePath(filePath, channel)
    }

    companion object {
        /** Creates the engine at the app's start; setupEngine then reuses it. */
        fun init() {
            // The returned engine is discarded here; setupEngine later picks it up through
            // ZegoExpressEngine.getEngine instead of creating a second one.
            createEngine()
        }

        /**
         * The null second argument means no event handler is attached at creation;
         * registerEventHandler attaches one later.
         */
        fun createEngine(): ZegoExpressEngine {
            // 创建ZegoEngineProfile对象
            val profile = ZegoEngineProfile()
            profile.appID = AppConfig.appNumber
            profile.appSign = AppConfig.appSecret
            profile.scenario = ZegoScenario.GENERAL
            profile.application = BaseApplication.getInstance()

            // 创建并返回ZegoExpressEngine实例
            return ZegoExpressEngine.createEngine(profile, null)
        }

        /**
         * The result is only logged; listeners learn about login failures through
         * onRoomStateUpdate instead.
         */
        fun onLoginRoomResult(code: Int, data: JSONObject?) {
            UserLog.uploadLog("${LogType.room} || loginRoom code：" + code + ", data：" + data)
        }

        fun onLogoutRoomResult(code: Int, data: JSONObject?) {
            UserLog.uploadLog("${LogType.room} || logoutRoom code：" + code + ", data：" + data)
        }
    }

    // 开始预览
    open fun startPreview(textureView: TextureView, channel: ZegoPublishChannel = ZegoPublishChannel.MAIN) {
        val previewCanvas = ZegoCanvas(textureView)
        previewCanvas.viewMode = ZegoViewMode.ASPECT_FILL
        engine?.startPreview(previewCanvas, channel)
    }

    // 开始推流
    open fun startPublishing(streamId: String?, channel: ZegoPublishChannel = ZegoPublishChannel.MAIN, cdnUrl: String? = null) {
        // Direct-to-CDN publishing is switched on only when a cdnUrl is given, and it is set
        // before publishing starts so the stream uses it.
        cdnUrl?.let {
            val config = ZegoCDNConfig()
            config.url = cdnUrl
            engine?.enablePublishDirectToCDN(true, config)
        }
        engine?.startPublishingStream(streamId, channel)
    }

    // 停止推流
    open fun stopPublishing() {
        engine?.stopPublishingStream()
        // 这里是CDN要关掉的
        engine?.enablePublishDirectToCDN(false, ZegoCDNConfig())
    }

    // 修改推流画布
    open fun updatePreview(textureView: TextureView, channel: ZegoPublishChannel = ZegoPublishChannel.MAIN) {
        // Starting preview again with a new canvas moves the local preview to the new view without
        // stopping it first.
        val previewCanvas = ZegoCanvas(textureView)
        previewCanvas.viewMode = ZegoViewMode.ASPECT_FILL
        engine?.startPreview(previewCanvas, channel)
    }

    // 修改拉流画布
    open fun updatePlayingView(streamId: String, textureView: TextureView? = null, module: String? = null) {
        // Starting playback of the same stream id again with a different canvas moves the remote
        // video to the new view.
        startPlayingStream(streamId, textureView, module)
    }

    //开启音浪监测
    open fun startSoundLevelMonitor(millisecond: Int = 2000) {
        // The interval is in milliseconds; the handler registered here does not override any
        // sound-level callback.
        engine?.startSoundLevelMonitor(millisecond)
    }

    // 释放资源
    open fun destroy() {
        // Media stops before the handler is removed and the room is left, so no stream keeps
        // running after logout.
        stopPreview()
        stopPublishing()
        stopPlayingStream(playingStreamId)
        // The handler is removed before logout, so room-state changes caused by logging out never
        // reach eventListener; only the logout callback logs the result.
        engine?.setEventHandler(null)  // 重置为 null
        logoutRoom()  // 登出房间
        engine?.setCustomVideoProcessHandler(null)
    }

    // 切换预览
    open fun togglePreview(isPreviewing: Boolean) {
        if (isPreviewing) {
            engine?.startPreview()  // 尝试开始预览
        } else {
            engine?.stopPreview()   // 尝试停止预览
        }
    }

    // 登录房间
    open fun loginRoom(roomId: String, userId: String?) {
        // The id is saved even if engine is null, so logoutRoom always targets the latest
        // requested room.
        this@ZegoEngineManager.roomId = roomId // 保存房间ID

        // 创建 ZegoUser 实例
        val user = ZegoUser(userId)

        // 使用 ZegoUser 实例调用 loginRoom 方法
        engine?.loginRoom(roomId, user, null) { errorCode, extendedData ->
            onLoginRoomResult(errorCode, extendedData)
        }
    }

    // 初始化引擎
    open fun setupEngine(faceUnity: Boolean = false) {
        // Reuses the engine created by init when there is one, so init followed by setupEngine
        // yields a single instance.
        engine = ZegoExpressEngine.getEngine()

        if (engine == null) {
            engine = createEngine()  // 只有在引擎不存在的时候才创建新引擎
        }

        // This replaces any handler already on the shared engine, so the manager set up most
        // recently receives all events.
        registerEventHandler()  // 注册事件处理器
        engine?.let {
            // 如果 faceUnity 参数为 true 并且 faceunityManager 不为 null，则初始化 Faceunity
            if (faceUnity) {
                faceunityManager?.initZegoProcessing(it)
            }
            // 音频设置
            it.setCaptureVolume(100) // 设置采集音量为100
            it.enableAEC(true) // 开启回声消除
            it.enableHeadphoneAEC(true) // 开启耳机回声消除
            it.setAECMode(ZegoAECMode.MEDIUM) // 设置回声消除模式
            it.enableAGC(true) // 开启自动增益控制
            it.enableANS(true) // 开启噪声抑制
            it.enableTransientANS(true)
            it.setANSMode(ZegoANSMode.SOFT) // 设置噪声抑制模式
            it.setAudioRouteToSpeaker(true) // 设置音频路由到扬声器
        }

    // A positive cached zegoTimeoutDuration is used as is, otherwise "15": 30 gives "30", while 0,
    // a negative value or no cached config gives "15".
    val appConfig = CommonConfigManager.readCachedAppConfig()
    val timeout = appConfig?.zegoTimeoutDuration?.takeIf { it > 0 }?.toString() ?: "15"

    // Room and audio-video retry both receive the same timeout string.
    val config = ZegoEngineConfig().apply {
        advancedConfig["room_retry_time"] = timeout
        advancedConfig["av_retry_time"] = timeout
    }
    ZegoExpressEngine.setEngineConfig(config)

        UserLog.uploadLog("${LogType.room} || ZegoExpressEngine initiated")

    }

    // 注册事件处理器
    fun registerEventHandler() {
        engine?.setEventHandler(object : IZegoEventHandler() {
            //推流状态更新
            override fun onPublisherStateUpdate(streamId: String?, state: ZegoPublisherState?, errorCode: Int, extendedData: JSONObject?) {
                // Any nonzero code counts as a publish failure whatever the state, and the state
                // is logged either way.
                if (errorCode != 0) {
                    eventListener?.onPublishFailed(errorCode)
                }
                UserLog.uploadLog("${LogType.room} || zego onPublisherStateUpdate state:" + state?.value())
            }

            //房间状态更新
            override fun onRoomStateUpdate(roomID: String?, state: ZegoRoomState?, errorCode: Int, extendedData: JSONObject?) {
                // Each state calls its listener only for a specific error condition: CONNECTED
                // only when the code is 0, CONNECTING and DISCONNECTED only when it is nonzero.
                when (state) {
                    ZegoRoomState.CONNECTED -> {
                        if (errorCode == 0) {
                            eventListener?.onRoomLoginSuccess()
                        }
                    }

                    ZegoRoomState.CONNECTING -> {
                        if (errorCode != 0) {
                            eventListener?.onRoomConnecting(errorCode)
                        }
                    }

                    ZegoRoomState.DISCONNECTED -> {
                        if (errorCode != 0) {
                            eventListener?.onRoomDisconnected(errorCode)
                        }
                    }

                    else -> {}
                }
                // A nonzero code also triggers onLoginRoomFailed, so a listener may be called
                // twice for one update; for example DISCONNECTED with code 1 calls
                // onRoomDisconnected and then onLoginRoomFailed.
                if (errorCode != 0) {
                    eventListener?.onLoginRoomFailed(errorCode)
                }
                UserLog.uploadLog("${LogType.room} || zego onRoomStateUpdate state:" + state)
            }

            //房间流更新
            override fun onRoomStreamUpdate(roomID: String?, updateType: ZegoUpdateType?, streamList: ArrayList<ZegoStream>?, extendedData: JSONObject?) {
                // The listener is notified before the subclass hook, so overrides of
                // onRoomStreamChanged run second.
                eventListener?.onRoomStreamUpdate(roomID, updateType, streamList, extendedData)
                onRoomStreamChanged(roomID, updateType, streamList, extendedData)
                UserLog.uploadLog("${LogType.room} || zego onRoomStreamUpdate state:" + updateType?.value())
            }
        })
    }

    // 扬声器路由的开关
    open fun setAudioRouteToSpeaker(defaultToSpeaker: Boolean) {
        engine?.setAudioRouteToSpeaker(defaultToSpeaker)
    }

    // 用来处理房间流更新后的回调
    open fun onRoomStreamChanged(roomID: String?, updateType: ZegoUpdateType?, streamList: java.util.ArrayList<ZegoStream>?, extendedData: JSONObject?) {
        // 子类可以覆盖此方法来添加自定义逻辑
    }

    open fun startPlayingStream(streamId: String?, textureView: TextureView? = null, module: String? = null) {
        // With no textureView the canvas is null, so the stream is played without a render view.
        val canvas = textureView?.let {
            ZegoCanvas(it).apply {
                viewMode = ZegoViewMode.ASPECT_FILL
            }
        }
        engine?.startPlayingStream(streamId, canvas)
    }

    // 停止拉流
    open fun stopPlayingStream(streamId: String?) {
        // A null id is ignored, which lets destroy pass playingStreamId even when nothing is
        // playing.
        if (streamId != null) {
            engine?.stopPlayingStream(streamId)
        }
    }

    open fun noOp() {}
    /**
     * Identical to destroy; it exists so callers and subclasses can use either name.
     */
    open fun release() {
        destroy()
    }
    open fun stopPreview(channel: ZegoPublishChannel = ZegoPublishChannel.MAIN) {
        engine?.stopPreview(channel)
    }
    open fun logoutRoom() {
        // Uses the roomId saved by the last loginRoom, which is empty if there was no login.
        engine?.logoutRoom(roomId) { error, extendedData ->
            onLogoutRoomResult(error, extendedData)
        }
    }
    open fun setPlayVolume(streamId: String?, volume: Int) {
        engine?.setPlayVolume(streamId, volume)
    }
    open fun muteMicrophone(mute: Boolean) {
        engine?.muteMicrophone(mute)
    }
    open fun useFrontCamera(isCameraFront: Boolean) {
        engine?.useFrontCamera(isCameraFront)
    }
    open fun enableCamera(open: Boolean) {
        engine?.enableCamera(open)
    }
    fun mutePlayStreamAudio(mute: Boolean) {
        // Targets playingStreamId, so it only affects the stream a caller recorded there.
        engine?.mutePlayStreamAudio(playingStreamId, mute)
    }
    open fun muteSpeaker(mute: Boolean) {
        engine?.muteSpeaker(mute)
    }

    }
