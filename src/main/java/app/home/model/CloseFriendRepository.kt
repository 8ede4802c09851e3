/*
 * Wraps the close-friend and call-record endpoints of ApiClient.chatCallApi(), running each inside
 * BaseRepository.request, which yields an ApiResponse. Two paged fetchers take an optional lastId
 * cursor. Two actions send the target user id in a BaseRequest.
 */
package app.home.model

import app.api.ApiClient
import app.base.BaseRepository
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.CallRecordsResponse
import com.gallarex.say.common.net.entity.ImCloseFriendResponse
import com.gallarex.say.common.net.entity.PageBean

class CloseFriendRepository : BaseRepository() {

    suspend fun fetchCallRecords(lastId: Int? = null): ApiResponse<PageBean<CallRecordsResponse>> {
        return request {
            // A null lastId becomes 0 here, unlike fetchCloseFriends, which forwards null
            // unchanged.
            ApiClient.chatCallApi().callRecords(lastId ?: 0)
        }
    }

    suspend fun fetchCloseFriends(lastId: Int? = null): ApiResponse<PageBean<ImCloseFriendResponse>> {
        return request {
            ApiClient.chatCallApi().closeFriend(lastId = lastId)
        }
    }


    /**
     * Both mutation calls build a BaseRequest with only targetUid set and return an untyped
     * ApiResponse.
     */
    suspend fun deleteCloseFriend(targetUid: String): ApiResponse<Any> {
        return request {
            ApiClient.chatCallApi().deleteCloseFriends(BaseRequest(
                targetUid = targetUid
            ))
        }
    }

    suspend fun setCloseFriendTop(targetUid: String): ApiResponse<Any> {
        return request {
            ApiClient.chatCallApi().setCloseFriendTop(BaseRequest(
                targetUid = targetUid
            ))
        }
    }
}
