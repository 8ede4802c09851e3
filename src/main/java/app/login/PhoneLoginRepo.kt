/*
 * Sends phone-number login and SMS-code requests through the request block inherited from
 * BaseRepository. Each method fetches a WatchMan token first and puts it in the request body with
 * the phone fields.
 */
package app.login

import app.api.ApiClient
import app.base.BaseRepository
import app.common.WatchManUtil
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.CodeResponse
import com.gallarex.say.common.net.entity.LoginResponse
import com.gallarex.say.common.net.entity.PhoneCodeRequest

class PhoneLoginRepo : BaseRepository() {

    /**
     * phone and code map to phoneNumber and smsCode in BaseRequest. No other BaseRequest fields
     * are set here besides the token.
     */
    suspend fun loginByPhone(phone: String, code: String): ApiResponse<LoginResponse> {
        return request {


            val watchManToken = WatchManUtil.requestWatchManToken()

            ApiClient.userLoginApi.phoneLogin(
                BaseRequest(
                    phoneNumber = phone,
                    smsCode = code,

                    watchManToken = watchManToken
                )
            )
        }
    }

    /**
     * Copies LoginRepository.sendCode exactly, including the fixed type of 1.
     */
    suspend fun sendCode(phone: String): ApiResponse<CodeResponse> {
        return request {

            val watchManToken = WatchManUtil.requestWatchManToken()

            ApiClient.userApi.sendSmsForNoLogin(
                PhoneCodeRequest(
                    type = 1,
                    phoneNumber = phone,

                    watchManToken = watchManToken
                )
            )
        }
    }

}
