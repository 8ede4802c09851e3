/*
 * Shows the login entry screen with three login buttons, each gated by a login-block check, the
 * agreement checkbox and a phone-state permission step before handing off to a view model. Login
 * results from wechatViewModel.loginResult reach loginResponseObserver, which saves successful
 * responses and logs outcomes, while WeChat SDK replies arrive on the "EVENT_WX_LOGIN" bus and are
 * forwarded to wechatViewModel.onWxResp. runAfterPermission is the shared gate: it loads app
 * config, may request READ_PHONE_STATE, then runs post-agreement initialization before the chosen
 * login call. onStart adjusts extra views from a stored login mode each time the screen becomes
 * visible.
 */
package com.gallarex.say.login.ui.cover

import android.Manifest
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.dialog.UpdateDialog
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.LoginResponse
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.login.ui.dialog.LoginProtocolDialog
import com.hjq.permissions.XXPermissions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import databinding.LoginBinding
import click.setOnClick
import com.hjq.permissions.OnPermissionCallback
import app.common.ResourceUtils
import app.log.LogManager
import app.log.LogType
import app.log.UserLog
import app.user.CommonConfigManager
import app.user.NavigationHelper
import manager.UserLoginHelper
import app.user.UserManager
import app.ui.LoginCoverHelper
import com.hefeizhigang.banai.R
import app.config.AppInitializer
import stats.StatisticsHelper
import util.LoginGuard
import app.common.PermissionHelper
import app.common.SPUtil
import wechat.WechatViewModel

@Route(path = "/login/loginCover")
class LoginCoverActivity : BaseActivity<LoginBinding>() {

    val loginViewModel: LoginCoverHelper by viewModels()
    val wechatViewModel: WechatViewModel by viewModels()

