/*
 * Runs app startup initialization of statistics, crash reporting, IM, the X5 web engine, face
 * effects and other SDKs. It is split into a part that runs on every start and a part gated by the
 * privacy-protocol flag in AppSettings. initializeApp is the per-start entry. When the protocol is
 * already agreed, it starts the same SDK set that initAfterAgreement starts the first time the
 * user agrees. The IM listener sets KickStateManager.isKicked on kick-off or signature expiry,
 * initializeApp copies the inverse of that flag into sdkReady, and enableDebugIfReady checks
 * sdkReady.
 */
package app.config

import android.app.Application
import app.common.AppCommonInit
import app.common.AppConfig
import app.common.ExtraSdkInit
import app.common.SPUtil
import app.common.UnicornManager
import app.common.WatchManTokenSource
import app.common.WatchManUtil
import app.common.init
import app.log.DebugLog
import app.log.LogManager
import app.log.LogType
import app.log.UserLog
import app.user.CommonConfigManager
import app.user.KickStateManager
import app.user.LoginViewModel
import app.user.SessionManager
import app.user.UserBootstrap
import app.user.UserManager
import stats.StatsSdk
import stats.config.StatsConfig
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.manager.zego.FaceunityManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView
import ui.refresh.RefreshConfig
import video.ZegoEngineManager
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.util.HashMap
import java.util.LinkedHashMap

object AppInitializer {

    /**
     * SDK 就绪标记。
     *
     * 启动时设为「未被踢下线」的状态，为 true 时 [enableDebugIfReady] 才会生效。
     */
    private var sdkReady: Boolean = false

    /**
     * Reads the name from /proc/<pid>/cmdline; the trim with it <= ' ' strips the NUL bytes and
     * spaces that pad the name in that file. Any failure, including a null from readLine on an
     * empty file, falls back to the package name, which makes isMainProcess report true.
     */
    fun getProcessName(): String {
        var processName = ""
        try {
            val file = File("/proc/${android.os.Process.myPid()}/cmdline")
            val mBufferedReader = BufferedReader(FileReader(file))
            processName = mBufferedReader.readLine().trim { it <= ' ' }
            mBufferedReader.close()
        } catch (e: Exception) {
            e.printStackTrace()
            processName = BaseApplication.instance.packageName
        }
        return processName
    }

    /**
     * 初始化 App（同步部分）。
     */
    fun initializeApp(context: Application) {

        // 统计初始化
        initStatistics(context, 0L)

        // runCatching makes the first throwing step skip every later step in this block,
        // ExtraSdkInit included, and only prints the stack trace; initStatistics above sits
        // outside it, so its exceptions reach the caller.
        runCatching {
            // 用户日志上报
            UserLog.push(1)
            // A true isKicked gives a false sdkReady, and enableDebugIfReady then does nothing.
            sdkReady = !KickStateManager.isKicked
            AppCommonInit.init(context)
            RefreshConfig.init()
            context.init()
            SPUtil.getSharedPreferences(context)

            // Only runs after protocol agreement; before that, initAfterAgreement starts these
            // SDKs, calling stopStatistics after UserBootstrap.init on both paths.
            if (AppSettings.isAgreedProtocol) {
                WatchManTokenSource.init(context)
                UserBootstrap.init()
                // 统计停止
                stopStatistics(context, 10L)
                SessionManager.init(context)
                WatchManUtil.initialize(context)
                //TBS 相关初始化
                initX5Tbs()
                //FaceUnity 初始化
                FaceunityManager.initFaceunity(context)
                //IM SDK 初始化
                initImSdk(context)
                //即构初始化
                ZegoEngineManager.init()
                //Bugly初始化
                initCrashReport(context)
                //Unicorn
                UnicornManager.init(context)
                //上报设备数据
                CommonConfigManager.pushDeviceInfo(CommonConfigManager.StartStage.START)

            }
            // Runs whether or not the protocol is agreed, but is skipped if any earlier step in
            // the block threw.
            ExtraSdkInit.init(context)
        }.onFailure { e ->
            e.printStackTrace()
        }
    }


    /**
     * Bugly 初始化
     */
    fun initCrashReport(application: Application) {

        val userStrategy = CrashReport.UserStrategy(application)
        // Bugly calls this while handling a crash: the returned map attaches the X5 WebView crash
        // message under x5crashInfo, and the byte array is attached as extra data.
        userStrategy.setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {
            override fun onCrashHandleStart(
                crashType: Int,
                errorType: String?,
                errorMessage: String?,
                errorStack: String?
            ): Map<String, String> {
                val map: MutableMap<String, String> = LinkedHashMap<String, String>()
                val x5CrashInfo = WebView.getCrashExtraMessage(application)
                map["x5crashInfo"] = x5CrashInfo
                return map
            }

            override fun onCrashHandleStart2GetExtraDatas(
                crashType: Int,
                errorType: String?,
                errorMessage: String?,
                errorStack: String?
            ): ByteArray? {
                try {
                    return "Extra data.".toByteArray(Charsets.UTF_8)
                } catch (e: Exception) {
                    return null
                }
            }
        })

        // Report upload is delayed by 20000 ms, that is 20 seconds.
        userStrategy.setAppReportDelay(20000)

        CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false, userStrategy)

        CrashReport.setDeviceId(application, CommonConfigManager.getDeviceToken())

        //设置手机用户信息
        CrashReport.setDeviceModel(application, android.os.Build.MODEL)//机型

        // 设置App的版本渠道号
        CrashReport.setAppChannel(application, AppSettings.channelName)
        // 设置App的版本名称
        CrashReport.setAppVersion(application, "1.5.6")
        // 设置App的包名
        CrashReport.setAppPackage(application, application.packageName)

        // True on the default guanbao channel and false on any other, for example huawei.
        CrashReport.setIsDevelopmentDevice(application, AppSettings.isGuanbaoChannel)

        //加载用户信息
        UserManager.getInstance().loadUserInfo()

    }

    /**
     * im初始化
     */
    fun initImSdk(application: Application) {
        val config = V2TIMSDKConfig()
        // IM SDK logging is off; connection events are logged through LogManager in the listener
        // below instead.
        config.logLevel = V2TIMSDKConfig.V2TIM_LOG_NONE
        // The app id is stored as text and converted with toInt, which throws
        // NumberFormatException for non-numeric text; when called from initializeApp, that is
        // caught by its runCatching.
        V2TIMManager.getInstance()
            .initSDK(application, AppConfig.appId.toInt(), config, object : V2TIMSDKListener() {
                override fun onConnecting() {
                    LogManager.log(LogType.chat, "Im_Init_onConnecting")

                }

                override fun onConnectSuccess() {
                    LogManager.log(LogType.chat, "Im_Init_onConnectSuccess")
                    // Observers subscribe to the IM_CONNECT_SUCCESS key on LiveEventBus; the
                    // posted true carries no further data, and failures go to IM_CONNECT_FAILED
                    // below.
                    LiveEventBus.get<Boolean>("IM_CONNECT_SUCCESS").post(true)
                }

                override fun onConnectFailed(code: Int, error: String?) {
                    LogManager.log(LogType.chat, "Im_Init_onConnectFailed-->code:" + code + ",error:" + error)
                    LiveEventBus.get<Boolean>("IM_CONNECT_FAILED").post(true)
                }

                override fun onKickedOffline() {
                    LogManager.log(LogType.chat, "Im_Init_onKickedOffline")
                    DebugLog.e("logout", "onKickedOffline")
                    UserLog.uploadLog("Logout || onKickedOffline")
                    // Marks the session as kicked, which the next initializeApp turns into
                    // sdkReady = false; onUserSigExpired below does the same.
                    KickStateManager.isKicked = true
                }

                override fun onUserSigExpired() {
                    LogManager.log(LogType.chat, "Im_Init_onUserSigExpired")
                    DebugLog.e("logout", "onUserSigExpired")
                    UserLog.uploadLog("Logout || onUserSigExpired")
                    KickStateManager.isKicked = true
                }
            })
    }

    /**
     * 统计初始化，仅初始化 SDK（delay 未使用）。
     */
    fun initStatistics(application: Application, delay: Long) {
        val config = StatsConfig().apply {
            setCrashEnabled(false)
            setLogEnabled(false)
        }
        StatsSdk.init(application, config)
    }

    /**
     * 统计停止（delay 未使用）。
     */
    fun stopStatistics(context: Application, delay: Long){
        StatsSdk.stop(context)
    }

    fun initX5Tbs(){
        // Both flags go in one map, passed whole to QbSdk.initTbsSettings.
        val map = HashMap<String, Any?>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
    }

    fun onStart(application: Application) {
        // 空实现
    }

    /**
     * 同意隐私协议后调用：保存同意状态并初始化各 SDK，一键登录结束后回调 onFinished；
     * 已同意时直接回调 onFinished。
     *
     * @param onFinished 登录流程结束后的回调
     */
    fun initAfterAgreement(context: Application, onFinished: () -> Unit = {}) {
        // Runs the agreed-only SDK set once. The flag is stored right after UserBootstrap.init, so
        // a later initializeApp takes its agreed branch and a second call here goes straight to
        // onFinished. There is no runCatching here: if a step throws, later steps are skipped, and
        // if this happens before setAgreedProtocol, the flag stays false.
        if (!AppSettings.isAgreedProtocol) {
            // 初始化其他SDK
            WatchManTokenSource.init(context)
            UserBootstrap.init()
            AppSettings.setAgreedProtocol(true)
            stopStatistics(context, 10L)
            SessionManager.init(context)
            WatchManUtil.initialize(context)
            initX5Tbs()

            // onFinished runs from the one-key login callback, not when this method returns; the
            // SDK steps below start without waiting for login to end.
            LoginViewModel().startOneKeyLogin(BaseApplication.instance) {
                onFinished()
            }
            // Device info is tagged AUTHORIZE here, whereas initializeApp tags it START.
            CommonConfigManager.pushDeviceInfo(CommonConfigManager.StartStage.AUTHORIZE)
            FaceunityManager.initFaceunity(context)
            initImSdk(context)
            ZegoEngineManager.init()
            initCrashReport(context)
            UnicornManager.init(context)
        } else {
            // Already agreed: nothing is started and the callback runs at once.
            onFinished()
        }
    }

    /**
     * SDK 就绪时开启高级采集状态
     */
    fun enableDebugIfReady(context: Application) {
        // sdkReady is false before initializeApp or setSdkReady sets it, and false after a
        // recorded kick.
        if (sdkReady) {
            WatchManUtil.setSeniorCollectStatus(true)
        }
    }

    /**
     * 设置 SDK 就绪状态。
     */
    fun setSdkReady(value: Boolean) {
        sdkReady = value
    }

    fun isSdkReady():Boolean{
        return sdkReady
    }

    /**
     * 当前是否为主进程
     */
    fun isMainProcess(): Boolean {
        // An extra process whose name is the package name plus a suffix such as :remote gives
        // false here.
        return BaseApplication.instance.packageName == getProcessName()
    }
}
