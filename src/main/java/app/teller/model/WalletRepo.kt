/*
 * Each call is a suspend function that runs one wallet API request through BaseRepository.request
 * and returns its ApiResponse. A server error code therefore arrives as a failed response, not as
 * a ServerException.
 */
package app.teller.model

import app.api.ApiClient
import app.base.BaseRepository
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.AssetLog
import com.gallarex.say.common.net.entity.BalanceBeanNew
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.CheckCouponResponse
import com.gallarex.say.common.net.entity.CouponResponse
import com.gallarex.say.common.net.entity.ExchangeResponse
import com.gallarex.say.common.net.entity.PageBean

/**
 * The wallet's own calls: balance, asset records, recharge coupons and the gold-to-diamond exchange.
 */
class WalletRepo : BaseRepository() {

    suspend fun getBalance(): ApiResponse<BalanceBeanNew> = request { ApiClient.getWalletApi().getBalanceNew() }

    /** One page of the asset records, from lastId (0: the first page). */
    suspend fun getAssetLogs(lastId: Int): ApiResponse<PageBean<AssetLog>> =
        request { ApiClient.getWalletApi().getAssetLogList(mapOf("lastId" to lastId)) }

    /**
     * The backpack list is requested with an empty parameter map.
     */
    suspend fun getCoupons(): ApiResponse<CouponResponse> =
        request { ApiClient.getWalletApi().getBackpackList(mapOf()) }

    /**
     * The coupon's id travels as the "id" field.
     */
    suspend fun checkCoupon(id: String): ApiResponse<CheckCouponResponse> =
        request { ApiClient.getWalletApi().checkCouponValid(mapOf("id" to id)) }

    suspend fun getExchangeList(): ApiResponse<ExchangeResponse> =
        request { ApiClient.getWalletApi().getExchangeProductList() }

    /**
     * The exchange product's id travels as BaseRequest.id.
     */
    suspend fun exchange(id: Int): ApiResponse<ExchangeResponse> =
        request { ApiClient.getWalletApi().exchangeV2(BaseRequest(id = id)) }
}
