/*
 * Starts third-party sign-in from the cover page. wechatLogin checks that WeChat is installed,
 * registers the app id and sends an authorization request. WeChat's answer reaches onWxResp, which
 * logs in with the returned code as LOGIN_TYPE_WECHAT and posts the result to loginResult.
 * honorLogin only shows a toast.
 */
package wechat

import app.login.LoginRepository
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.LoginResponse
import com.gallarex.say.common.util.AppToast
import com.hefeizhigang.banai.R
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import unnamed.ApiLiveData

/**
 * The cover's account logins: WeChat (its sign-in code goes to /customer/thirdLogin) and Honor.
 */
class WechatViewModel : BaseViewModel() {

    companion object {
        const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

        /** login_type of a WeChat login. */
        const val LOGIN_TYPE_WECHAT = 1
    }

    private val repository by lazy { LoginRepository() }

    val loginResult = ApiLiveData<LoginResponse>()

    /** Honor ID sign-in: the Honor account SDK is not part of this build, so the device reports it unsupported. */
    fun honorLogin() {
        AppToast.show(R.string.login_honor_unavailable)
    }

    /** Asks WeChat for a sign-in code; its answer comes back through WXEntryActivity as EVENT_WX_LOGIN. */
    fun wechatLogin() {
        // Built on the application instance rather than an Activity, so the API object holds no
        // page; the last argument asks the SDK to check WeChat's signature.
        val api = WXAPIFactory.createWXAPI(BaseApplication.instance, WECHAT_APP_ID, true)
        if (!api.isWXAppInstalled()) {
            AppToast.show(R.string.login_wechat_not_installed)
            return
        }
        // Registering comes after the install check, so nothing is registered when WeChat is
        // absent.
        api.registerApp(WECHAT_APP_ID)
        api.sendReq(SendAuth.Req().apply {
            // Asks for the user-info scope; WeChat returns the state value with its response.
            scope = "snsapi_userinfo"
            state = "login"
        })
    }

    /** A granted WeChat sign-in logs in with its code; a cancel or denial does nothing. */
    fun onWxResp(resp: BaseResp) {
        // Only an authorization response with ERR_OK gets past this line; other response types,
        // cancels and denials return here.
        if (resp !is SendAuth.Resp || resp.errCode != BaseResp.ErrCode.ERR_OK) return
        // A granted response without a code is also ignored.
        val code = resp.code ?: return
        launch({ repository.thirdLogin(LOGIN_TYPE_WECHAT, code) }, loginResult)
    }
}