    /**
     * A success with data saves the response and logs event 50 only when isPunished is 0; a
     * failure logs event 18 with the server message. A success with null data does nothing.
     */
    private val loginResponseObserver = Observer<ApiResponse<LoginResponse>> { response ->
        if (response.isSuccess()) {
            response.data?.let { UserLoginHelper.saveLoginResponse(this, it) }
            response.data?.let {
                if (it.isPunished == 0) {
                    UserLog.push(50, value = "1")
                }
            }
        } else {
            UserLog.push(18, response.msg, "1")
        }
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true, 0F)
            .init()
    }

    override fun inflateBinding(): LoginBinding {
        return LoginBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Clears the loaded flag each time this screen builds its views.
        UserManager.getInstance().isLoaded = false
        val appName = this.getString(R.string.app_name)
        binding.tvWelcome.text = "欢迎来到$appName"
        binding.tvKF.setOnClickListener {
            NavigationHelper.shareToPlatform(
                source = "无法登录（开了脚本）来的"
            )
        }
    }

    override fun initData() {
        UserLog.push(2)
        //同意协议弹窗
        UserProtocolDialog.show(this) {
            // Runs inside the protocol dialog's callback, so the honor button's visibility and the
            // update check wait for that callback, while bindProtocolText below runs at once.
            CommonConfigManager.loadAppConfig {
                binding.loginHonorTv.isVisible = it.isShowHonorLogin
            }
            UpdateDialog.checkUpdate(this)
        }
        loginViewModel.bindProtocolText(binding)
    }

    override fun initListener() {
        // 登录页面点击事件
        // 1. 手机号登录
        binding.loginHonorTv.setOnClick { v ->
            // 检查登录状态
            if (LoginGuard.isLoginBlocked(this@LoginCoverActivity, true)) {
                binding.tvKF.isVisible = true
                AppToast.show("暂不允许登录，请联系客服")
                return@setOnClick
            }

            UserLog.push(8)
            LogManager.log(LogType.login, "LoginCover-->phoneLogin")
            StatisticsHelper.onEvent("phone_click")

            // In both branches the login call runs only after the checkbox is checked. Setting
            // isChecked in code fires the checkbox listener with isPressed false, so only UserLog
            // event 3 is logged, not the click statistic.
            if (binding.cbAgree.isChecked) {
                // 点击账号登录时请求系统权限
                runAfterPermission {
                    wechatViewModel.honorLogin()
                }
            } else {
                BaseDialog.show(
                    this,
                    "",
                    getString(R.string.login_protocol),
                    rightText = "确认",
                    onRight = {
                        binding.cbAgree.isChecked = true
                        runAfterPermission {
                            wechatViewModel.honorLogin()
                        }
                    }
                )

                StatisticsHelper.onEvent("phonepage_permission_exposure")
            }
        }

        // 2. 一键登录
        binding.loginOneKeyTv.setOnClick { v ->
            if (LoginGuard.isLoginBlocked(this@LoginCoverActivity, true)) {
                binding.tvKF.isVisible = true
                AppToast.show("暂不允许登录，请联系客服")
                return@setOnClick
            }

            UserLog.push(8)
            LogManager.log(LogType.login, "LoginCover-->phoneLogin")
            StatisticsHelper.onEvent("phone_click")

            if (binding.cbAgree.isChecked) {
                // 点击账号登录时请求系统权限
                runAfterPermission {
                    // binding.cbAgree.isChecked is always true here, since this branch runs only
                    // when it is checked.
                    loginViewModel.oneKeyLogin(this, binding.cbAgree.isChecked)
                }
            } else {
                LoginProtocolDialog.show(
                    this,
                    ResourceUtils.getString(this, R.string.login_protocol_dialog),
                    onPositive = {
                        binding.cbAgree.isChecked = true
                        runAfterPermission {
                            // The checkbox was set to true just above, so oneKeyLogin receives
                            // true here as well.
                            loginViewModel.oneKeyLogin(this, binding.cbAgree.isChecked)
                        }
                    }
                )

                StatisticsHelper.onEvent("phonepage_permission_exposure")
            }
        }

        // 3. 微信登录
        binding.loginWechatTv.setOnClick { v ->
            if (LoginGuard.isLoginBlocked(this@LoginCoverActivity, true)) {
                binding.tvKF.isVisible = true
                AppToast.show("暂不允许登录，请联系客服")
                return@setOnClick
            }

            UserLog.push(6)
            LogManager.log(LogType.login, "LoginCover-->wechatLogin")
            StatisticsHelper.onEvent("wechat_click")

            if (binding.cbAgree.isChecked) {
                // 点击账号登录时请求系统权限
                runAfterPermission {
                    wechatViewModel.wechatLogin()
                }
            } else {
                LoginProtocolDialog.show(
                    this,
                    ResourceUtils.getString(this, R.string.login_protocol_dialog),
                    onPositive = {
                        binding.cbAgree.isChecked = true
                        runAfterPermission {
                            wechatViewModel.wechatLogin()
                        }
                    }
                )
            }
        }

        // 复选框状态变化
        binding.cbAgree.setOnCheckedChangeListener { button, checked ->
            if (checked && button.isPressed) {
                StatisticsHelper.onEvent("wechat_bottompermission_click")
            }
            UserLog.push(3, value = checked.toString())
        }

        // observeForever keeps this observer active regardless of lifecycle state, which is why
        // onDestroy must remove it.
        wechatViewModel.loginResult.observeForever(loginResponseObserver)
        LiveEventBus.get<BaseResp>("EVENT_WX_LOGIN").observe(this) {
            wechatViewModel.onWxResp(it)
        }
        // Sets the initial support-entry visibility; blocked login clicks later force it visible.
        binding.tvKF.isVisible = CommonConfigManager.isDomainRefreshPending
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        super.onCreate(savedInstanceState)
        StatisticsHelper.onEvent("wechatpage_exposure")
    }

    override fun onDestroy() {
        super.onDestroy()
        wechatViewModel.loginResult.removeObserver(loginResponseObserver)
    }

    override fun onStart() {
        super.onStart()
        // 按登录模式调整显示
        when (SPUtil.getInt("LOGIN_MODE_KEY", 0)) {
            1 -> {
                binding.loginModeOneView.visibility = View.VISIBLE
            }

            5 -> {
                CommonConfigManager.loadAppConfig {
                    binding.loginHonorTipsTv.isVisible = it.isShowHonorLogin
                }
            }

            3 -> {
                binding.loginModeThreeView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every path dismisses the popup, then runs initAfterAgreement and calls block from its
     * callback, so login starts only after that initialization.
     */
    private fun runAfterPermission(block: () -> Unit = {}) {
        CommonConfigManager.loadAppConfig {
            // amode 2 skips the permission check entirely.
            if (it.amode == 2) {
                BaseApplication.instance.dismissPopup()
                AppInitializer.initAfterAgreement(applicationContext as Application) {
                    block()
                }
                return@loadAppConfig
            }
            val readPhoneStatus = PermissionHelper.getPermissionStatus(this, Manifest.permission.READ_PHONE_STATE)
            // Status 0 or 1 skips the request and goes straight to initialization.
            if (readPhoneStatus == 0 || readPhoneStatus == 1) {
                BaseApplication.instance.dismissPopup()
                AppInitializer.initAfterAgreement(applicationContext as Application) {
                    block()
                }
                return@loadAppConfig
            }
            XXPermissions.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, allGranted: Boolean) = onAnswer()

                    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) = onAnswer()

                    // Both answers go on, so whenever the request is answered the block runs,
                    // whatever the grant result.
                    private fun onAnswer() {
                        BaseApplication.instance.dismissPopup()
                        AppInitializer.initAfterAgreement(applicationContext as Application) {
                            block()
                        }
                    }
                })
            // The XXPermissions request is asynchronous, so these tips are shown while the system
            // prompt is pending.
            PermissionHelper.showPermissionTips(this, Manifest.permission.READ_PHONE_STATE)
        }
    }

}
