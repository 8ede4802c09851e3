/*
 * Builds user API calls and passes each one to the base class's request helper, which returns an
 * ApiResponse. The repository keeps no state of its own.
 */
package app.user

import app.common.WatchManUtil
import app.api.ApiClient
import app.base.BaseRepository
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.CodeResponse
import com.gallarex.say.common.net.entity.PhoneCodeRequest

/**
 * 荣耀基础仓库
 */
class HonorRepository : BaseRepository() {

    /**
     * 获取短信验证码
     */
    suspend fun sendPhoneCode(
        type: Int,
        phone: String,
    ): ApiResponse<CodeResponse> {
        return request {
            // A new token is fetched inside the request block each time a code is sent. It is sent
            // with the type and phone in a single request body.
            val watchToken = WatchManUtil.requestWatchManToken()
            ApiClient.userApi().sendSms(
                PhoneCodeRequest(type, phone, watchToken)
            )
        }
    }

    /**
     * 退出登录
     */
    suspend fun logout(): ApiResponse<Any> {
        return request {
            ApiClient.userApi().logout()
        }
    }
}
