/*
 * The intent extras are read lazily: the phone, the site and the first countdown. initView starts
 * that countdown, lets the send button request a new code, and watches the code field. When the
 * field holds six characters, it fires a bind or a verify, chosen by isBind. A newly sent code
 * restarts the countdown from the server's value. A successful check updates the stored profile
 * (bind only), posts the success event and closes the page.
 */
package com.gallarex.say.login.ui.code

import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import app.route.RouteNavigator
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.login.ui.verify.PhoneVerifyActivity
import com.hefeizhigang.banai.R
import com.jeremyliao.liveeventbus.LiveEventBus
import databinding.ActivityPhoneCodeBinding
import click.setOnClick

/**
 * The SMS code sent to a phone (INFO_KEY), for the site that asked (SITE_KEY), with the send's
 * countdown (COUNT_DOWN_KEY). Six digits check themselves: binding the phone (POST /user/bindPhone)
 * on the bind site or for a user without one, else verifying it (POST /user/smsVerify). Success
 * posts VERIFY_PHONE_SUCCESS for the screen that asked, and closes.
 */
@Route(path = "/login/phoneCode")
class PhoneCodeActivity : BaseActivity<ActivityPhoneCodeBinding>() {

    private val viewModel: PhoneCodeViewModel by viewModels()
    /**
     * A missing phone extra becomes an empty string, which is still sent with any resend.
     */
    private val phone by lazy { intent.getStringExtra(RouteNavigator.INFO_KEY).orEmpty() }
    /**
     * With no SITE_KEY extra the site is 0, so it cannot match BIND_SITE.
     */
    private val site by lazy { intent.getIntExtra("SITE_KEY", 0) }
    /**
     * Computed on first read and then fixed, so the same mode chooses the request and the success
     * handling. For example, a user with no phone stays in bind mode even after the bind succeeds.
     */
    private val isBind by lazy { site == PhoneVerifyActivity.BIND_SITE || !UserManager.getInstance().hasPhone() }

    override fun inflateBinding(): ActivityPhoneCodeBinding = ActivityPhoneCodeBinding.inflate(layoutInflater)

    override fun initView() {
        binding.titleBar.setTitle(getString(R.string.phone_code_title))
        binding.tvPhone.text = getString(R.string.phone_code_sent_to, phone)
        // A missing or zero countdown extra starts no timer.
        binding.tvSend.startCountDown(intent.getIntExtra("COUNT_DOWN_KEY", 0))
        binding.tvSend.setOnClick { viewModel.sendPhoneCode(site, phone) }
        binding.codeEdit.addTextChangedListener(afterTextChanged = {
            val code = it?.toString().orEmpty()
            if (code.length == 6) {
                if (isBind) viewModel.bindPhone(code, phone) else viewModel.verifyCode(code, site)
            }
        })
    }

    override fun observeViewModel() {
        viewModel.codeResult.observeState(this) {
            onSuccess {
                AppToast.show(R.string.code_sent)
                // A null or non-positive countDown in the response starts no new timer.
                binding.tvSend.startCountDown(it.countDown)
            }
        }
        viewModel.checkResult.observeState(this) {
            onSuccess {
                if (isBind) {
                    val user = UserManager.getInstance()
                    // The local profile is copied with the new phone only when a profile is
                    // loaded. Without one, nothing is stored.
                    user.userInfo?.let { user.setUserInfo(it.copy(phone = phone)) }
                    AppToast.show(R.string.phone_bind_success)
                } else {
                    AppToast.show(R.string.phone_verify_success)
                }
                // The event is posted before finish, so the screen that asked for the check hears
                // of it as this page closes.
                LiveEventBus.get<Boolean>("VERIFY_PHONE_SUCCESS").post(true)
                finish()
            }
        }
    }
}
