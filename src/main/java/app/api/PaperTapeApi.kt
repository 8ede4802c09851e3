/*
 * Declares the paper-tape endpoints, covering private messages and small notes, as Retrofit
 * suspend functions. Reading goes through getPaperTape with a free-form query map. Sending goes
 * through createPaperTape or replyPaperTape with a BaseRequest body, and getFreePaperTapeNum
 * reports how many free sends remain. A null lastId on getPaperTapeList is left out of the URL,
 * since Retrofit skips null @Query values.
 */
package app.api

import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.PageBean
import com.gallarex.say.common.net.entity.SmallScripListBean
import com.gallarex.say.common.net.entity.TipsCountBean
import com.gallarex.say.common.net.entity.TipsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 纸条相关接口
 */
interface PaperTapeApi {

    /**
     * 获取（私信、小纸条）纸条
     */
    @GET("/paperTape/getPaperTape")
    suspend fun getPaperTape(
        @QueryMap map: Map<String, @JvmSuppressWildcards Any>
    ): TipsResponse


    /**
     * Takes the same BaseRequest body type as replyPaperTape. Like that method, it returns Any, so
     * there is no typed result to read.
     */
    @POST("/paperTape/createPaperTape")
    suspend fun createPaperTape(
        @Body request: BaseRequest
    ): Any

    /**
     * 免费发送纸条和私信数量
     */
    @GET("/paperTape/getFreePaperTapeNum")
    suspend fun getFreePaperTapeNum(
    ): TipsCountBean

    /**
     * 回复私信或纸条
     */
    @POST("/paperTape/replyPaperTape")
    suspend fun replyPaperTape(
        @Body request: BaseRequest
    ): Any

    /** The user's own paper tapes, newest first, paged by lastId. */
    @GET("/paperTape/list")
    suspend fun getPaperTapeList(@Query("lastId") lastId: Int?): PageBean<SmallScripListBean>
}
