/*
 * Declares the Retrofit suspend endpoints for gift panels, sending gifts, flowers and bag items,
 * greetings and gift downloads. Each method must be called from a coroutine. Retrofit builds the
 * request from the annotations, serializes any @Body object with its registered converter and
 * returns the converted reply. Three endpoints (getPanelGifts, getBagProducts and getGiftList) all
 * return PanelGifts, so the same parsing and display code can handle each of them. The four gift,
 * greet and flower POSTs share the generic BaseRequest body, so the caller sets the fields each
 * one needs.
 */
package app.api

import com.gallarex.say.common.net.entity.BalanceBean
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.DownloadGift
import com.gallarex.say.common.net.entity.GiftBoxIntro
import com.gallarex.say.common.net.entity.GiftRequest
import com.gallarex.say.common.net.entity.HeartResponse
import com.gallarex.say.common.net.entity.ListBean
import com.gallarex.say.common.net.entity.PanelGifts
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root of the base URL and
 * drops any path segment the base URL has. A non-2xx reply makes the suspend call throw
 * HttpException instead of returning a value.
 */
interface GiftApi {
    /**
     * 打开礼物面板获取礼物
     */
    @GET("/gift/panelGifts")
    suspend fun getPanelGifts(@Query("targetUid") targetUid: String): PanelGifts

    /**
     * 赠送礼物
     */
    @POST("/gift/sendGift")
    suspend fun sendGift(@Body request: BaseRequest): BalanceBean

    /**
     * 打招呼
     */
    @POST("/gift/greet")
    suspend fun greet(@Body request: BaseRequest): HeartResponse

    /**
     * 赠送花朵
     */
    @POST("/gift/sendFlower")
    suspend fun sendFlower(@Body request: BaseRequest): BalanceBean

    /**
     * 赠送背包物品
     */
    @POST("/bag/send")
    suspend fun sendBag(@Body request: GiftRequest): BalanceBean

    /**
     * 批量赠送花朵
     */
    @POST("/gift/batchSendFlower")
    suspend fun batchSendFlower(@Body request: BaseRequest): BalanceBean

    /**
     * 获取背包物品
     */
    @GET("/bag/products")
    suspend fun getBagProducts(): PanelGifts

    /**
     * 下载礼物列表
     */
    @GET("/download/list")
    suspend fun getDownloadList(): ListBean<DownloadGift>

    /**
     * 获取礼盒介绍
     */
    @GET("/gift/box/intro")
    suspend fun getGiftBoxIntro(@Query("giftId") giftId: Int): GiftBoxIntro

    /**
     * 礼物面板获取礼物列表
     */
    @GET("/gift/list")
    suspend fun getGiftList(@Query("targetUid") targetUid: String,@Query("type") type: Int,@Query("subtype") subType: String): PanelGifts
}
