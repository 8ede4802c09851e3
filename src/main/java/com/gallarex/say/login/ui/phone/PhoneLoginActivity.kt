/*
 * Runs a phone-number login screen. A watcher on the phone field rewrites the input into a 3-4-4
 * spaced form and switches the send and login buttons on or off. A second watcher on the code
 * field enables login once there are six code characters and a 13-character phone text. The send
 * and login clicks strip the spaces and pass the digits to PhoneLoginViewModel, whose observed
 * states start the resend countdown, show a punishment dialog, or save the login and cache the
 * displayed phone text. Quick login and account login report through forever-observers that
 * onDestroy removes, and the cached phone decides which field gets the keyboard.
 */
package com.gallarex.say.login.ui.phone

import stats.StatisticsHelper
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.LoginResponse
import com.gallarex.say.common.util.AppToast
import app.common.KeyboardUtils
import app.common.SPUtil
import databinding.ActivityPhoneLoginBinding
import app.log.LogManager
import app.log.LogType
import app.log.UserLog
import click.ClickUtil
import app.common.ResourceUtils
import manager.UserLoginHelper
import user.PunishHelper
import viewmodel.AccountLoginViewModel
import viewmodel.PhoneLoginViewModel
import viewmodel.QuickLoginViewModel

/**
 * Phone number login page
 * */
@Route(path = "/login/phoneLogin")
class PhoneLoginActivity : BaseActivity<ActivityPhoneLoginBinding>() {

    // ViewModel for phone login process
    private val phoneViewModel: PhoneLoginViewModel by viewModels()
    private val accountViewModel: AccountLoginViewModel by viewModels()
    /**
     * Falls back to false when the launching intent carries no "INFO_KEY" extra.
     */
    private val isFromInfo by lazy {
        intent.getBooleanExtra("INFO_KEY", false)
    }

    // ViewModel for quick login
    private val quickViewModel: QuickLoginViewModel by viewModels()

    override fun initImmersionBar() {
        // Initialize ImmersionBar to properly handle status bar and navigation bar
        ImmersionBar.with(this)
            .navigationBarDarkIcon(true)
            .statusBarDarkFont(true, 0f) // Set status bar icons to dark
            .init()
    }

    override fun initView() {
        // Dynamically adjust the title bar margin to accommodate the status bar
        val layoutParams = binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = ResourceUtils.getStatusBarHeight(this)
        // The params are assigned back to the view so that the new top margin is applied in a
        // fresh layout pass.
        binding.titleBar.layoutParams = layoutParams
        binding.cbChecked.isChecked = false
    }

