/*
 * Offers one-key login on top of the phone login page through PhoneNumberAuthHelper.
 * startQuickLogin stops and reports false unless LoginViewModel.preLoginAvailable is set.
 * Otherwise it registers a token listener, reports true to the caller and asks the SDK for a login
 * token within TIMEOUT_MS. A result whose code equals CODE_TOKEN_SUCCESS sends the token and
 * vendor name to the server and posts the answer to loginResult. A failure closes the SDK page and
 * reports false, and quitAuthPage does nothing before startQuickLogin has created a helper.
 */
package viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import app.common.ApiProvider
import app.login.LoginRepository
import app.user.LoginViewModel
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.AliResponse
import com.gallarex.say.common.net.entity.LoginResponse
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import databinding.ActivityPhoneLoginBinding
import unnamed.ApiLiveData

/**
 * One-key login over the phone login page: the number-auth SDK's login page (Aliyun), whose token
 * logs in through POST /customer/onekeyLogin.
 */
class QuickLoginViewModel : BaseViewModel() {

    companion object {
        private const val CODE_TOKEN_SUCCESS = "600000"
        private const val CODE_PAGE_SHOWN = "600001"
        /**
         * Milliseconds passed to getLoginToken.
         */
        private const val TIMEOUT_MS = 5000
    }

    private val repository by lazy { LoginRepository() }
    private val loginResult = ApiLiveData<LoginResponse?>()
    /**
     * Replaced on each startQuickLogin, so quitAuthPage acts on the latest helper.
     */
    private var authHelper: PhoneNumberAuthHelper? = null

    fun loginResult(): LiveData<ApiResponse<LoginResponse?>> = loginResult

    /**
     * Opens the number-auth login page when the pre-fetch after the consent found a number
     * (LoginViewModel.preLoginAvailable) and reports true; without one, or when the page fails, it
     * reports false and the phone login stays.
     */
    fun startQuickLogin(
        activity: Activity,
        binding: ActivityPhoneLoginBinding,
        disableOneClickChecked: (Boolean) -> Unit
    ) {
        if (!LoginViewModel.preLoginAvailable) {
            disableOneClickChecked(false)
            return
        }
        authHelper = PhoneNumberAuthHelper.getInstance(activity, object : TokenResultListener {
            override fun onTokenSuccess(json: String?) {
                // A null payload is ignored and leaves the caller's state as it is.
                val result = json?.let { ApiProvider.gson.fromJson(it, AliResponse::class.java) } ?: return
                when (result.code) {
                    // The page-shown code needs no action, and codes other than these two also
                    // fall through with nothing done.
                    CODE_PAGE_SHOWN -> {}
                    CODE_TOKEN_SUCCESS -> {
                        // A success code without a token is ignored and the SDK page stays open.
                        val token = result.token ?: return
                        launch({ repository.loginByFast(token, result.vendorName.orEmpty()) }, loginResult)
                    }
                }
            }

            override fun onTokenFailed(json: String?) {
                quitAuthPage()
                disableOneClickChecked(false)
            }
        })
        // Reported before the request so the caller switches over while the SDK page opens;
        // onTokenFailed later turns it back to false.
        disableOneClickChecked(true)
        authHelper?.getLoginToken(activity, TIMEOUT_MS)
    }

    fun quitAuthPage() {
        authHelper?.quitLoginPage()
    }
}
