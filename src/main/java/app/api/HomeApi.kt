package app.api

import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.CityInfoBean
import com.gallarex.say.common.net.entity.FastHeartResponse
import com.gallarex.say.common.net.entity.HomeDialogBean
import com.gallarex.say.common.net.entity.HomeFilterBean
import com.gallarex.say.common.net.entity.HomeInfoBean
import com.gallarex.say.common.net.entity.HomeListBean
import com.gallarex.say.common.net.entity.HomePageBean
import com.gallarex.say.common.net.entity.MatchSwitchBean
import com.gallarex.say.common.net.entity.UserDetailBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** 首页相关接口 */
interface HomeApi {
    /**
     * 快速速配条件配置
     */
    @GET("/home/getMakeFriendCond")
    suspend fun getMakeFriendCond(): HomeFilterBean

    /**
     * 更新筛选项
     */
    @POST("/home/editMakeFriendCond")
    suspend fun editMakeFriendCond(@Body request: HomeFilterBean)

    /**
     * 查询快速速配开关状态
     */
    @POST("/fastMatch/manSwitch")
    suspend fun manSwitch(@Body request: BaseRequest): MatchSwitchBean

    /**
     * 重新开启快速速配开关
     */
    @POST("/fastMatch/restartManSwitch")
    suspend fun restartManSwitch(@Body request: BaseRequest)

    /**
     * 随便逛逛获取列表
     */
    @GET("/home/recommend")
    suspend fun getRecommend(): List<UserDetailBean>

    /** 获取首页 */
    @GET("/home/userList")
    suspend fun getUserList(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): HomePageBean<HomeListBean>

    /** 获取用户信息 */
    @GET("/home/userInfo")
    suspend fun getHomeUserInfo(@Query("targetUid") targetUid: String?,@Query("ttno") ttno: String?): UserDetailBean

    /** 获取地理信息,用户前端筛选 */
    @GET("/home/getCityInfo")
    suspend fun getCityInfo(): CityInfoBean

    /**
     * 打招呼引导页
     */
    @GET("/home/forceDialog")
    suspend fun getForceDialog(): HomeDialogBean

    /**
     * 批量打招呼
     */
    @POST("/gift/batchGreet")
    suspend fun batchGreet(@Body request: BaseRequest) : FastHeartResponse

    /**
     * 新版首页信息
     */
    @GET("/v2/home/getHomeInfo")
    suspend fun getHomeInfo(): HomeInfoBean
}
