/*
 * Exposes the wallet API calls for the withdrawal flow as suspend functions, and each one runs its
 * call inside the inherited request wrapper and returns that ApiResponse. The bank card check
 * first builds a field map. The two withdrawal applications put a fresh WatchManUtil token on the
 * DrawApply before sending it, while the tax calculation sends the DrawApply as given.
 */
package app.teller.model

import app.api.ApiClient
import app.base.BaseRepository
import app.common.WatchManUtil
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BankcardResp
import com.gallarex.say.common.net.entity.DrawApply
import com.gallarex.say.common.net.entity.LianLianPayBean
import com.gallarex.say.common.net.entity.TellerDrawPage
import com.gallarex.say.common.net.entity.TrueName
import com.gallarex.say.common.net.entity.YZHUrlBean

class TellerRepo : BaseRepository() {


    suspend fun verifyWithdrawBankcard(
        mobile: String, cardNo: String, trueName: String, idNumber: String,
    ): ApiResponse<BankcardResp> {
        // linkedMapOf keeps insertion order, so the fields are sent in the order mobile, cardNo,
        // trueName, idNumber.
        val map: MutableMap<String, String> = linkedMapOf()
        map["mobile"] = mobile
        map["cardNo"] = cardNo
        map["trueName"] = trueName
        map["idNumber"] = idNumber
        return request { ApiClient.getWalletApi().verifyWithdrawBankcard(map) }
    }

    /**
     * 获取真实姓名
     */
    suspend fun getHideRealInfo(): ApiResponse<TrueName> {
        return request { ApiClient.getWalletApi().getHideRealInfo() }
    }

    /**
     * 获取提现界面
     */
    suspend fun getWithdrawPage(): ApiResponse<TellerDrawPage> {
        return request { ApiClient.getWalletApi().getWithdrawPage() }
    }


    /**
     * 获取获创合同h5地址
     */
    suspend fun getYZH(): ApiResponse<YZHUrlBean> {
        return request { ApiClient.getWalletApi().getYzhContract() }
    }


    /**
     * 获取连连连签链接
     */
    suspend fun newPayFirst(map: Map<String, Int>): ApiResponse<LianLianPayBean> {
        return request { ApiClient.getWalletApi().getH5GateWay(map) }
    }


    /**
     * 提现申请
     */
    suspend fun v2withdrawApply(drawApply: DrawApply): ApiResponse<TellerDrawPage> {
        return request {
            // The token is fetched inside the request block, right before each send, and written
            // onto the caller's own DrawApply, so that object still holds the token after the call
            // returns.
            drawApply.yidun_token = WatchManUtil.requestWatchManToken()
            ApiClient.getWalletApi().applyWithdrawV2(drawApply)
        }
    }

    /**
     * 提现申请
     */
    suspend fun withdrawApply(drawApply: DrawApply): ApiResponse<TellerDrawPage> {
        return request {
            // Same token step as v2withdrawApply, but the request goes to the applyWithdraw
            // endpoint.
            drawApply.yidun_token = WatchManUtil.requestWatchManToken()
            ApiClient.getWalletApi().applyWithdraw(drawApply)
        }
    }

    /**
     * 获得税费
     */
    suspend fun withdrawTax(drawApply: DrawApply): ApiResponse<TellerDrawPage> {
        return request {
            // No token is set here.
            ApiClient.getWalletApi().getWithdrawTaxCalc(drawApply)
        }
    }
}
