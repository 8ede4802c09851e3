/*
 * Declares the Retrofit suspend endpoints for account data, settings, reports, SMS codes, calls,
 * payments and follow or visitor lists. Each method must be called from a coroutine. Retrofit
 * builds the URL from the annotations, serializes any @Body object with its registered converter
 * and returns the converted reply. Methods declared with no return type resolve to Unit, so their
 * response body is discarded and only success or a thrown exception reaches the caller. Many POSTs
 * share the generic BaseRequest body, so the caller sets whatever fields each endpoint needs.
 */
package app.api

import com.gallarex.say.common.net.entity.AliToken
import com.gallarex.say.common.net.entity.AliUnBindRequest
import com.gallarex.say.common.net.entity.AlipayAuthSign
import com.gallarex.say.common.net.entity.AnswerHangupRequest
import com.gallarex.say.common.net.entity.AppConfigBean
import com.gallarex.say.common.net.entity.BankUnBindRequest
import com.gallarex.say.common.net.entity.BannerResponse
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.BindPhoneRequest
import com.gallarex.say.common.net.entity.BuyVipResponse
import com.gallarex.say.common.net.entity.CheckHasCallResponse
import com.gallarex.say.common.net.entity.CodeResponse
import com.gallarex.say.common.net.entity.DeleteCommonWordRequest
import com.gallarex.say.common.net.entity.DeviceRequest
import com.gallarex.say.common.net.entity.DeviceResponse
import com.gallarex.say.common.net.entity.DiamondGoldVipOrderRequest
import com.gallarex.say.common.net.entity.EditCommonWordsRequest
import com.gallarex.say.common.net.entity.FigureApplyResponse
import com.gallarex.say.common.net.entity.FriendsFollowFansBean
import com.gallarex.say.common.net.entity.IMQinMiBean
import com.gallarex.say.common.net.entity.ImSigResponse
import com.gallarex.say.common.net.entity.InviteCallRES
import com.gallarex.say.common.net.entity.LocationBean
import com.gallarex.say.common.net.entity.MyDetailBean
import com.gallarex.say.common.net.entity.PageBean
import com.gallarex.say.common.net.entity.ProvinceBean
import com.gallarex.say.common.net.entity.QuitInfoResponse
import com.gallarex.say.common.net.entity.RechargeType
import com.gallarex.say.common.net.entity.Remark
import com.gallarex.say.common.net.entity.ReportPayingBean
import com.gallarex.say.common.net.entity.ReportRequest
import com.gallarex.say.common.net.entity.RewardListResponse
import com.gallarex.say.common.net.entity.SendProductRequest
import com.gallarex.say.common.net.entity.TaskBean
import com.gallarex.say.common.net.entity.ThirdLoginRequest
import com.gallarex.say.common.net.entity.TopicP2PFemaleResponse
import com.gallarex.say.common.net.entity.UserBaseInfoResponse
import com.gallarex.say.common.net.entity.UserConfigBean
import com.gallarex.say.common.net.entity.UserLogRequest
import com.gallarex.say.common.net.entity.UserOnlineListResponse
import com.gallarex.say.common.net.entity.VersionBean
import com.gallarex.say.common.net.entity.VideoCardResponse
import com.gallarex.say.common.net.entity.WhoSeeMeResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface UserApi {

    /**
     * 获取任务
     */
    @GET("/task")
    suspend fun getTask(): TaskBean

    /**
     * 任务弹窗
     */
    @GET("/task/dialog1rmb")
    suspend fun getDialogRmbTask(@Query("taskId")tasksId: Int)

    /**
     * The Kotlin parameter is named type, but it is sent under the query key location. For
     * example, 2 becomes ?location=2.
     */
    @GET("/home/getBannerList")
    suspend fun getBannerList(@Query("location") type: Int): BannerResponse

    /**
     * Takes no arguments, so each call sends the same request. The reply is converted into a
     * single FigureApplyResponse.
     */
    @GET("/home/getFigureApplyInfo")
    suspend fun getFigureApplyInfo(): FigureApplyResponse

    /**
     * Returns a list whose elements have the same RewardListResponse type as getMsgListWindows, so
     * code for one list can render the other.
     */
    @GET("/home/getRewardList")
    suspend fun getRewardList(): List<RewardListResponse>

    /**
     * Uses a different path from getRewardList but yields the same element type. Callers can tell
     * the two lists apart only by which method they called.
     */
    @GET("/home/getMsgListWindows")
    suspend fun getMsgListWindows(): List<RewardListResponse>

    /**
     * 在线上报
     */
    @GET("/app/online")
    suspend fun reportOnline(@Query("type") type: Int)

    /**
     * 简易上报
     */
    @POST("/app/easyReport")
    suspend fun easyReport(@Body body: BaseRequest)

    /**
     * The target id goes into the targetUid query key. With no return type, the outcome is only
     * success or a thrown exception.
     */
    @GET("/home/inviteRealVerify")
    suspend fun inviteRealVerify(@Query("targetUid") targetUid: String)

    /**
     * 获取访客列表
     */
    @GET("/visitor")
    suspend fun getVisitor(@Query("lastId") id: Int? = null): WhoSeeMeResponse


    /**
     * 获取用户信息
     */
    @GET("/user/info")
    suspend fun getUserInfo(): MyDetailBean

    /**
     * 获取用户信息
     */
    @GET("/user/baseinfo")
    suspend fun getUserBaseInfo(): UserBaseInfoResponse

    /**
     * 一般设置
     */
    @GET("/user/generalSettingOption")
    suspend fun getGeneralSettingOption(): UserConfigBean

    /**
     * 获取常用语
     */
    @GET("/commonWords")
    suspend fun getCommonWords(): TopicP2PFemaleResponse

    /**
     * Takes no parameters, so repeated calls send identical requests. Each reply comes back as a
     * VideoCardResponse.
     */
    @GET("/backpack/videoCard/receive")
    suspend fun receiveVideoCard(): VideoCardResponse
    /**
     * 获取会员信息
     */
    @GET("/vip")
    suspend fun getVip(): BuyVipResponse

    /**
     * 关注/取关
     */
    @POST("/follow")
    suspend fun follow(@Body request: BaseRequest)

    /**
     * 检查是否有通话
     */
    @GET("/zego/checkHasCall")
    suspend fun checkHasCall(): CheckHasCallResponse

    /**
     * 接通或者挂断
     */
    @POST("/zego/answerOrHangup")
    suspend fun answerOrHangup(@Body body: AnswerHangupRequest)

    /**
     * 加入黑名单
     */
    @POST("/user/blacklistAdd")
    suspend fun addToBlacklist(@Body request: BaseRequest)

    /**
     * 移除黑名单
     */
    @POST("/user/blacklistRemove")
    suspend fun removeFromBlacklist(@Body request: BaseRequest)

    /**
     * 获取腾讯IM的userSig
     */
    @GET("/tecent/usersig")
    suspend fun getImUserSig(): ImSigResponse

    /**
     * The BindPhoneRequest is sent as the body, and nothing is returned. A rejected bind reaches
     * the caller only as a thrown exception.
     */
    @POST("/user/bindPhone")
    suspend fun bindPhone(@Body request: BindPhoneRequest)

    /**
     * Nothing is returned, so the updated word list is only available by calling getCommonWords
     * again.
     */
    @POST("/commonWords/create")
    suspend fun createCommonWords(@Body request: EditCommonWordsRequest)

    /**
     * Like createCommonWords, this returns Unit. The list that getCommonWords returns is the only
     * way to see that the entry is gone.
     */
    @POST("/commonWords/delete")
    suspend fun deleteCommonWord(@Body request: DeleteCommonWordRequest)

    /**
     * 获取阿里云 token
     */
    @GET("/ali/token")
    suspend fun getAliToken(): AliToken

    /**
     * Takes no input and returns the server's AlipayAuthSign reply as is; nothing here changes or
     * checks it.
     */
    @GET("/user/alipayLoginAuthSign")
    suspend fun getAlipayAuthSign(): AlipayAuthSign

    /**
     * 第三方平台绑定
     */
    @POST("/user/thirdBind")
    suspend fun bindThird(@Body request: ThirdLoginRequest): MyDetailBean

    /**
     * 第三方平台解绑
     */
    @POST("/user/thirdUnbind")
    suspend fun unbindThird(@Body request: AliUnBindRequest)

    /**
     * 设置备注名
     */
    @POST("/user/setUserRemark")
    suspend fun setUserRemark(@Body remark: Remark):Map<String, String>

    /**
     * 上报
     */
    @POST("/app/report")
    suspend fun report(@Body body:ReportRequest)

    /**
     * 获取配置
     */
    @GET("/app/config")
    suspend fun getAppConfig(@Query("imei")imei: String?, @Query("oaid")oaid: String?): AppConfigBean

    /**
     * Unlike GiftApi.sendBag, which posts to /bag/send and returns a BalanceBean, this bag
     * endpoint returns nothing. No balance comes back from it.
     */
    @POST("/bag/sendProduct")
    suspend fun sendProduct(@Body body: SendProductRequest)

    /**
     * 上传 设备信息
     */
    @POST("/app/gather/device")
    suspend fun gatherDevice(@Body request: DeviceRequest): DeviceResponse

    /**
     * 解绑银行卡
     */
    @POST("/user/bankCardUnbind")
    suspend fun unbindBankCard(@Body request: BankUnBindRequest)

    /**
     * 上传反馈
     */
    @POST("/app/feedback")
    suspend fun sendFeedback(@Body body: BaseRequest)

    /**
     * 查看用户是否在线
     */
    @POST("/user/onlineUserStatus")
    suspend fun getOnlineUserStatus(@Body request: BaseRequest): UserOnlineListResponse

    /**
     * 上传用户日志
     */
    @POST("/app/log")
    suspend fun uploadLog(@Body request: UserLogRequest)

    /**
     * 发送验证码
     */
    @GET("/sms/send")
    suspend fun sendSms(@QueryMap body: Map<String, @JvmSuppressWildcards Any>): CodeResponse

    /**
     * 发送验证码-未登录状态
     */
    @GET("/sms/sendfornologin")
    suspend fun sendSmsForNoLogin(@QueryMap body: Map<String, @JvmSuppressWildcards Any>): CodeResponse

    /**
     * 版本检测
     */
    @GET("/app/version")
    suspend fun getVersion(): VersionBean

    /**
     * 获取地区列表
     */
    @GET("/user/region")
    suspend fun getRegions(): List<ProvinceBean>

    /**
     * 验证码校验
     */
    @POST("/user/smsVerify")
    suspend fun verifySms(@Body body: BaseRequest)

    /**
     * 粉丝/关注列表
     */
    @GET("/follow/list")
    suspend fun getFriendFollowFans(
        @Query("lastId") id: Int? = null,
        @Query("type") type: Int
    ): PageBean<FriendsFollowFansBean>

    /**
     * Posts a ReportPayingBean body. Because no return type is declared, any response body is
     * ignored.
     */
    @POST("/userStatus/reportPaying")
    suspend fun reportPaying(@Body body: ReportPayingBean)

    /**
     * Although this is a POST, both arguments go into the URL. For example, targetUid abc and type
     * 1 give /chat/inviteCall?targetUid=abc&type=1. Retrofit sends an empty request body and
     * discards the reply.
     */
    @POST("/chat/inviteCall")
    suspend fun inviteCall(@Query("targetUid")targetUid: String, @Query("type")type: Int)

    /**
     * 查询cp信息
     */
    @GET("/intimacy/cpInfo")
    suspend fun getCpInfo(@Query("targetId") targetId: String) : IMQinMiBean

    /**
     * 上报坐标
     */
    @POST("/user/reportPoi")
    suspend fun reportPoi(@Body body: BaseRequest): LocationBean

    /**
     * 获取 vip 邀请通话详情
     */
    @GET("/vip/vipInviteCallDetail")
    suspend fun getVipInviteCallDetail(): InviteCallRES

    /**
     * 退出登录
     */
    @POST("/user/logout")
    suspend fun logout()

    /**
     * 查询退出信息
     */
    @GET("/user/quit/info")
    suspend fun getQuitInfo(@Query("userId") id: String): QuitInfoResponse

    /**
     * 钻石兑换
     */
    @POST("/vip/exchange")
    suspend fun exchangeVip(@Body body: DiamondGoldVipOrderRequest)

    /**
     * 获取充值类型
     */
    @POST("/rechargeMix/payChannel")
    suspend fun getPayChannel(): RechargeType

}
