/*
 * Sends a phone verification code: each method builds a request with the type, the number and a
 * newly requested WatchMan token, then calls one user API endpoint.
 */
package app.phoneverify

import app.common.WatchManUtil
import com.gallarex.say.common.net.entity.PhoneCodeRequest
import app.api.ApiClient
import app.base.BaseRepository

class PhoneVerifyRepository: BaseRepository() {

    //发送手机验证码
    suspend fun sendPhoneCode(phone: String, type: Int) = call {
        // The request constructor takes type before phone, the reverse of this method's parameter
        // order.
        val request = PhoneCodeRequest(type, phone, WatchManUtil.requestWatchManToken())
        ApiClient.userApi.sendSms(request)
    }

    //登录流程发送手机验证码
    suspend fun sendPhoneCodeByLogin(phone: String, type: Int) = call {
        val request = PhoneCodeRequest(type, phone, WatchManUtil.requestWatchManToken())
        // Same request as sendPhoneCode, sent to the no-login endpoint.
        ApiClient.userApi.sendSmsForNoLogin(request)
    }
}
