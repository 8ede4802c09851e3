/*
 * Puts actions that need a bound phone number behind a check, and runs the SMS verification code
 * flow. runIfPhoneBound runs the given action at once when the user has a phone. Otherwise it
 * shows a dialog that routes to phone verification with the given site. sendCode asks the
 * repository for a code and, on a successful answer, shows a toast and opens code entry.
 * checkCertification and requestSendCode both pass through runIfPhoneBound first.
 */
package app.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.config.AppConstants
import app.route.RouteNavigator
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.net.entity.PayInfoBean
import com.gallarex.say.common.util.AppToast
import kotlinx.coroutines.CoroutineScope
import launcher.CoroutineLauncher

/**
 * 荣耀类
 */
class HonorManager {

    companion object {
        /**
         * The one instance is built the first time `instance` is read, and Kotlin's default lazy
         * guards that first build across threads.
         */
        private val instanceHolder = lazy { HonorManager() }

        val instance :HonorManager by instanceHolder

        /**
         * 站点
         */
        val siteId = 1254774

    }

    /**
     * This flag is shared by every caller of the single instance. It is set just before the launch
     * and cleared in the success callback, even when the response reports failure.
     */
    var sending = false

    /**
     * 荣耀具体实现
     */
    val repository by lazy { HonorRepository()  }

    /**
     * 是否需要补充手机号
     */
    fun runIfPhoneBound(context: Context, site: Int, doAction: () -> Unit) {
        if (UserManager.getInstance().hasPhone()) {
            doAction()
            return
        }

        val msg = context.getString(AppConstants.ToastMessages.bind_phone_content)
        val confirmText = context.getString(AppConstants.ToastMessages.bind_phone_button)

        // In this branch doAction is never run. Confirming only opens the verification page, so
        // the caller's action must be started again later.
        BaseDialog.show(
            context = context,
            message = msg,
            confirmText = confirmText,
            onConfirm = {
                RouteNavigator.navigateWithSite(
                    route = "/login/phoneVerify",
                    site = site
                )
            }
        )

    }

    /**
     * 获取验证码
     */
    fun sendCode(scope: CoroutineScope,site: Int, type: Int) {
        // Repeat calls are ignored from the moment the flag is set until the answer clears it.
        if (sending) {
            return
        }

        sending = true
        CoroutineLauncher.launch(
            scope = scope,
            block = {
                val phone = UserManager.getInstance().userInfo?.phone?:""
                repository.sendPhoneCode(type, phone)
            },
            onSuccess = { response ->
                sending = false
                if (!response.isSuccess) return@launch

                AppToast.show(message = BaseApplication.instance.getString(AppConstants.ToastMessages.code_sent))

                val phone = UserManager.getInstance().userInfo?.phone?:""
                RouteNavigator.navigateWithPhone(
                    route = "/login/phoneCode",
                    phone =phone
                ) {
                    // The site comes from the caller. For example, requestSendCode passes 8 here.
                    it.withInt("SITE_KEY", site)
                    // When the response carries no data, the code entry page gets a countdown of
                    // 0.
                    it.withInt("COUNT_DOWN_KEY",response.data?.countDown ?:0)
                }
            }
        )
    }

    fun notifyLogin(activity: Context, userToken: String?) {
    }

    fun startPay(activity: Activity, bean: PayInfoBean) {
    }

    fun handlePayResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        activity: Activity,
        onPayResult: (success: Boolean) -> Unit = { }
    ) {

    }

    /**
     * 检查用户是否已实名认证，若是则跳转完善认证页面，否则跳转实名页面
     *
     */
    fun checkCertification(context: Context) {
        // Site 14 is used only if the phone-binding dialog is shown. Once a phone is bound, the
        // page is chosen by the real-name status alone.
        runIfPhoneBound(context, 14) {
            if (UserManager.getInstance().isRealNameVerified()) {
                RouteNavigator.navigate("/mine/completeCertification")
            } else {
                RouteNavigator.navigate("/user/realName")
            }
        }
    }

    /**
     * 检查电话号,并发送验证码
     */
    fun requestSendCode(context: Context,scope: CoroutineScope) {
        runIfPhoneBound(context, 3) {
            // If a phone is missing, the dialog uses site 3. If a phone is bound, sendCode is
            // called with site 8 and type 3.
            sendCode(scope,8, 3)
        }
    }

}
