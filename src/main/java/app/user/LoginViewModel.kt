/*
 * Drives a one-tap phone-number login through PhoneNumberAuthHelper. startOneKeyLogin checks the
 * saved protocol consent, then builds the helper with a token listener and asks it to check the
 * environment. Every outcome of that check calls onNextPage. When the reply code is "600024", the
 * shared preLoginAvailable flag is set and prefetchLoginPage asks the helper to speed up the login
 * page, logging either result.
 */
package app.user

import android.app.Application
import app.common.ApiProvider
import app.config.AppSettings
import app.log.DebugLog
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.AliResponse
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener

/**
 * 阿里云号码认证
 */
class LoginViewModel : BaseViewModel() {
    companion object {
        /**
         * Lives in the companion, so it is shared by every instance and stays true once any check
         * has succeeded.
         */
        var preLoginAvailable = false
    }

    val timeoutMs = 3000
    var authHelper: PhoneNumberAuthHelper? = null
    var authInProgress = false

    /**
     * 预登录,预取号
     */
    fun prefetchLoginPage() {
        if (preLoginAvailable)
        {
            // While authHelper is still null, nothing is requested even if the flag is set.
            authHelper?.accelerateLoginPage(
                timeoutMs,
                object : PreLoginResultListener {
                    override fun onTokenSuccess(vendor: String?) {
                        DebugLog.e("AliLoginViewModel", "accelerateLoginPage->onTokenSuccess", vendor)
                    }

                    override fun onTokenFailed(vendor: String?, ret: String?) {
                        DebugLog.e("AliLoginViewModel", "accelerateLoginPage->onTokenFailed", vendor, ret)
                    }
                }
            )
        }
    }

    /**
     * 开启一键登录
     */
    fun startOneKeyLogin(context: Application, onNextPage: () -> Unit) {
        // Without consent the helper is never built and the caller moves on at once.
        if (!AppSettings.isAgreedProtocol) {
            onNextPage.invoke()
            return
        }

        authHelper = PhoneNumberAuthHelper.getInstance(
            context,
            object : TokenResultListener {
                override fun onTokenSuccess(json: String?) {
                    // A null or blank reply is routed to onTokenFailed, which still calls
                    // onNextPage and logs the message.
                    if (json.isNullOrBlank()) {
                        onTokenFailed("json is empty")
                        return
                    }
                    // Only code 600024 marks pre-login as possible; any other code just moves on
                    // to the next page.
                    if ("600024" == ApiProvider.gson.fromJson(json, AliResponse::class.java).code) {
                        preLoginAvailable = true
                        onNextPage.invoke()
                        // Runs after onNextPage, so the next page is requested before the prefetch
                        // starts.
                        prefetchLoginPage()
                        DebugLog.e("AliLoginViewModel", "getInstance->onTokenSuccess", json)
                    } else {
                        onNextPage.invoke()
                    }
                }

                override fun onTokenFailed(json: String?) {
                    onNextPage.invoke()
                    DebugLog.e("AliLoginViewModel", "getInstance->onTokenFailed", json)
                }
            }
        )
        val SECRET_INFO = "YOUR_AUTH_SDK_SECRET"
        authHelper?.setAuthSDKInfo(SECRET_INFO)
        // The outcome of this check reaches the listener passed to getInstance above.
        authHelper?.checkEnvAvailable(2)
    }
}
