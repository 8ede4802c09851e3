/*
 * Drives the phone login page: it sends the SMS code, then logs in with the phone and code,
 * posting each result to its own ApiLiveData. bindView must run first, because it keeps the
 * binding that login reads for the agree box, and it writes the protocol text with three tappable
 * links. If the box is unchecked, login shows the agreement dialog instead of calling the server.
 * Accepting the dialog ticks the box and calls login again, which then passes the check. onCleared
 * drops the binding so the ViewModel no longer holds the page's views.
 */
package viewmodel

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import app.common.ResourceUtils
import app.login.PhoneLoginRepo
import app.user.NavigationHelper
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.extension.LinkSpan
import com.gallarex.say.common.extension.setClickableText
import com.gallarex.say.common.net.entity.CodeResponse
import com.gallarex.say.common.net.entity.LoginResponse
import com.gallarex.say.login.ui.dialog.LoginProtocolDialog
import com.hefeizhigang.banai.R
import databinding.ActivityPhoneLoginBinding
import unnamed.ApiLiveData

/**
 * The phone login page: the SMS code (GET /sms/sendfornologin) and the login with it
 * (POST /customer/phonelogin), behind the page's agree box.
 */
class PhoneLoginViewModel : BaseViewModel() {

    private val repository by lazy { PhoneLoginRepo() }
    private val codeState = ApiLiveData<CodeResponse>()
    private val loginState = ApiLiveData<LoginResponse>()
    /**
     * Held from bindView until onCleared; while it is null, login skips the agree check and goes
     * straight to the server.
     */
    private var binding: ActivityPhoneLoginBinding? = null

    /** The cache key of the last phone that logged in. */
    fun phoneCacheKey() = "PHONE_LOGIN_CACHE"

    fun codeState(): ApiLiveData<CodeResponse> = codeState

    fun loginState(): ApiLiveData<LoginResponse> = loginState

    /** Keeps the page's views (login reads the agree box) and writes the protocol line with its links. */
    fun bindView(binding: ActivityPhoneLoginBinding) {
        this.binding = binding
        val context = binding.root.context
        val linkColor = ResourceUtils.getColor(context, R.color.link_text)
        binding.protocolTv.setClickableText(
            ResourceUtils.getString(context, R.string.login_protocol_text),
            false,
            LinkSpan(linkColor, ResourceUtils.getString(context, R.string.login_user_service)) { NavigationHelper.openFeedbackPage() },
            LinkSpan(linkColor, ResourceUtils.getString(context, R.string.login_privacy_policy)) { NavigationHelper.openMessagePage() },
            LinkSpan(linkColor, ResourceUtils.getString(context, R.string.login_sdk_list)) { NavigationHelper.openProfilePage() },
        )
    }

    fun sendCode(phone: String) {
        launch({ repository.sendCode(phone) }, codeState)
    }

    /** Logs in once the protocols are agreed; with the box unchecked the agreement dialog asks first. */
    fun login(phone: String, token: String) {
        val views = binding
        if (views != null && !views.cbChecked.isChecked) {
            // The dialog needs an Activity; if unwrapping the context finds none, login stops with
            // no request and no message.
            val activity = views.root.context.activity() ?: return
            LoginProtocolDialog.show(activity, activity.getString(R.string.login_protocol_dialog)) {
                // The box is ticked before retrying, so the repeated login passes the check
                // instead of showing the dialog again.
                views.cbChecked.isChecked = true
                login(phone, token)
            }
            return
        }
        launch({ repository.loginByPhone(phone, token) }, loginState)
    }

    private fun Context.activity(): Activity? {
        var context: Context? = this
        // Walks down the ContextWrapper chain, e.g. a themed wrapper around the Activity, until it
        // reaches an Activity; a Context that is not a wrapper gives null.
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    override fun onCleared() {
        // Without this, the binding, and through its root view the Activity, would outlive the
        // page.
        binding = null
    }
}
