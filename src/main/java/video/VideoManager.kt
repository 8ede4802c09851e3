/*
 * Holds the state of one video call in a singleton and drives its timed events on the main thread.
 * onCallAnswered sets up the camera and microphone, arms a 60 s timeout for type 1 calls and
 * copies the user's avatar into a cache file for the engine's dummy capture image. onPublishStart
 * then cancels that timeout and schedules the card hide. UpdateHandler runs the timeout, the card
 * hide and the periodic pruning of `messages`, and reports changes through LiveEventBus.
 * resetState stops the timer and the handler, restores every flag and releases the engine, unless
 * hasOpenScreens() returns true.
 */
package video

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.call.CallStateManager
import app.config.H5Urls
import com.hefeizhigang.banai.R
import launcher.CoroutineLauncher
import app.user.CommonConfigManager
import app.user.NavigationHelper
import app.user.UserManager
import com.bumptech.glide.Glide
import com.faceunity.nama.ui.FaceUnityEffectsView
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.dialog.BuyDiamondListDialog
import com.gallarex.say.common.extension.beautySwitch
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BuyDiamondDialogFrontPage
import com.gallarex.say.common.net.entity.BuyDiamondDialogType
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.common.net.entity.RechargeType
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import im.zego.zegoexpress.constants.ZegoPublishChannel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object VideoManager : BaseVideoManager() {

    const val TOP_GIF_UPDATE_KEY = "TOP_GIF_UPDATE"
    const val VIDEO_CARD_VISIBLE_KEY = "VIDEO_CARD_VISIBLE"

    var connected = false

    var currentMessage: ImMessageInfo? = null

    var joined = false

    var loggedIn = false

    var audioOn = true

    var roomActive = false

    var roomId: String? = ""

    var paused = false

    var useMainRelease = true

    var cardVisible = true

    var ready = true

    var streamId: String? = ""

    var muted = false

    var started = false

    var countDownTimer: CountDownTimer? = null

    var tickCallback: ((String) -> Unit)? = null

    var finishCallback: (() -> Unit)? = null

    var beautyEnabled = true

    /**
     * Because cancelCountDown nulls the field first, the null check always passes, so every call
     * builds a fresh timer; for example, 30 gives a 30000 ms timer that ticks each second.
     */
    fun startCountDown(seconds: Long) {
        cancelCountDown()
        if (countDownTimer == null) {
            countDownTimer = RoomCountDownTimer(seconds * 1000)
        }
        countDownTimer?.start()
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun initFaceUnity(faceUnityEffectsView: FaceUnityEffectsView) {
        faceUnityManager().initFaceUnityManager()
        faceUnityManager().initView(faceUnityEffectsView)
        faceUnityEffectsView.beautySwitch.isChecked = beautyEnabled
    }

    /**
     * Does nothing at all while hasOpenScreens() is true, so no flag, timer or engine is touched
     * in that case.
     */
    fun resetState() {
        if (hasOpenScreens()) return
        cancelCountDown()
        connected = false
        currentMessage = null
        CallStateManager.getInstance().reset()
        UserManager.getInstance().toUserId = null
        UserManager.getInstance().isPremium = false
        setInCall(false)
        loggedIn = false
        audioOn = true
        setCallId("")
        setCallBean(null)
        setRoomInfo(null)
        roomActive = false
        roomId = ""
        muted = false
        streamId = ""
        paused = false
        setPublishing(false)
        started = false
        cardVisible = true
        setPlaying(false)
        messages.clear()
        joined = false
        // needsRelease is overridden below to return true, so this branch always runs;
        // useMainRelease chooses between release with the empty NoOpInvoker callback and
        // releaseOnUiThread.
        if (needsRelease()) {
            if (useMainRelease) {
                faceUnityManager().release(NoOpInvoker)
            } else {
                faceUnityManager().releaseOnUiThread()
            }
        }
        videoEngine()?.release()
        ready = true
        setCallDuration(0)
        // Drops any pending timeout, polling and card-hide messages, so none of them fires against
        // the cleared state.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onCallAnswered() {
        // Without room info the call is not set up; the camera is enabled only when useMainRelease
        // is true.
        if (roomInfo() == null) return
        videoEngine()?.useFrontCamera(true)
        videoEngine()?.enableCamera(useMainRelease)
        videoEngine()?.muteMicrophone(false)
        // Only type 1 calls get this 60 s limit, and onPublishStart removes it if publishing
        // begins first.
        if (callBean()?.type == 1) {
            handler.sendEmptyMessageDelayed(msgTimeout, 60000)
        }
        // The avatar is fetched on the IO dispatcher and copied to a cache file named by the
        // current time, so each answer writes a new file. The engine call switches back to Main;
        // any failure is only printed, leaving no dummy image set.
        scope().launch(Dispatchers.IO) {
            try {
                val file = Glide.with(BaseApplication.getInstance())
                    .asFile()
                    .load(UserManager.getInstance().userInfo?.avatar)
                    .submit()
                    .get()
                val cacheFile = File(
                    BaseApplication.getInstance().cacheDir.absolutePath,
                    "${System.currentTimeMillis()}.jpg"
                )
                file.copyTo(cacheFile)
                withContext(Dispatchers.Main) {
                    videoEngine()?.setDummyCaptureImagePath(
                        cacheFile.toURI().toString(),
                        ZegoPublishChannel.MAIN
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Type 2 calls do not start here, and `started` keeps startCall from running twice until
        // resetState clears it.
        if (callBean()?.type != 2 && !started) {
            started = true
            startCall()
        }
    }

    override fun onPublishStart(streamID: String) {
        super.onPublishStart(streamID)
        callBean()?.type = 3
        // Once publishing begins, the call no longer ends at the 60 s timeout, and the card is
        // hidden 60 s later instead.
        handler.removeMessages(msgTimeout)
        handler.sendEmptyMessageDelayed(msgCardHide, 60000)
        onPublished()
    }

    override fun needsRelease(): Boolean = true

    val handler = UpdateHandler()

    val messages: MutableList<ImMessageInfo> by lazy { ArrayList<ImMessageInfo>() }

    private val lock = Any()

    /**
     * Bound to the main looper, so every branch runs on the UI thread.
     */
    class UpdateHandler : Handler(Looper.getMainLooper()) {

        @SuppressLint("NotifyDataSetChanged")
        override fun handleMessage(msg: Message) {
            if (msg.what == msgTimeout) {
                if (roomInfo() != null) {
                    endCall()
                }
            } else if (msg.what == msgGifUpdate) {
                // drops messages shown for 5 s or longer, then polls again after 1 s
                synchronized(lock) {
                    // Walks from the end, so removing an item never shifts one not yet checked.
                    for (index in messages.size - 1 downTo 0) {
                        if (messages.size > index) {
                            val item = messages[index]
                            // Assumes msgTime is in epoch milliseconds; for example, msgTime 10000
                            // is removed at 15000 and kept at 14999.
                            if (System.currentTimeMillis() - item.msgTime >= 5000L) {
                                messages.removeAt(index)
                            }
                        }
                    }
                    // Each run schedules the next, so polling continues until resetState removes
                    // all handler messages.
                    handler.sendEmptyMessageDelayed(msgGifUpdate, 1000L)
                    LiveEventBus.get<Boolean>(TOP_GIF_UPDATE_KEY).post(true)
                }
            } else if (msg.what == msgCardHide) {
                cardVisible = false
                LiveEventBus.get<Boolean>(VIDEO_CARD_VISIBLE_KEY).post(false)
            }
        }
    }

    /**
     * Values of Message.what that UpdateHandler dispatches on.
     */
    val msgTimeout = 1

    val msgGifUpdate = 2

    val msgCardHide = 3

    private class RoomCountDownTimer(mTime: Long) : CountDownTimer(mTime, 1000L) {
        /**
         * Clears the connection flags, then runs finishCallback before finishCall(true), and drops
         * the timer reference so the next startCountDown builds a new one.
         */
        override fun onFinish() {
            joined = false
            connected = false
            currentMessage = null
            finishCallback?.invoke()
            finishCall(true)
            LiveEventBus.get<String>("FLOAT_CANCEL_VIDEO_WARNING_NEW").post("")
            countDownTimer?.cancel()
            countDownTimer = null
        }

        override fun onTick(millisUntilFinished: Long) {
            // Integer division truncates, so 4500 ms remaining is shown as "（4s）".
            val sec = (millisUntilFinished / 1000).toInt()
            val seconds = "（${sec}s）"
            tickCallback?.invoke(seconds)
        }
    }

    fun showRechargeDialog() {
        // The loaded recharge type is handed to RechargeHandler.
        CommonConfigManager.loadRechargeType(RechargeHandler)
    }

    fun reportVideo() {
        // The report result is handed to ReportResultHandler.
        CoroutineLauncher.launch(scope(), {
            api().videoReport(roomInfo()?.roomId, peerId())
        }, ReportResultHandler)
    }

}

/**
 * Empty completion callback passed to the beauty release.
 */
object NoOpInvoker : () -> Unit {
    override fun invoke() {}
}

object RechargeHandler : (RechargeType) -> Unit {
    override fun invoke(type: RechargeType) {
        // A nativePay value of 1 opens the in-app diamond list dialog; any other value shows a
        // toast and opens the recharge web page.
        if (type.nativePay == 1) {
            BuyDiamondListDialog.show(
                2,
                BuyDiamondDialogFrontPage.VIDEO_CHAT_GO.frontPage,
                BuyDiamondDialogType.VIDEO.type
            )
        } else {
            AppToast.show("钻石不足，请充值")
            NavigationHelper.openWebPageTranslucent(H5Urls.getXtyRechargeUrl())
        }
    }
}

object ReportResultHandler : (ApiResponse<Any>) -> Unit {
    override fun invoke(result: ApiResponse<Any>) {
        // Only a successful report shows a toast; a failed report gives no feedback.
        if (result.isSuccess) {
            AppToast.show(BaseApplication.getInstance().getString(R.string.tc))
        }
    }
}
