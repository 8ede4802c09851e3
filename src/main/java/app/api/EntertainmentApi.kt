package app.api

import com.gallarex.say.common.net.entity.EntertainInfo
import com.gallarex.say.common.net.entity.EntertainTable
import com.gallarex.say.common.net.entity.HomeEntertainmentUser
import com.gallarex.say.common.net.entity.PageBean
import retrofit2.http.GET
import retrofit2.http.Query

/** 娱乐相关接口 */
interface EntertainmentApi {
    /** 获取娱乐表 */
    @GET("/entertainment/table")
    suspend fun getEntertainTable(): EntertainTable

    /** 获取娱乐详情 */
    @GET("/entertainment/info")
    suspend fun getEntertainInfo(@Query("targetUserId") id: String): EntertainInfo

    /** 首页娱乐 */
    @GET("/entertainment/list")
    suspend fun getEntertainList(@Query("type") type: Int, @Query("lastId") lastId: Int?): PageBean<HomeEntertainmentUser>
}
