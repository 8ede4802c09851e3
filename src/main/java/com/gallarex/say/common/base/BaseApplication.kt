/*
 * Base Application that installs MultiDex, pins the font scale, initialises MMKV and tracks
 * process foreground state and every activity's lifecycle. loginIm resolves a user id and IM
 * signature from memory or local cache and logs into the Tencent IM SDK when it is neither logging
 * in nor logged in. On success it stores the server time, starts IM notifications and calls
 * initPush, which registers with the vendor push service for the device brand and passes tokens to
 * PushTokenReporter. showPermissionDialog relies on the top FragmentActivity recorded by the
 * resume callback. The companion's instance is set in onCreate, so reading it earlier throws.
 */
package com.gallarex.say.common.base

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.gallarex.say.common.dialog.JurisdictionDialog
import com.gallarex.say.common.net.entity.UserBaseInfoResponse
import com.heytap.msp.push.HeytapPushManager
import com.hihonor.push.sdk.HonorInstanceId
import com.hihonor.push.sdk.HonorMessaging
import com.hihonor.push.sdk.common.data.ApiException
import com.hihonor.push.sdk.tasks.OnCompleteListener
import com.hihonor.push.sdk.tasks.Task
import com.huawei.hmf.tasks.Task as HmsTask
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.push.HmsMessaging
import com.jeremyliao.liveeventbus.LiveEventBus
import com.meizu.cloud.pushsdk.PushManager
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mmkv.MMKV
import com.vivo.push.PushClient
import com.xiaomi.mipush.sdk.MiPushClient
import app.common.DeviceBrand
import common.JsonUtils
import app.common.LocalCache
import heytap.HeytapPushCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.DebugLog
import app.log.LogManager
import app.log.LogType
import app.log.UserLog
import app.permission.hasPermission
import push.PushTokenReporter
import thread.ThreadPool
import app.user.ActivityStack
import user.AppForegroundState
import app.user.CommonConfigManager
import app.user.ImNotifier
import user.PageTracker
import user.ScreenTracker
import app.user.UserManager
import androidx.multidex.MultiDex
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition

open class BaseApplication : Application() {

    /**
     * MainScope runs on the main dispatcher; nothing here cancels it, so coroutines launched by
     * loginIm outlive any activity.
     */
    val scope: CoroutineScope = MainScope()
    /**
     * Written only by ApplicationLifecycleObserver: true after the process stops, false after it
     * starts again; it starts as false.
     */
    var inBackground = false
    /**
     * Stays 0 until an IM login succeeds, then holds V2TIMManager's server time from that moment.
     */
    var serverTime = 0L
    /**
     * The JvmName keeps this function from clashing on the JVM with the getter generated for
     * serverTime; the same applies to the two isInBackground forms below.
     */
    @JvmName("serverTimeOf") fun getServerTime() = serverTime
    val isInBackground: Boolean @JvmName("isInBackgroundValue") get() = inBackground
    fun isInBackground() = inBackground
    var imLoggedIn = false
    /**
     * Holds the dialog most recently built by showPermissionDialog, even one that was never shown,
     * and is the one dismissPopup closes.
     */
    var permissionDialog: JurisdictionDialog? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Each read forces fontScale back to 1, so text ignores the system font size. With a user
     * scale of 1.3 the first call rewrites the shared configuration, and later calls see 1 and
     * skip the update.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if (resources.configuration.fontScale != 1f) {
            val configuration = resources.configuration
            configuration.fontScale = 1f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    /**
     * Runs after each successful IM login. Brands are checked in order and the first match wins; a
     * device matching none gets no push registration.
     */
    fun initPush() {
        Log.i("push", "推送的机型${Build.BRAND} 制造商${Build.MANUFACTURER}")
        if (DeviceBrand.isHonor()) {
            HonorMessaging.getInstance(this).turnOnPush()
                .addOnCompleteListener(object : OnCompleteListener<Void?> {
                    override fun onComplete(task: Task<Void?>?) {
                        task?.isSuccessful
                    }
                })
            // The Honor token fetch runs on a ThreadPool executor, off the calling thread.
            ThreadPool.getExecutor().execute { fetchHonorPushToken(this) }
        } else if (DeviceBrand.isHuawei()) {
            // Push is turned off only when a cached config exists and its Huawei flag is false;
            // without a cached config push is turned on. The token is fetched in both cases.
            val appConfig = CommonConfigManager.getCachedAppConfig()
            if (appConfig != null && !appConfig.isHuaweiPushOpen) {
                HmsMessaging.getInstance(this).turnOffPush()
                    .addOnCompleteListener { task ->
                        logHuaweiTurnOff(task)
                    }
            } else {
                HmsMessaging.getInstance(this).turnOnPush()
                    .addOnCompleteListener { task ->
                        logHuaweiTurnOn(task)
                    }
            }
            // HMS getToken must not run on the main thread, hence the executor.
            ThreadPool.getExecutor().execute { fetchHuaweiPushToken(this) }
        } else if (DeviceBrand.isOppo()) {
            // The callback is attached to this application before being handed to register.
            val callback = HeytapPushCallback()
            callback.attach(this)
            HeytapPushManager.init(this, false)
            HeytapPushManager.register(
                this,
                "YOUR_OPPO_APP_KEY",
                "YOUR_OPPO_APP_SECRET",
                callback
            )
        } else if (DeviceBrand.isVivo()) {
            // initialize must run before turnOnPush; the reg id is reported from the turnOnPush
            // state callback.
            PushClient.getInstance(applicationContext).initialize()
            PushClient.getInstance(applicationContext)
                .turnOnPush { state -> reportVivoRegId(this, state) }
        } else if (DeviceBrand.isXiaomi()) {
            // Xiaomi and Meizu are only registered here; no token is passed to PushTokenReporter
            // on these branches.
            MiPushClient.registerPush(
                this,
                "YOUR_MI_APP_ID",
                "YOUR_MI_APP_KEY"
            )
        } else if (DeviceBrand.isMeizu()) {
            PushManager.register(
                this,
                "YOUR_MEIZU_APP_ID",
                "YOUR_MEIZU_APP_KEY"
            )
        }
    }

    override fun onCreate() {
        // MMKV is initialised before super.onCreate so storage is ready before anything else runs.
        MMKV.initialize(this)
        super.onCreate()
        // This also sets the companion instance, so it must run before any caller reads it.
        registerLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationLifecycleObserver())
    }

