/*
 * Drives the account-cancellation screen: it loads the cancellation notice, runs a 30-second
 * countdown on the confirm button, and on confirm picks a verification path from the notice's
 * verifyPhone value. The agreement checkbox must be ticked first; then the account is cancelled at
 * once, after phone verification, or only once a phone is bound. A verification success posted
 * under "VERIFY_PHONE_SUCCESS" also triggers cancellation. A successful cancel shows a dialog
 * whose dismissal logs out, and any logout result logs out too.
 */
package com.gallarex.say.mine.ui.cancelaccount.view

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.base.BaseSureDialog
import com.gallarex.say.common.extension.LinkSpan
import com.gallarex.say.common.extension.setLinkText
import com.gallarex.say.common.http.entity.HttpError
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.login.ui.verify.PhoneVerifyActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import databinding.CancelAccountBinding
import app.user.NavigationHelper
import app.user.LoginHelper
import app.user.UserManager
import com.hefeizhigang.banai.R
import app.route.RouteNavigator
import app.cancelaccount.CancelAccountViewModel
import click.setOnClick

@Route(path = "/cancel/account")
class CancelAccountActivity : BaseActivity<CancelAccountBinding>() {

    val viewModel: CancelAccountViewModel by viewModels()

    /**
     * Kept as a field so onDestroy can cancel it; otherwise ticks would keep writing to the
     * binding after the screen is gone.
     */
    var countDownTimer: CountDownTimer? = null

    // 注销时的校验方式，由注销须知接口返回
    private var cancelType = 0

    override fun inflateBinding(): CancelAccountBinding {
        return CancelAccountBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initProtocolText()
        binding.titleBar.setRightText("联系客服")
        binding.titleBar.setRightTextColor(R.color.title_right_text)
        binding.titleBar.setRightTvClick {
            NavigationHelper.shareToPlatform(source = "注销账号来的")
        }
    }

    /**
     * Until the notice result arrives, cancelType keeps its default 0, so a confirm made before
     * then goes straight to accountCancel.
     */
    override fun loadData() {
        viewModel.accountCancelNotice()
        startCountdown()
    }

    override fun observeViewModel() {
        LiveEventBus.get<Boolean>("VERIFY_PHONE_SUCCESS")
            .observe(this) { onVerifyPhoneSuccess(it) }
        viewModel.getCancelNoticeResult().observeState(this) {
            onSuccess {
                binding.noticeText.text = Html.fromHtml(it.text)
                // Only 0, 1 and 2 lead anywhere in onConfirmClick; any other value makes a confirm
                // do nothing.
                cancelType = it.verifyPhone
            }
        }
        viewModel.getCancelResult().observeState(this) {
            onSuccess {
                BaseSureDialog.show(
                    this@CancelAccountActivity,
                    this@CancelAccountActivity.getString(R.string.cancel_success),
                    it.text,
                    this@CancelAccountActivity.getString(R.string.i_know)
                ) {
                    // The session ends only after the user dismisses the success dialog.
                    LoginHelper.logout()
                }
            }
            // Errors with any other code show no message here.
            onError { code, msg ->
                if (code == HttpError.CANCEL_ACCOUNT_ERROR.code) {
                    AppToast.show(msg)
                }
            }
        }
        // Both this result and the success dialog end the session through the same logout call.
        viewModel.getLogoutResult().observe(this) { onCancelSuccess(it) }
        binding.sendCodeButton.setOnClick { onConfirmClick(it) }
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        super.onDestroy()
    }

    private fun onConfirmClick(view: View) {
        if (!binding.agreeCheckBox.isChecked) {
            AppToast.show("请阅读并同意《账号注销条件告知书及注销协议》")
            return
        }
        // 0 cancels directly, 1 needs phone verification, and 2 needs only a bound phone. Both 1
        // and 2 fall back to a bind prompt when no phone is present.
        when (cancelType) {
            0 -> viewModel.accountCancel()
            1 -> {
                if (UserManager.instance.hasPhone()) {
                    // Cancellation does not happen here; it waits for the verify screen to post
                    // VERIFY_PHONE_SUCCESS.
                    RouteNavigator.navigate("/login/phoneVerify", 102)
                } else {
                    BaseDialog.show(
                        this, "为保护你的账号安全，请先绑定手机号码", "", "取消", "去绑定",
                        onConfirm = {
                            RouteNavigator.navigate("/login/phoneVerify", PhoneVerifyActivity.BIND_SITE)
                        }
                    )
                }
            }
            2 -> {
                // Unlike case 1, a bound phone is enough and no code is checked.
                if (UserManager.instance.hasPhone()) viewModel.accountCancel()
                else {
                    BaseDialog.show(
                        this, "为保护你的账号安全，请先绑定手机号码", "", "取消", "去绑定",
                        onConfirm = {
                            RouteNavigator.navigate("/login/phoneVerify", PhoneVerifyActivity.BIND_SITE)
                        }
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * The posted Boolean is ignored, so a posted false also starts cancellation.
     */
    private fun onVerifyPhoneSuccess(success: Boolean) {
        viewModel.accountCancel()
    }

    private fun onCancelSuccess(success: Any?) {
        LoginHelper.logout()
    }

    private fun startCountdown() {
        countDownTimer = object : CountDownTimer(30 * 1000L, 1 * 1000L) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 29,400 ms shows 29 and any tick under 1000 ms
                // shows 0, switching to the final label before onFinish.
                val seconds = millisUntilFinished / 1000
                if (seconds < 1) {
                    binding.sendCodeButton.text = getString(R.string.confirm_cancel_account)
                    binding.sendCodeButton.isEnabled = true
                } else {
                    binding.sendCodeButton.text =
                        getString(R.string.confirm_cancel_account_countdown, seconds.toString())
                }
            }

            // Sets the same final state as the zero-second tick, in case no tick under one second
            // was delivered.
            override fun onFinish() {
                binding.sendCodeButton.text = getString(R.string.confirm_cancel_account)
                binding.sendCodeButton.isEnabled = true
            }
        }.also { it.start() }
    }

    private fun initProtocolText() {
        val context = binding.root.context
        val color = ContextCompat.getColor(context, R.color.link_text)
        // Only the bracketed agreement title becomes the tappable span that opens the help page.
        binding.protocolTv.setLinkText("我已阅读并同意《账号注销条件告知书及注销协议》", false,
            LinkSpan(color, "《账号注销条件告知书及注销协议》") {
                NavigationHelper.openHelpPage()
            }
        )
    }
}
