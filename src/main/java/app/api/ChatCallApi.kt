/*
 * Declares the Retrofit endpoints for chat info, the call lifecycle (pre-call check, answer check,
 * room creation, refusal, timeout, reporting and the call log), pinned conversations, close
 * friends, message income and tasks, flowers and common-word sending. A Retrofit instance turns
 * each suspend method into one HTTP request, suspends the caller until the response arrives and
 * converts the body into the declared type. Every path starts with a slash, so Retrofit resolves
 * it from the host root and ignores any path segment in the base URL. The interface itself holds
 * no state.
 */
package app.api

import com.gallarex.say.common.net.entity.AudioTimeOutRequest
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.CallRecordsResponse
import com.gallarex.say.common.net.entity.ChatUnReadResponse
import com.gallarex.say.common.net.entity.CreateCalledRoomRequest
import com.gallarex.say.common.net.entity.CreateCallingRoomRequest
import com.gallarex.say.common.net.entity.CreateRoomResponse
import com.gallarex.say.common.net.entity.GiveMeFlowerBean
import com.gallarex.say.common.net.entity.ImChatResponse
import com.gallarex.say.common.net.entity.ImCloseFriendResponse
import com.gallarex.say.common.net.entity.ImRecentConversation
import com.gallarex.say.common.net.entity.MessageIncomeResponse
import com.gallarex.say.common.net.entity.MessageTaskResponse
import com.gallarex.say.common.net.entity.PageBean
import com.gallarex.say.common.net.entity.PinnedConversationRequest
import com.gallarex.say.common.net.entity.SendCommonWordsRequest
import com.gallarex.say.common.net.entity.VideoReportRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ChatCallApi {

    /**
     * 聊天信息
     */
    @GET("/chat/info")
    suspend fun getChatInfo(@QueryMap body: Map<String, @JvmSuppressWildcards Any>): ImChatResponse?

    /**
     * 调用前检测
     */
    @GET("/chat/checkBeforeCall")
    suspend fun checkBeforeCall(
        @Query("targetUid") targetUid: String,
        @Query("type") roleInt: Int,
        @Query("yidun_token") token: String? = null,
        @Query("source") source: Int? = null,
    ): Any?

    @POST("/zego/answerCheck")
    suspend fun checkAnswer(@Body body: VideoReportRequest): Any?


    /**
     * 创建视频等房间
     */
    @POST("/zego/createRoom")
    suspend fun createCallingRoom(@Body body: CreateCallingRoomRequest): CreateRoomResponse?

    /**
     * 被叫创建通话
     */
    @POST("/zego/createRoom")
    suspend fun createCalledRoom(@Body body: CreateCalledRoomRequest): CreateRoomResponse?

    /**
     * 拒绝通话
     */
    @POST("/zego/refuseCall")
    suspend fun refuseCall(@Body body: AudioTimeOutRequest): Any?

    /**
     * 通话超时处理
     */
    @POST("/zego/callTimeout")
    suspend fun callTimeout(@Body body: AudioTimeOutRequest): Any?

    /**
     * 未读聊天信息
     */
    @GET("/chat/unread")
    suspend fun getUnreadChat(): ChatUnReadResponse?


    /**
     * 最近联系人置顶
     */
    @POST("/chat/setPinned")
    suspend fun setPinned(@Body body: PinnedConversationRequest): MutableList<ImRecentConversation>?

    @POST("/chat/cancelPinned")
    suspend fun cancelPinned(@QueryMap body: Map<String, @JvmSuppressWildcards Any>): Any?


    @GET("/chat/pinnedList")
    suspend fun getPinnedList(): MutableList<ImRecentConversation>?

    @GET("/user/closefriends")
    suspend fun closeFriend(@Query("lastId") lastId: Int? = null): PageBean<ImCloseFriendResponse>?

    @POST("/user/deleteCloseFriends")
    suspend fun deleteCloseFriends(@Body body: BaseRequest): Any?

    @POST("/tecent/getMessageIncome")
    suspend fun getMessageIncome(@Body body: BaseRequest): MessageIncomeResponse?

    @GET("/task/messagePage")
    suspend fun getMessageTasks(): List<MessageTaskResponse>?

    //设置密友置顶
    @POST("/user/setCloseFriendTop")
    suspend fun setCloseFriendTop(@Body body: BaseRequest): Any?

    @POST("/gift/receiveFlower")
    suspend fun receiveFlower(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): GiveMeFlowerBean?

    @POST("/commonWords/send")
    suspend fun sendCommonWords(@Body body: SendCommonWordsRequest): Any?

    /**
     * 通话记录
     */
    @GET("/zego/calllog")
    suspend fun callRecords(@Query("lastId") lastId: Int? = null): PageBean<CallRecordsResponse>?

    @POST("/zego/report")
    suspend fun reportVideo(@Body body: VideoReportRequest): Any?
}