    /**
     * ProcessLifecycleOwner calls onStart when the first activity starts and onStop after the last
     * one stops.
     */
    inner class ApplicationLifecycleObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            inBackground = false
            AppForegroundState.setForeground(true)
            DebugLog.e("BaseApplication", "onAppForeground")
            LiveEventBus.get<Boolean>("APP_BACKGROUND").post(false)

        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            inBackground = true
            DebugLog.e("BaseApplication", "onAppBackground")
            // APP_BACKGROUND true is posted before AppForegroundState is cleared, so observers
            // reacting at once may still read the foreground state as true.
            LiveEventBus.get<Boolean>("APP_BACKGROUND").post(true)
            AppForegroundState.setForeground(false)
        }
    }

    /**
     * 申请权限弹框
     *
     * @param type 类型
     */
    open fun showPermissionDialog(type: Int) {
        // Returns silently when no FragmentActivity has resumed yet.
        val topActivity = ActivityStack.getInstance().topFragmentActivity() ?: return
        // The dialog is stored before the type 6 check, so permissionDialog is replaced even when
        // that check returns without showing it.
        permissionDialog = JurisdictionDialog(topActivity, type)
        // Type 6 is skipped if READ_PHONE_STATE is already granted; otherwise its popup ignores
        // back presses and outside touches, unlike other types.
        if (type == 6) {
            if (hasPermission(topActivity, Manifest.permission.READ_PHONE_STATE)) return
            XPopup.Builder(topActivity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(permissionDialog)
                .show()
        } else {
            XPopup.Builder(topActivity)
                .hasShadowBg(false)
                .popupPosition(PopupPosition.Bottom)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(permissionDialog)
                .show()
        }
    }


    /**
     * 关闭弹窗
     */
    fun dismissPopup() {
        permissionDialog?.dismiss()
    }


    fun loginIm(
        navigateHome: Boolean = true,
        onLoginSuccess: () -> Unit = {},
        fromUser: Boolean = false,
        isFirstLogin: Boolean = false,
        imSign: String = ""
    ) {
        scope.launch {
            // The user id comes from the in-memory user, else from USER_ID_CACHE, else from the
            // BASE_INFO_BEAN JSON parsed on IO. If the id comes from USER_ID_CACHE, userInfo stays
            // null.
            var userInfo: UserBaseInfoResponse? = UserManager.getInstance().userInfo
            var mUserId = ""
            if (userInfo == null) {
                mUserId = LocalCache.getString("USER_ID_CACHE", "") ?: ""
                if (mUserId.isEmpty()) {
                    // Restore the user info from the cached JSON off the main thread
                    withContext(Dispatchers.IO) {
                        runCatching {
                            val json = LocalCache.getString("BASE_INFO_BEAN", "")
                            if (!json.isNullOrEmpty()) {
                                userInfo = JsonUtils.fromJson<UserBaseInfoResponse>(json)
                                UserManager.getInstance().userInfo = userInfo
                                mUserId = UserManager.getInstance().userInfo?.uid ?: ""
                            }
                        }.onFailure { mUserId = "" }
                    }
                }
            } else {
                mUserId = userInfo?.uid ?: ""
            }
            // An explicit imSign wins; an empty one falls back to the cached IM_SIG.
            var mImSign = imSign
            if (mImSign.isEmpty()) {
                mImSign = LocalCache.getString("IM_SIG", "") ?: ""
            }
            // Only signature lengths are logged, and failures are swallowed so logging cannot stop
            // the login. With imSign empty and a 40-character cached signature, the text reads
            // S1:40,S2:0.
            runCatching {
                UserLog.push(
                    35,
                    "",
                    "U:${mUserId},S1:${mImSign.length},S2:${imSign.length},$fromUser,$isFirstLogin"
                )
            }
            // Login starts only with a non-empty id and signature while the SDK is not already
            // logging in or logged in, so repeated calls start no second login; when skipped, no
            // callback runs and initPush is not called.
            if (mImSign.isNotEmpty() && mUserId.isNotEmpty()
                && V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINING
                && V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGINED
            ) {
                V2TIMManager.getInstance()
                    .login(mUserId, mImSign, object : V2TIMCallback {
                        override fun onError(code: Int, desc: String?) {
                            LogManager.log(LogType.room, "Im_Login_OnError code:$code")
                            // On failure, GET_IM_SIGN is posted only when navigateHome is false.
                            if (!navigateHome) {
                                LiveEventBus.get<Boolean>("GET_IM_SIGN").post(true)
                            }
                            val prefix = if (fromUser) "login:" else ""
                            UserLog.push(34, prefix + code, "2")
                        }

                        override fun onSuccess() {
                            UserLog.push(
                                52,
                                "",
                                if (isFirstLogin) "2" else "1"
                            )
                            LogManager.log(LogType.room, "Im_Login_OnSuccess")
                            // serverTime is stored before IM_LOGIN_SUCCESS is posted, so observers
                            // of that event can read it.
                            serverTime = V2TIMManager.getInstance().serverTime
                            LiveEventBus.get<Boolean>("IM_LOGIN_SUCCESS").post(true)
                            ImNotifier.startListening()
                            initPush()
                        }
                    })
            }
            // Navigation does not wait for the IM login, and still happens when the login is
            // skipped or fails.
            if (navigateHome) {
                // The activity list is read before the home page is started and passed to
                // finishAll after navigation.
                val oldActivities = ActivityStack.getInstance().activities
                CommonConfigManager.loadAppConfig {
                    ARouter.getInstance()
                        .build("/home/homePage")
                        .withTransition(0, 0)
                        .greenChannel()
                        .navigation(this@BaseApplication)
                    ActivityStack.getInstance().finishAll(oldActivities)
                    // onLoginSuccess runs only on the navigateHome path, after the config load
                    // callback; with navigateHome false it is never called.
                    onLoginSuccess()
                }
            }

        }
    }


    fun registerLifecycleCallbacks(application: Application) {
        // The cast throws if the application passed in is not a BaseApplication.
        instance = application as BaseApplication
        instance.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                ActivityStack.getInstance().push(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                PageTracker.onActivityStarted(activity)
                ScreenTracker.onActivityStarted(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                if (activity is FragmentActivity) {
                    // Only a FragmentActivity becomes the top; a plain Activity resuming leaves
                    // the previous one in place.
                    ActivityStack.getInstance().setTopFragmentActivity(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                PageTracker.onActivityDestroyed(activity)
                ScreenTracker.onActivityDestroyed(activity)
                // Removal runs on destroy, after the trackers are told, balancing the push in
                // onActivityCreated.
                ActivityStack.getInstance().remove(activity)
            }
        })
    }

    companion object {

        /**
         * Only ApiException is caught; an empty token is not reported.
         */
        private fun fetchHonorPushToken(app: BaseApplication) {
            try {
                val api: HonorInstanceId = HonorInstanceId.getInstance(app)
                val pushtoken = api.pushToken
                if (!TextUtils.isEmpty(pushtoken)) {
                    PushTokenReporter.getInstance().setToken(pushtoken)
                    PushTokenReporter.getInstance().report()
                }
            } catch (e: ApiException) {
                e.printStackTrace()
            }
        }

        private fun fetchHuaweiPushToken(app: BaseApplication) {
            // runCatching discards any failure, including an empty or unavailable token.
            runCatching {
                val token = HmsInstanceId.getInstance(app).getToken("YOUR_HMS_APP_ID", "HCM")
                if (!TextUtils.isEmpty(token)) {
                    PushTokenReporter.getInstance().setToken(token)
                    PushTokenReporter.getInstance().report()
                }
            }
        }

        private fun reportVivoRegId(app: BaseApplication, state: Int) {
            // Only state 0 leads to reading and reporting the reg id; other states are dropped.
            if (state == 0) {
                val regId =
                    PushClient.getInstance(app.applicationContext).regId
                Log.i("push", "vivo regID$regId")
                PushTokenReporter.getInstance().setToken(regId)
                PushTokenReporter.getInstance().report()
            }
        }

        private fun logHuaweiTurnOff(task: HmsTask<Void>?) {
            // On success the task has no exception, so the log shows null.
            val error = task?.exception
            val msg = error?.message
            Log.i("push", "huawei turnOffPush $msg")
        }

        private fun logHuaweiTurnOn(task: HmsTask<Void>?) {
            val error = task?.exception
            val msg = error?.message
            Log.i("push", "huawei turnOnPush $msg")
        }
        /**
         * lateinit: reading this before registerLifecycleCallbacks runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApplication

        // The forms callers read the instance by
        @JvmName("instanceOf") fun getInstance(): BaseApplication = instance
        fun instance(): BaseApplication = instance
        fun getContext(): Context = instance
        val appContext: Context get() = instance
    }
}
