/*
 * Each suspend method wraps one ApiClient request in BaseRepository's apiCall and hands back its
 * nullable ApiResponse. Creating an order uses the wallet API, while the other three calls use the
 * user API. No state is shared, so the calls can run in any order.
 */
package app.videochat

import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BuyVipResponse
import com.gallarex.say.common.net.entity.CreateVipOrderRequest
import com.gallarex.say.common.net.entity.DiamondGoldVipOrderRequest
import com.gallarex.say.common.net.entity.PayInfoBean
import com.gallarex.say.common.net.entity.TaskBean
import app.base.BaseRepository
import app.api.ApiClient

class VipChargeRepository : BaseRepository() {

    suspend fun createVipOrder(goodsId: Int, payMethod: Int): ApiResponse<PayInfoBean>? {
           return apiCall {
               val vipOrderRequest = CreateVipOrderRequest(goodsId = goodsId, payMethod = payMethod)
               ApiClient.walletApi().createVipOrder(vipOrderRequest)
           }
       }

    suspend fun diamondAndGoldBuyVip(goodsId: Int, type: Int): ApiResponse<Any>? {
        return apiCall {
            // goodsId and type are passed by position, so their order must match the constructor
            // of DiamondGoldVipOrderRequest.
            val request = DiamondGoldVipOrderRequest(goodsId, type)
            ApiClient.userApi().exchangeVip(request)
        }
    }

    suspend fun getTask(): ApiResponse<TaskBean>? {
           return apiCall {
               ApiClient.userApi().getTask()
           }
     }

    suspend fun getVip(): ApiResponse<BuyVipResponse>? {
        return apiCall {
            ApiClient.userApi().getVip()
        }
    }
}
