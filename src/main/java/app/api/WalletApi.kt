/*
 * Declares the wallet's balance, withdrawal, recharge, exchange, VIP order, coupon and contract
 * endpoints as Retrofit suspend functions. The /money/balance path is mapped twice, decoded once
 * as BalanceBean and once as BalanceBeanNew, so the same response can feed either model. The tax
 * calculation and both withdrawal-apply paths take the same DrawApply body and return
 * TellerDrawPage, so one DrawApply can be sent for the quote and then for the apply. Recharge
 * orders are created with a BaseRequest body and queried with a query map, and both calls yield
 * PayInfoBean. Maps with Any values carry @JvmSuppressWildcards so Kotlin emits Map<String,
 * Object> instead of a wildcard type, which Retrofit rejects. Map<String, Int> and Map<String,
 * String> need no such annotation, because Int and String are final and no wildcard is generated
 * for them.
 */
package app.api

import com.gallarex.say.common.net.entity.AssetLog
import com.gallarex.say.common.net.entity.BalanceBean
import com.gallarex.say.common.net.entity.BalanceBeanNew
import com.gallarex.say.common.net.entity.BankcardResp
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.CheckCouponResponse
import com.gallarex.say.common.net.entity.CouponResponse
import com.gallarex.say.common.net.entity.CreateVipOrderRequest
import com.gallarex.say.common.net.entity.DrawApply
import com.gallarex.say.common.net.entity.ExchangeResponse
import com.gallarex.say.common.net.entity.GoodsResponse
import com.gallarex.say.common.net.entity.LianLianPayBean
import com.gallarex.say.common.net.entity.PageBean
import com.gallarex.say.common.net.entity.PayInfoBean
import com.gallarex.say.common.net.entity.TellerDrawPage
import com.gallarex.say.common.net.entity.TrueName
import com.gallarex.say.common.net.entity.YZHUrlBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 钱包需要的api
 */
interface WalletApi {

    /**
     * 获取余额
     */
    @GET("/money/balance")
    suspend fun getBalance(): BalanceBean

    /**
     * 获取余额
     */
    @GET("/money/balance")
    suspend fun getBalanceNew(): BalanceBeanNew

    /**
     * 获取隐藏的真实信息
     */
    @GET("/user/getHideRealInfo")
    suspend fun getHideRealInfo(): TrueName

    /**
     * 计算税费
     */
    @POST("/money/withdrawTaxCalc")
    suspend fun getWithdrawTaxCalc(@Body drawApply: DrawApply): TellerDrawPage

    /**
     * 提现
     */
    @POST("/money/withdrawApply")
    suspend fun applyWithdraw(@Body drawApply: DrawApply): TellerDrawPage

    /**
     * 提现
     */
    @POST("/v2/money/withdrawApply")
    suspend fun applyWithdrawV2(@Body drawApply: DrawApply): TellerDrawPage

    /**
     * 获取提现页面接口
     */
    @GET("/money/withdrawPage")
    suspend fun getWithdrawPage(): TellerDrawPage

    /**
     * 获取兑换列表
     */
    @GET("/money/productlist")
    suspend fun getExchangeProductList(): ExchangeResponse

    /**
     * 获取充值列表
     */
    @GET("/recharge/productlist")
    suspend fun getRechargeProductList(@QueryMap param: Map<String, @JvmSuppressWildcards Any>): GoodsResponse

    /**
     * 生成订单
     */
    @POST("/v2/recharge/order")
    suspend fun createRechargeOrder(@Body request: BaseRequest): PayInfoBean

    /**
     * 查询订单
     */
    @GET("/recharge/orderQuery")
    suspend fun queryRechargeOrder(@QueryMap param: Map<String, @JvmSuppressWildcards Any>): PayInfoBean

    /**
     * 兑换
     */
    @POST("/money/exchange")
    suspend fun exchange(@Body request: BaseRequest): GoodsResponse

    /**
     * 兑换 V2
     */
    @POST("/money/exchangeV2")
    suspend fun exchangeV2(@Body request: BaseRequest): ExchangeResponse

    /**
     * 获取资产日志列表
     */
    @GET("/money/assetLogList")
    suspend fun getAssetLogList(@QueryMap param: Map<String, Int>): PageBean<AssetLog>

    /**
     * 创建VIP订单
     */
    @POST("/v2/vip/createOrder")
    suspend fun createVipOrder(@Body request: CreateVipOrderRequest): PayInfoBean

    /**
     * 获取用户优惠券列表
     */
    @GET("/backpack/list")
    suspend fun getBackpackList(@QueryMap param: Map<String, @JvmSuppressWildcards Any>): CouponResponse

    /**
     * 检查优惠券是否可用
     */
    @GET("/backpack/checkValid")
    suspend fun checkCouponValid(@QueryMap param: Map<String, @JvmSuppressWildcards Any>): CheckCouponResponse

    /**
     * 银行卡校验接口
     */
    @POST("/user/verifyWithdrawBankcard")
    suspend fun verifyWithdrawBankcard(@Body param: Map<String, String>): BankcardResp

    /**
     * 获取H5网关
     */
    @POST("/money/contract/getH5GateWay")
    suspend fun getH5GateWay(@Body param: Map<String, Int>): LianLianPayBean

    /**
     * A plain GET with no parameters, decoded into YZHUrlBean. Unlike getH5GateWay, it sends no
     * body map.
     */
    @GET("/money/yzhContract")
    suspend fun getYzhContract(): YZHUrlBean

}
