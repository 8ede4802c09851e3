/*
 * Wraps three account calls (cancel account, fetch cancellation notice, log out), each run through
 * the inherited request block so callers get an ApiResponse.
 */
package cancelaccount

import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.AccountCancelNoticeResponse
import app.api.ApiClient
import app.base.BaseRepository

class CancelAccountRepository : BaseRepository() {
    
    /**
     * 注销账号
     */
    suspend fun accountCancel(): ApiResponse<AccountCancelNoticeResponse> = request {
        ApiClient.mineApi.cancelAccount()
    }
    
    /**
     * 获取账号注销通知
     */
    suspend fun accountCancelNotice(): ApiResponse<AccountCancelNoticeResponse> = request {
        ApiClient.mineApi.getAccountCancelNotice()
    }
    
    /**
     * Logout takes its client from userApi() instead of mineApi.
     */
    suspend fun logout(): ApiResponse<Any> = request {
        ApiClient.userApi().logout()
    }
}
