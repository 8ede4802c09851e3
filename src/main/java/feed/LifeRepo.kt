/*
 * Exposes feed, comment, bless, praise and topic operations as suspend functions, each forwarding
 * a single request to ApiClient.feedApi() inside the inherited callApi block and returning its
 * nullable ApiResponse. Most write operations pack their arguments into a BaseRequest that sets
 * only the fields that call uses. Reads and paged lists pass plain parameters straight through.
 * The class holds no state of its own, so its calls do not depend on one another or on call order.
 */
package feed

import app.api.ApiClient
import app.base.BaseRepository
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.CommentNumber
import com.gallarex.say.common.net.entity.EntertainTable
import com.gallarex.say.common.net.entity.FeedComment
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

/**
 * Every method returns the value of callApi unchanged, so a null result comes from BaseRepository
 * and not from this class.
 */
class LifeRepo : BaseRepository() {

    /**
     * The Int flag is copied into allowOtherSee as is, with no conversion or range check here.
     */
    suspend fun updateFeedSee(feedId: Int, isAllowOtherSee: Int): ApiResponse<Any>? {
        // The request is built before the call is handed to the base repository
        val request = BaseRequest(
            feedId = feedId,
            allowOtherSee = isAllowOtherSee
        )
        return callApi {
            ApiClient.feedApi().updateFeedVisibility(request)
        }
    }

    /**
     * hotBless and loveBless build the same id-only request and differ only in endpoint and
     * response type.
     */
    suspend fun hotBless(id: Int): ApiResponse<HotBlessData>? {
        val request = BaseRequest(
            id = id
        )
        return callApi {
            ApiClient.feedApi().sendHotBless(request)
        }
    }

    suspend fun loveBless(id: Int): ApiResponse<LoveBlessData>? {
        val request = BaseRequest(
            id = id
        )
        return callApi {
            ApiClient.feedApi().sendLoveBless(request)
        }
    }

    /**
     * commentId defaults to null, so a call with only content and feedId sends a request whose
     * commentId is left null.
     */
    suspend fun postComment(
        content: String,
        feedId: Int,
        commentId: Int? = null,
    ): ApiResponse<CommentNumber>? {
        val request = BaseRequest(
            feedId = feedId,
            commentId = commentId,
            content = content
        )
        return callApi {
            ApiClient.feedApi().commentFeed(request)
        }
    }


    /**
     * Both arguments default to null and are forwarded unchanged as query arguments rather than
     * wrapped in a BaseRequest.
     */
    suspend fun praiseLog(lastId: Int? = null, type: Int? = null): ApiResponse<PageBean<PraiseLog>>? {

        return callApi { ApiClient.feedApi().getPraiseLog(lastId, type) }
    }


    suspend fun recommendUserList(type: Int): ApiResponse<ListBean<RecommendUserBean>>? {
        return callApi { ApiClient.feedApi().getRecommendUsers(type) }
    }

    suspend fun deleteComment(id: Int): ApiResponse<CommentNumber>? {
        return callApi {
            ApiClient.feedApi().deleteComment(
                BaseRequest(
                    id = id
                )
            )
        }
    }

    /**
     * Unlike deleteComment, the id is passed directly to deleteFeed instead of inside a
     * BaseRequest.
     */
    suspend fun feedDelete(id: Int): ApiResponse<Any>? {
        return callApi { ApiClient.feedApi().deleteFeed(id) }
    }

    suspend fun feedPost(
        content: String,
        imgs: List<String>? = null,
        video: String? = null,
        topicId: Int? = null,
    ): ApiResponse<Any>? {

        // The video argument is sent as videoId and topicId as feedTopicId, and any argument the
        // caller omits stays null in the request.
        return callApi {
            ApiClient.feedApi().postFeed(
                BaseRequest(
                    content = content,
                    imgs = imgs,
                    videoId = video,
                    feedTopicId = topicId
                )
            )
        }
    }

    /**
     * The state value is passed through untouched, so its meaning is fixed by the caller and the
     * endpoint.
     */
    suspend fun feedPraise(id: Int, state: Int): ApiResponse<PraiseNum>? {

        return callApi {
            ApiClient.feedApi().praiseFeed(
                BaseRequest(
                    id = id,
                    state = state,
                )
            )
        }
    }

    suspend fun getCommentList(feedId: Int): ApiResponse<List<FeedComment>>? {
        return callApi {
            ApiClient.feedApi()
                .getCommentList(
                    feedId = feedId
                )
        }
    }

    suspend fun getFeedInfo(feedId: Int): ApiResponse<LifeMoment>? {
        return callApi { ApiClient.feedApi().getFeedInfo(feedId) }
    }

    suspend fun getFeedTopics(showType: Int): ApiResponse<List<FeedTopic>>? {
        return callApi { ApiClient.feedApi().getFeedTopics(showType) }
    }

    suspend fun getListFeed(
        type: Int,
        lastId: Int? = null,
        feedTopicId: Int? = null,
    ): ApiResponse<PageBean<FeedNewBean>>? {
        // The arguments are passed by position, so their order must keep matching getFeedList's
        // parameters, type, lastId, then feedTopicId.
        return callApi { ApiClient.feedApi().getFeedList(type, lastId, feedTopicId) }
    }

    /**
     * This list is wrapped in PageFeedLoveBean, not the PageBean used by the other paged calls.
     */
    suspend fun getLoveList(lastId: Int? = null): ApiResponse<PageFeedLoveBean<FeedLove>>? {
        return callApi { ApiClient.feedApi().getLoveList(lastId) }
    }

    suspend fun getMyFeedList(lastId: Int? = null): ApiResponse<PageBean<LifeMoment>>? {

        return callApi { ApiClient.feedApi().getMyFeedList(lastId) }
    }

    suspend fun getTable(): ApiResponse<EntertainTable>? {

        return callApi { ApiClient.feedApi().getEntertainTable() }
    }

    suspend fun getTopicInfo(id: Int): ApiResponse<FeedTopic>? {
        return callApi { ApiClient.feedApi().getFeedTopicInfo(id) }
    }

    /**
     * The user is identified by a String uid, while feeds, comments and topics use Int ids.
     */
    suspend fun getUserFeedList(uid: String, lastId: Int? = null): ApiResponse<PageBean<LifeMoment>>? {
        return callApi { ApiClient.feedApi().getUserFeedList(uid, lastId) }
    }


}