    override fun initData() {
      UserLog.push(9)

        // Try to retrieve cached phone number, populate the input box if available
        val cachePhone = SPUtil.getString(phoneViewModel.phoneCacheKey(), "")
        binding.phoneEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Two rules run here: send needs at least 11 digits once spaces are gone,
                    // while login needs the raw text to be exactly 13 characters long, which is 11
                    // digits plus the two format spaces, e.g. "138 1234 5678".
                    val text: String =
                        binding.phoneEdit.text.toString().trim() // 去掉首尾空白
                    val phone = text.replace(" ", "")
                    val etMaxLength: Int = 11
                    // 判断是否可发送验证码
                    binding.tvSend.setEnabled(phone.length >= etMaxLength)
                    binding.tvLogin.setEnabled(binding.codeEdit.text.toString().length == 6 && binding.phoneEdit.text.toString().length == 13)

                }
            }


            // Worked example: typing a fourth digit gives "1381". The loop appends up to "1381",
            // sees length 4 ending in a digit, and inserts a space, giving "138 1". The setText
            // call then runs this method again, the rebuilt text equals the input, and the
            // recursion stops.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    if (s.isNotEmpty()) {

                        // 当前字符串
                        if (s.length > start) {
                            // 构造字符串
                            val sb = StringBuilder()
                            for (i in 0..s.length - 1) {
                                // Only positions 3 and 8 may keep a space, and every other space
                                // is dropped while the string is rebuilt.
                                if (i != 3 && i != 8 && s[i] == ' ') { // 遇到多余的空格，直接过滤判断下一个字符
                                    continue
                                } else {
                                    sb.append(s[i])
                                }

                                // 控制空格位置（按 3-4-4 格式划分）
                                if (sb.length == 4 || sb.length == 9) {
                                    val lastCode = sb[sb.length - 1]
                                    if (lastCode != ' ') {
                                        sb.insert(sb.length - 1, ' ');

                                    }
                                }
                            }
                            // 根据算出的字符串更新输入框
                            if (sb.toString() != s.toString()) {
                                // 光标处的字符（未使用）
                                val cursorChar = sb.getOrNull(start)

                                // This puts the cursor at the end even when the edit was made in
                                // the middle of the text.
                                binding.phoneEdit.setText(sb.toString())

                                // 光标移到末尾
                                binding.phoneEdit.setSelection(binding.phoneEdit.text?.length ?: 0)
                            }
                        } else if (s?.endsWith(" ")!!) { // 删除了空格
                            val sb = StringBuilder(s!!)
                            sb.deleteCharAt(sb.length - 1)
                            binding.phoneEdit.setText(sb);
                            binding.phoneEdit.setSelection(sb.length);
                        }
                    }
                }
            }
        })

        // The cached text is set once the watcher is attached, so the send button follows it. It is
        // stored as it was displayed, spaces included, which keeps it in 3-4-4 form.
        binding.phoneEdit.setText(cachePhone)

        LogManager.log(LogType.login, "PhoneLogin-->cachePhone:$cachePhone")

        // Quick login waits 300 ms. When its callback reports false, the keyboard opens on the
        // phone field if nothing is cached, and on the code field otherwise.
        binding.root.postDelayed ({
            // Start quick login; when it reports false, show the keyboard on the fitting input box
            quickViewModel.startQuickLogin(this, binding, disableOneClickChecked = {
                if (!it) {
                    // A cached value made only of whitespace also counts as no phone.
                    if (cachePhone.isNullOrEmpty() || cachePhone.isBlank()) {
                        KeyboardUtils.showKeyboardDelayed(binding.phoneEdit)
                    }else{
                        KeyboardUtils.showKeyboardDelayed(binding.codeEdit)
                    }
                }
            })
        }, 300)

        phoneViewModel.bindView(binding)
    }

    override fun bindListeners() {
        // Tapping any empty part of the layout hides the keyboard.
        binding.root.setOnClickListener {
            KeyboardUtils.hideKeyboard(it)
        }
        // Monitor verification code input to enable/disable login button appropriately
        binding.codeEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
              codeTextWatcher(s)
            }
        })

        // Handle click event for the user agreement checkbox
        binding.cbChecked.setOnCheckedChangeListener { buttonView, isChecked ->
            if (binding.cbChecked.isPressed && isChecked) {
               StatisticsHelper.onEvent("phonepage_bottompermission_click")
            }
            UserLog.push(12, value = isChecked.toString())
        }


        ClickUtil.setOnClick(binding.tvSend) { // Send verification code
            UserLog.push(10)
            LogManager.log(LogType.login,"PhoneLogin-->verificationcode_click")
           StatisticsHelper.onEvent("phonepage_verificationcode_click")
            // Spaces are removed so that only digits reach sendCode. An empty result shows the
            // toast instead of calling the view model.
            val phone = binding.phoneEdit.text.toString().trim().replace(" ", "")
            if (!phone.isNullOrBlank()) {
                phoneViewModel.sendCode(phone)
            } else {
                AppToast.show("请输入手机号")
            }
        }

        ClickUtil.setOnClick(binding.tvLogin) {// Login button click
            UserLog.push(11)
            LogManager.log(LogType.login,"PhoneLogin-->login_click")
           StatisticsHelper.onEvent("phonepage_login_click")
            submitLogin()
        }

        // Handle the result of sending verification code
        phoneViewModel.codeState().observeState(this) {
            onSuccess { verifyCodeResponse ->
                if (verifyCodeResponse.isPunished() == 0) {
                    AppToast.show("验证码已发送")
                    binding.tvSend.startCountDown(verifyCodeResponse.getCountDown())
                    KeyboardUtils.showKeyboardDelayed(binding.codeEdit)
                } else {
                    PunishHelper.showPunishDialog(this@PhoneLoginActivity, verifyCodeResponse.getPunishData())
                }
            }
        }

        // Handle the result of phone login
        phoneViewModel.loginState().observeState(this) {

            onSuccess { loginResponse ->
                UserLoginHelper.saveLoginResponse(this@PhoneLoginActivity, loginResponse)
                SPUtil.putInt("LOGIN_MODE_KEY", 3)
                // The phone is cached as displayed, spaces included, so the setText in initData
                // restores it already in 3-4-4 form.
                SPUtil.putStringAsync(phoneViewModel.phoneCacheKey(), binding.phoneEdit.text?.toString())
            }
        }

        // Handle quick login results
        quickViewModel.loginResult().observeForever(loginResultObserver)


        // Handle account login results
        accountViewModel.loginResult().observeForever(accountLoginObserver)

    }

    private fun codeTextWatcher(code: Editable?) {
        val verifyStr: String = binding.codeEdit.text.toString()
        // vSize is simply the text length, and an empty text gives 0.
        val vSize: Int = if (verifyStr.isEmpty()) 0 else verifyStr.length
        binding.tvLogin.setEnabled(vSize == 6 && binding.phoneEdit.text.toString().length == 13)
        // The keyboard is hidden on reaching the sixth character, whether or not the phone text
        // allows login.
        if (vSize == 6) {
            KeyboardUtils.hideKeyboard(binding.root)
        }
    }


    /**
     * On success with data, the account result is marked login mode 3 and login type 2, saved, and
     * the quick-login auth page is closed. A null payload ends the callback with nothing saved.
     */
    private val accountLoginObserver = Observer<ApiResponse<LoginResponse?>> { response ->
        if (response.isSuccess()) {
            val data = response.data ?: return@Observer
            SPUtil.putInt("LOGIN_MODE_KEY", 3)
            data.setLoginType(2)

            UserLoginHelper.saveLoginResponse(this, data)
            quickViewModel.quitAuthPage()

        }
    }

    /**
     * The quick-login result is saved with login type 4, and the auth page is closed only when the
     * response has a punish value of 1.
     */
    private val loginResultObserver = Observer<ApiResponse<LoginResponse?>> { response ->
        if (response.isSuccess()) {
            SPUtil.putInt("LOGIN_MODE_KEY", 3)
            val data = response.data
            if (data != null) {
                data.setLoginType(4)

                UserLoginHelper.saveLoginResponse(this, data)
                if(data.isPunished()==1)                {
                    quickViewModel.quitAuthPage()
                }
            }
        }
    }

    // Submit phone login
    private fun submitLogin() {
        // The phone digits are trimmed and stripped of spaces, but the code is sent as typed. Null
        // from either field becomes an empty string.
        val phone: String? =
            binding.phoneEdit.text?.toString()
                ?.trim()?.replace(" ", "")
        val token: String? =
            binding.codeEdit.text?.toString()
        phoneViewModel.login(
            phone = phone.orEmpty(),
            token = token.orEmpty()
        )
    }


    /**
     * Undoes the setup work: both forever-observers are detached, the auth page is closed and the
     * resend countdown is cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        accountViewModel.loginResult().removeObserver(accountLoginObserver)
        quickViewModel.loginResult().removeObserver(loginResultObserver)
        quickViewModel.quitAuthPage()
        binding.tvSend.cancelCountDown()

    }

    override fun onRestart() {
        super.onRestart()
        // The cache is read again on return so that a phone saved while the screen was away also
        // sends the keyboard to the code field.
        val cachePhone = SPUtil.getString(phoneViewModel.phoneCacheKey(), "")
        if (cachePhone.isNullOrEmpty() || cachePhone.isBlank()) {
            KeyboardUtils.showKeyboardDelayed(binding.phoneEdit)
        }else{
            KeyboardUtils.showKeyboardDelayed(binding.codeEdit)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The exposure event fires on every onCreate, including when the activity is recreated.
        StatisticsHelper.onEvent("phonepage_exposure")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun inflateBinding(): ActivityPhoneLoginBinding {
        return ActivityPhoneLoginBinding.inflate(layoutInflater)
    }
}
