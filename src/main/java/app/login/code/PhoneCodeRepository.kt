/*
 * Wraps the SMS-code endpoints for sending, verifying, phone login and phone binding: each method
 * builds a request, calls the endpoint inside the inherited apiCall block and returns its
 * ApiResponse. The three methods that send a code or log in also fetch a fresh WatchManUtil token
 * on every call.
 */
package app.login.code

import app.base.BaseRepository
import app.common.WatchManUtil
import app.api.ApiClient
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.BindPhoneRequest
import com.gallarex.say.common.net.entity.CodeResponse
import com.gallarex.say.common.net.entity.LoginResponse
import com.gallarex.say.common.net.entity.PhoneCodeRequest

/**
 * 手机验证码：发送、校验、手机号登录与绑定
 */
class PhoneCodeRepository : BaseRepository() {

    /**
     * Takes the code before the phone, the reverse of loginByPhone, so positional callers must
     * keep this order.
     */
    suspend fun bindPhone(code: String, phone: String): ApiResponse<Any> {
        return apiCall {
            val request = BindPhoneRequest(
                phone = phone,
                smsCode = code
            )
            ApiClient.userApi().bindPhone(request)
        }
    }

    suspend fun loginByPhone(phone: String, code: String): ApiResponse<LoginResponse> {
        return apiCall {
            val request = BaseRequest(
                phone = phone,
                smsCode = code,
                watchToken = WatchManUtil.requestWatchManToken(),
            )
            ApiClient.loginApi().phoneLogin(request)
        }
    }

    suspend fun sendPhoneCode(type: Int, phone: String): ApiResponse<CodeResponse> {
        return apiCall {
            val request = PhoneCodeRequest(
                type = type,
                phone = phone,
                watchToken = WatchManUtil.requestWatchManToken()
            )
            ApiClient.userApi().sendSms(request)
        }
    }

    /**
     * Always sends type 1 to the endpoint for users not logged in, whereas sendPhoneCode takes the
     * type from its caller.
     */
    suspend fun sendPhoneCodeByLogin(phone: String): ApiResponse<CodeResponse> {
        return apiCall {
            val request = PhoneCodeRequest(
                type = 1,
                phone = phone,
                watchToken = WatchManUtil.requestWatchManToken()
            )
            ApiClient.userApi().sendSmsForNoLogin(request)
        }
    }

    /**
     * Sends only the code and its type, with no phone or watch token.
     */
    suspend fun verifyCode(code: String, type: Int): ApiResponse<Any> {
        return apiCall {
            val request = BaseRequest(
                type = type,
                smsCode = code,
            )
            ApiClient.userApi().verifySms(request)
        }
    }
}
