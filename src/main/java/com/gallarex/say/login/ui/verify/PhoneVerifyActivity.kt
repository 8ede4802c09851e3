/*
 * The site comes lazily from the intent, and isBind picks one of two modes. In bind mode the phone
 * field is editable and send is enabled at 11 characters. In verify mode the bound phone is shown
 * masked, the field is locked and send is enabled at once. sendCode picks the real number, checks
 * its length and requests a code. A successful send opens the SMS code page with the phone, site
 * and countdown, then closes this page.
 */
package com.gallarex.say.login.ui.verify

import androidx.activity.viewModels
import androidx.core.widget.addTextChangedListener
import app.phoneverify.PhoneVerifyViewModel
import app.route.LoginRoutes
import app.route.RouteNavigator
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.util.AppToast
import com.hefeizhigang.banai.R
import databinding.ActivityPhoneVerifyBinding
import click.setOnClick

/**
 * Phone check before a protected action (INFO_KEY: the site that asked). A user without a phone,
 * or the bind site, enters a phone to bind; anyone else verifies the bound phone. The code goes out
 * (GET /sms/send) and the SMS code page (/login/phoneCode) takes over, which posts
 * VERIFY_PHONE_SUCCESS once it is done.
 */
@Route(path = "/login/phoneVerify")
class PhoneVerifyActivity : BaseActivity<ActivityPhoneVerifyBinding>() {

    companion object {
        /** The site that binds a phone. */
        const val BIND_SITE = 3
    }

    private val viewModel: PhoneVerifyViewModel by viewModels()
    private val site by lazy { intent.getIntExtra(RouteNavigator.INFO_KEY, BIND_SITE) }
    /**
     * Evaluated once, on first read, so the mode holds for the life of the page.
     */
    private val isBind by lazy { site == BIND_SITE || !UserManager.getInstance().hasPhone() }
    private var phone = ""

    override fun inflateBinding(): ActivityPhoneVerifyBinding = ActivityPhoneVerifyBinding.inflate(layoutInflater)

    override fun initView() {
        if (isBind) {
            binding.titleBar.setTitle(getString(R.string.phone_bind_title))
            binding.tvTip.setText(R.string.phone_bind_tip)
            binding.phoneEdit.addTextChangedListener(afterTextChanged = {
                binding.tvSend.isEnabled = it?.length == 11
            })
        } else {
            binding.titleBar.setTitle(getString(R.string.phone_verify_title))
            binding.tvTip.setText(R.string.phone_verify_tip)
            val bound = UserManager.getInstance().userInfo?.phone.orEmpty()
            // An 11-character phone shows with characters 4 to 7 hidden: "12345678901" becomes
            // "123****8901". Any other length is shown unmasked.
            binding.phoneEdit.setText(if (bound.length == 11) bound.replaceRange(3, 7, "****") else bound)
            binding.phoneEdit.isEnabled = false
            binding.tvSend.isEnabled = true
        }
        binding.tvSend.setOnClick { sendCode() }
    }

    private fun sendCode() {
        // In verify mode the full stored phone is sent, not the masked text in the field.
        phone = if (isBind) binding.phoneEdit.text.toString().trim()
        else UserManager.getInstance().userInfo?.phone.orEmpty()
        // Checks both modes, so a stored phone that is not 11 long also stops here, with the hint
        // toast.
        if (phone.length != 11) {
            AppToast.show(R.string.login_phone_hint)
            return
        }
        viewModel.sendPhoneCode(phone, site)
    }

    override fun observeViewModel() {
        viewModel.codeResult.observeState(this) {
            onSuccess { code ->
                AppToast.show(R.string.code_sent)
                // The phone goes as the route's argument. SITE_KEY and COUNT_DOWN_KEY match the
                // extras PhoneCodeActivity reads. A null countDown becomes 0, which starts no
                // timer there.
                RouteNavigator.navigate(LoginRoutes.phoneCodePath, phone) {
                    it.withInt("SITE_KEY", site)
                    it.withInt("COUNT_DOWN_KEY", code.countDown ?: 0)
                }
                // This page finishes, so it is not kept behind the code page.
                finish()
            }
        }
    }
}
