/*
 * Wraps four account calls (quick token login, password login, SMS code sending and third-party
 * login), each inside the request block inherited from BaseRepository. Every method first gets a
 * WatchMan token from WatchManUtil. It then packs that token with its own fields into one request
 * object. The token fetch and the API call therefore run together inside the same request block.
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
import com.gallarex.say.common.net.entity.ThirdLoginRequest

class LoginRepository : BaseRepository() {

    /**
     * token and carrier are sent in BaseRequest as accessToken and operatorType, and the result is
     * whatever request yields for the oneKeyLogin call.
     */
    suspend fun loginByFast(token: String, carrier: String): ApiResponse<LoginResponse> {
        return request {

            val watchManToken = WatchManUtil.requestWatchManToken()

            ApiClient.userLoginApi.oneKeyLogin(
                BaseRequest(
                    accessToken = token,
                    operatorType = carrier,
                    watchManToken = watchManToken,
                )
            )
        }
    }

    /**
     * passwordMd5 is forwarded unchanged as passWord, so callers must pass it already in the form
     * the server expects.
     */
    suspend fun loginByPassword(account: String, passwordMd5: String): ApiResponse<LoginResponse> {
        return request {

            val watchManToken = WatchManUtil.requestWatchManToken()

            ApiClient.userLoginApi.login(
                BaseRequest(
                    account = account,
                    passWord = passwordMd5,
                    watchManToken = watchManToken,
                )
            )
        }
    }

    /**
     * Matches PhoneLoginRepo.sendCode field for field; the type of 1 is fixed here and is not
     * chosen by the caller.
     */
    suspend fun sendCode(phone: String): ApiResponse<CodeResponse> {
        return request {

            val watchManToken = WatchManUtil.requestWatchManToken()

            ApiClient.userApi.sendSmsForNoLogin(
                PhoneCodeRequest(
                    type = 1,
                    phoneNumber = phone,
                    watchManToken = watchManToken,
                )
            )
        }
    }

    /**
     * type becomes login_type and userId becomes openid. When userId is omitted, its default value
     * is sent as is.
     */
    suspend fun thirdLogin(type: Int, code: String, userId: String = ""): ApiResponse<LoginResponse> {
        return request {

            val watchManToken = WatchManUtil.requestWatchManToken()

            ApiClient.userLoginApi.thirdPartyLogin(
                ThirdLoginRequest(
                    code = code,
                    login_type = type,
                    watchManToken = watchManToken,
                    openid = userId,
                )
            )
        }
    }
}
