/*
 * Holds the account-binding calls on the user API; each method builds a request body where one is
 * needed and runs a single call inside the inherited request block.
 */
package app.account

import com.gallarex.say.common.net.entity.AliUnBindRequest
import com.gallarex.say.common.net.entity.BankUnBindRequest
import com.gallarex.say.common.net.entity.ThirdLoginRequest
import app.base.BaseRepository
import app.api.ApiClient

/**
 * 绑定账号
 */
class BindAccountRepository : BaseRepository() {


    /**
     * 获取阿里支付免密登录授权参数
     */
    suspend fun alipayLoginAuthSign() = request {
        ApiClient.userApi().getAlipayAuthSign()
    }

    /**
     * 绑定三方账号
     */
    suspend fun thirdBind(code: String, type: Int, userId: String = "") =
        request {
            // Code, type and userId pass unchanged into a ThirdLoginRequest body.
            ApiClient.userApi().bindThird(
                ThirdLoginRequest(code = code, type = type, userid = userId)
            )
        }

    /**
     * 解绑支付宝账号
     */
    suspend fun unbindAli() = request {
        ApiClient.userApi().unbindThird(AliUnBindRequest(appid = 5))
    }

    /**
     * 解绑银行卡
     */
    suspend fun unbindBank(id: Int) = request {
        // The card id goes unchanged into the unbind body.
        ApiClient.userApi().unbindBankCard(BankUnBindRequest(id = id))
    }
}
