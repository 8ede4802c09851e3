/*
 * Declares the HTTP endpoints for the user's own check-in, profile, charm, hide list, report,
 * real-name verification, privacy, account and online-state features as a Retrofit interface.
 * Retrofit generates its implementation at runtime. Every method is a suspend function, so it must
 * run inside a coroutine, and the converter decodes the response body straight into the declared
 * return type; methods typed Any give the caller no readable fields. Inputs travel as a converted
 * @Body (BaseRequest or a dedicated request type), as single @Query values, or as a @QueryMap for
 * searchCareer. Verification result queries take a string key (orderNo, certifyId or bizId) that
 * the caller must already hold before calling them.
 */
package app.api

import com.gallarex.say.common.net.entity.AccountCancelNoticeResponse
import com.gallarex.say.common.net.entity.AppActivityBean
import com.gallarex.say.common.net.entity.AvatarRequest
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.BlackBean
import com.gallarex.say.common.net.entity.CharmDetailBean
import com.gallarex.say.common.net.entity.CharmInfoBean
import com.gallarex.say.common.net.entity.CharmPriceBean
import com.gallarex.say.common.net.entity.EditInfoBean
import com.gallarex.say.common.net.entity.EditRequest
import com.gallarex.say.common.net.entity.IdCardRequest
import com.gallarex.say.common.net.entity.MyDetailBean
import com.gallarex.say.common.net.entity.MyInfo
import com.gallarex.say.common.net.entity.NobilityInfoBean
import com.gallarex.say.common.net.entity.PageBean
import com.gallarex.say.common.net.entity.PermissionSetResponse
import com.gallarex.say.common.net.entity.RealPeopleCertifyIdResponse
import com.gallarex.say.common.net.entity.RealPeopleCertifyInfoResponse
import com.gallarex.say.common.net.entity.ReportCenterBean
import com.gallarex.say.common.net.entity.ReportRedPointBean
import com.gallarex.say.common.net.entity.SetPermissionInfoRequest
import com.gallarex.say.common.net.entity.SignSuccess
import com.gallarex.say.common.net.entity.TodaySignInRecord
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 用户相关接口
 */
interface MineApi {

    /**
     * 获取签到信息
     */
    @GET("/v2/checkin/info")
    suspend fun getSignInInfo(): TodaySignInRecord

    /**
     * 签到
     */
    @GET("/v2/checkin/exec")
    suspend fun signIn(): SignSuccess

    /**
     * 获取我的资料详情
     */
    @GET("/v2/getMyInfo")
    suspend fun getMyInfo(): MyInfo

    /**
     * 获取编辑资料信息
     */
    @POST("/user/infoCheck")
    suspend fun checkInfo(@Body body: BaseRequest): EditInfoBean

    /**
     * 获取各选择列表
     */
    @GET("/user/info/listBodyPart")
    suspend fun getBodyPartList(@Query("displayType") displayType: Int): List<String>

    /**
     * 获取当前魅力值/等级
     */
    @GET("/goddess/info")
    suspend fun getCharmInfo(): CharmInfoBean

    /**
     * 获取魅力密码价格
     */
    @GET("/goddess/priceRole")
    suspend fun getCharmPriceList(): List<CharmPriceBean>

    /**
     * 获取不让他的人看列表
     */
    @GET("/user/hidelist")
    suspend fun getHideList(): List<BlackBean>

    /**
     * 添加进不让他的人看列表
     */
    @POST("/user/hidelistAdd")
    suspend fun addToHideList(@Body request: BaseRequest): Any

    /**
     * 保存邀请人ID
     */
    @POST("/user/saveInviteCode")
    suspend fun saveInviteCode(@Body body: BaseRequest): Any

    /**
     * 从不让他的人看列表删除
     */
    @POST("/user/hidelistRemove")
    suspend fun removeFromHideList(@Body request: BaseRequest): Any

    /**
     * Fetches one report by id. A caller that omits the argument still sends id=0, because Kotlin
     * fills in the default before Retrofit sees the call and builds the query.
     */
    @GET("/app/reportinfo")
    suspend fun getReportDetail(@Query("id") id: Long = 0L): ReportCenterBean

    /**
     * Returns a bare list rather than a PageBean, so the response carries no paging data and the
     * caller drives paging only through lastId, which is sent as 0 when not given.
     */
    @GET("/app/reportme")
    suspend fun getReportMe(@Query("lastId") lastId: Long = 0L): List<ReportCenterBean>

    @POST("/app/cancelReport")
    suspend fun cancelReport(@Query("id") id: Long = 0L): Any

    /**
     * Has the same shape as getReportMe but a different path. Both return List<ReportCenterBean>,
     * so the type can't tell the two lists apart and the caller must pick the right method.
     */
    @GET("/app/mereport")
    suspend fun getReportOther(@Query("lastId") lastId: Long = 0L): List<ReportCenterBean>

    /**
     * Unlike the report lists, this wraps its CharmDetailBean items in PageBean instead of a bare
     * list. It is paged through lastId, which defaults to 0.
     */
    @GET("/goddess/charmList")
    suspend fun getCharmRecordList(@Query("lastId") lastId: Long = 0L): PageBean<CharmDetailBean>

