/*
 * Thin suspend wrappers around the user, feed and chat APIs. Each runs through
 * BaseRepository.request, so the caller receives the wrapped response.
 */
package app.relation

import app.api.ApiClient
import app.base.BaseRepository

/** The friends, follow and fans lists (GET /follow/list), users to follow, and the unread chat count. */
class FriendsFollowFansRepository : BaseRepository() {

    /** type 3 friends (both follow), 1 the users followed, 2 the fans. */
    suspend fun getFriendFollowFans(lastId: Int?, type: Int) =
        request { ApiClient.userApi.getFriendFollowFans(lastId, type) }

    suspend fun getRecommend() = request { ApiClient.feedApi().getRecommendUsers(null) }

    suspend fun chatUnRead() = request { ApiClient.chatCallApi.getUnreadChat() }
}
