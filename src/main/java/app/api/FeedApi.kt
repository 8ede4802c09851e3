/*
 * Declares the Retrofit endpoints for the feed: moment lists and details, hot and love posts with
 * their blessings, praise and its log, comments, topics, recommended users, posting, visibility
 * and deletion. Each suspend method maps to one HTTP call whose body is converted to the declared
 * type. Lists take an optional lastId and come back wrapped in PageBean, ListBean or
 * PageFeedLoveBean.
 */
package app.api

import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.CommentNumber
import com.gallarex.say.common.net.entity.EntertainTable
import com.gallarex.say.common.net.entity.FeedComment
import com.gallarex.say.common.net.entity.FeedHot
import com.gallarex.say.common.net.entity.FeedLove
import com.gallarex.say.common.net.entity.FeedNewBean
import com.gallarex.say.common.net.entity.FeedTopic
import com.gallarex.say.common.net.entity.HotBlessData
import com.gallarex.say.common.net.entity.LifeMoment
import com.gallarex.say.common.net.entity.ListBean
import com.gallarex.say.common.net.entity.LoveBlessData
import com.gallarex.say.common.net.entity.PageBean
import com.gallarex.say.common.net.entity.PageFeedLoveBean
import com.gallarex.say.common.net.entity.PraiseLog
import com.gallarex.say.common.net.entity.PraiseNum
import com.gallarex.say.common.net.entity.RecommendUserBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * A null lastId, feedId or topicId is dropped from the query string, so getFeedList(type) alone
 * sends only type. getRecommendUsers has no default for its nullable type, so callers must pass it
 * even when it is null. deleteFeed is a POST that carries its id in the URL, not in a body.
 * getNewPraiseNum returns an untyped map, which leaves key lookup and number casting to the
 * caller.
 */
interface FeedApi {

    /**
     * Takes no arguments, so every call builds the identical GET request. The result is typed
     * nullable, so callers must handle a null EntertainTable.
     */
    @GET("/feed/table")
    suspend fun getEntertainTable(): EntertainTable?

    @GET("/feed/hotDetail")
    suspend fun getHotFeedDetail(@Query("id") id: Int): FeedHot?

    @GET("/feed/mylist")
    suspend fun getMyFeedList(@Query("lastId") lastId: Int? = null): PageBean<LifeMoment>?

    @GET("/feed/info")
    suspend fun getFeedInfo(@Query("id") id: Int): LifeMoment?

    @GET("/feed/loveDetail")
    suspend fun getLoveDetail(@Query("id") id: Int): FeedLove?

    @GET("/feed/recommendUserList")
    suspend fun getRecommendUsers(@Query("type") type: Int?): ListBean<RecommendUserBean>?

    @POST("/feed/loveBless")
    suspend fun sendLoveBless(@Body body: BaseRequest): LoveBlessData?

    @POST("/feed/praise")
    suspend fun praiseFeed(@Body body: BaseRequest): PraiseNum?

    @GET("/feed/praiseNewNum")
    suspend fun getNewPraiseNum(): Map<String, Any>?

    @GET("/feed/praiseLog")
    suspend fun getPraiseLog(
        @Query("lastId") lastId: Int? = null,
        @Query("type") type: Int? = null
    ): PageBean<PraiseLog>?

    @POST("/feed/hotBless")
    suspend fun sendHotBless(@Body body: BaseRequest): HotBlessData?

    @POST("/feed/updateFeedSee")
    suspend fun updateFeedVisibility(@Body body: BaseRequest): Any?

    @GET("/feed/otherlist")
    suspend fun getUserFeedList(
        @Query("uid") uid: String,
        @Query("lastId") lastId: Int? = null
    ): PageBean<LifeMoment>?

    @GET("/feed/commentlist")
    suspend fun getCommentList(@Query("id") feedId: Int? = null): MutableList<FeedComment>?

    @GET("/feed/topicInfo")
    suspend fun getFeedTopicInfo(@Query("feedTopicId") topicId: Int): FeedTopic?

    @POST("/feed/comment")
    suspend fun commentFeed(@Body body: BaseRequest): CommentNumber?

    @POST("/feed/commentdelete")
    suspend fun deleteComment(@Body body: BaseRequest): CommentNumber?

    @POST("/feed/post")
    suspend fun postFeed(@Body body: BaseRequest): Any?

    @POST("/feed/delete")
    suspend fun deleteFeed(@Query("id") feedId: Int): Any?

    // 动态列表
    @GET("/feed/listNew")
    suspend fun getFeedList(
        @Query("type") type: Int,
        @Query("lastId") lastId: Int? = null,
        @Query("feedTopicId") topicId: Int? = null,
    ): PageBean<FeedNewBean>?


    //动态话题
    @GET("/feed/topics")
    suspend fun getFeedTopics(@Query("showType") type: Int): List<FeedTopic>?


    //爱情故事列表
    @GET("/feed/loveList")
    suspend fun getLoveList(@Query("lastId") lastId: Int? = null): PageFeedLoveBean<FeedLove>?
}
