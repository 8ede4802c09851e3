/*
 * Wraps the wallet endpoints of ApiClient.walletApi in suspend functions, each run inside the
 * inherited request block, which returns a nullable ApiResponse. A recharge starts with
 * getPayInfo, which creates an order, and continues with checkPayState or getHideRealInfo, which
 * query an order by its sn. The class keeps no state of its own. Some calls send a BaseRequest as
 * it is, while others first turn it into a map with ApiProvider.toMap.
 */
package app.videochat

import app.api.ApiClient
import app.common.ApiProvider
import app.base.BaseRepository
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BalanceBean
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.GoodsResponse
import com.gallarex.say.common.net.entity.PayInfoBean
import com.gallarex.say.common.net.entity.Platform

class TopupRepo : BaseRepository() {


    suspend fun getPayInfo(
        id: Int,
        payType: String,
        userCouponId: String,
    ): ApiResponse<PayInfoBean>? =
        request {
            // Maps the pay type string to the numeric platform code sent with the order, so
            // Platform.ALI_PAY gives 2 and Platform.HONOR_PAY gives 7. Any unmatched string falls
            // back to 1, the same code as Platform.WECHAT_PAY.
            val payId = when (payType) {
                Platform.ALI_PAY -> 2
                Platform.WECHAT_PAY -> 1
                Platform.HONOR_PAY -> 7
                else -> 1
            }
            // Only id, platform and userCouponId are set, and the other BaseRequest fields keep
            // their defaults.
            ApiClient.walletApi.createRechargeOrder(
                BaseRequest(
                    id = id,
                    platform = payId,
                    userCouponId = userCouponId
                )
            )
        }

    suspend fun checkPayState(sn: String): ApiResponse<PayInfoBean>? =
        request {
            // The order serial is the only field set, and the request is converted to a map before
            // the call.
            ApiClient.walletApi.queryRechargeOrder(
                ApiProvider.toMap(
                    BaseRequest(
                        orderSn = sn
                    )
                )
            )
        }

    suspend fun exchange(id: Int): ApiResponse<GoodsResponse>? =
        request {
            ApiClient.walletApi.exchange(
                BaseRequest(
                    id = id,
                )
            )
        }

    suspend fun getBalance(): ApiResponse<BalanceBean>? =
        request {
            ApiClient.walletApi.getBalance()
        }

    /**
     * site defaults to 0 and the other filters default to null, so a call with no arguments asks
     * for the list with site 0.
     */
    suspend fun getGoodsList(site: Int = 0, frontPage: String? = null, type: Int? = null): ApiResponse<GoodsResponse>? =
        request {
            ApiClient.walletApi.getRechargeProductList(
                ApiProvider.toMap(
                    BaseRequest(
                        site = site,
                        frontPage = frontPage,
                        type = type
                    )
                )
            )
        }

    /**
     * Sends exactly the same queryRechargeOrder request as checkPayState.
     */
    suspend fun getHideRealInfo(sn: String): ApiResponse<PayInfoBean>? =
        request {
            ApiClient.walletApi.queryRechargeOrder(
                ApiProvider.toMap(
                    BaseRequest(
                        orderSn = sn
                    )
                )
            )
        }

}