    /**
     * Takes no parameters and is decoded into ReportRedPointBean, so the response depends only on
     * the request's session rather than on any value the caller passes.
     */
    @GET("/app/reportredspot")
    suspend fun getReportRedPoint(): ReportRedPointBean

    /**
     * 获取活动弹窗信息
     */
    @GET("/home/activeDialog")
    suspend fun getActiveDialog(): AppActivityBean

    /**
     * A plain GET with no parameters, decoded into NobilityInfoBean.
     */
    @GET("/user/getNobilityInfo")
    suspend fun getNobilityInfo(): NobilityInfoBean

    /**
     * 搜索职业
     */
    @GET("/user/career/search")
    suspend fun searchCareer(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): List<String>

    /**
     * 设置头像
     */
    @POST("/user/setAavatar")
    suspend fun setAvatar(@Body body: AvatarRequest): Any

    /**
     * 设置个人资料
     */
    @POST("/user/edit")
    suspend fun editUser(@Body body: EditRequest): MyDetailBean

    /**
     * 实名认证：二要素认证
     */
    @GET("/auth/realNameVerify")
    suspend fun verifyRealName(
        @Query("idNumber") idNumber: String,
        @Query("name") name: String,
        @Query("metaInfo") metaInfo: String
    ): RealPeopleCertifyInfoResponse

    /**
     * 实名认证：人脸认证
     */
    @GET("/auth/faceVerify")
    suspend fun getFaceVerifyInfo(): RealPeopleCertifyInfoResponse

    /**
     * 实名认证：二要素认证结果
     */
    @GET("/auth/realNameResult")
    suspend fun getRealNameResult(
        @Query("orderNo") orderNo: String
    ): Any

    /**
     * 实名认证：人脸认证结果
     */
    @GET("/auth/faceResult")
    suspend fun getFaceResult(
        @Query("orderNo") orderNo: String
    ): Any

    /**
     * 获取隐私设置
     */
    @GET("/userMessageSetting/info")
    suspend fun getPermissionSettings(): PermissionSetResponse

    /**
     * 阿里人脸认证 取certifyId
     */
    @GET("/ali/faceVerifyCertifyId")
    suspend fun getFaceVerifyCertifyId(
        @Query("metaInfo") metaInfo: String
    ): RealPeopleCertifyIdResponse

    /**
     * 阿里人脸认证 取实名认证结果
     */
    @GET("/ali/faceVerifyDescribe")
    suspend fun getFaceVerifyDescribe(
        @Query("certifyId") certifyId: String
    ): Any

    /**
     * 身份证二要素认证
     */
    @POST("/user/idcardVerify")
    suspend fun verifyIdCard(@Body body: IdCardRequest): Any

    /**
     * 阿里身份证二要素认证
     */
    @GET("/ali/idcardVerify")
    suspend fun verifyIdCardAli(
        @Query("idNumber") idNumber: String,
        @Query("name") name: String,
        @Query("metaInfo") metaInfo: String
    ): RealPeopleCertifyIdResponse

    /**
     * 阿里实名认证对比结果
     */
    @GET("/ali/realPeopleVerifyResult")
    suspend fun getRealPeopleVerifyResult(@Query("type") type: Int, @Query("bizId") bizId: String): Any

    /**
     * 保存编辑隐私设置
     */
    @POST("/userMessageSetting/edit")
    suspend fun editPermissionSettings(@Body body: SetPermissionInfoRequest): Any


    /**
     * A POST with neither body nor parameters. Because the return type is Any, the caller can only
     * learn whether the call completed or threw, not any field of the reply.
     */
    @POST("/user/logout")
    suspend fun logout(): Any

    /**
     * 黑名单
     */
    @GET("/user/blacklist")
    suspend fun getBlacklist(): List<BlackBean>

    /**
     * Returns the same AccountCancelNoticeResponse type as cancelAccount below, which sends
     * phoneVerify=1 unless given another value, so the notice and the cancel result share one
     * model.
     */
    @GET("/user/accountCancelNotice")
    suspend fun getAccountCancelNotice(): AccountCancelNoticeResponse

    /**
     * 注销账号
     */
    @POST("/user/accountCancel")
    suspend fun cancelAccount(
        @Query("phoneVerify") phoneVerify: String = "1"
    ): AccountCancelNoticeResponse

    /**
     * 开启青少年模式
     */
    @POST("/user/openTeenMode")
    suspend fun openTeenMode(@Body body: BaseRequest): Any

    /**
     * 关闭青少年模式
     */
    @POST("/user/closeTeenMode")
    suspend fun closeTeenMode(@Body body: BaseRequest): Any

    /**
     * 设置登录密码
     */
    @POST("/user/setLoginPassword")
    suspend fun setLoginPassword(@Body body: BaseRequest): Any


    /**
     * 在线状态切换
     */
    @POST("/user/switch")
    suspend fun switchOnlineState(@Query("onlineState") onlineState: Int): Any


}
