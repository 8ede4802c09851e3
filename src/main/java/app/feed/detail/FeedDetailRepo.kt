/*
 * Fetches a single hot or love feed entry by id, handing each feed API call to the inherited
 * request wrapper to produce the ApiResponse.
 */
package app.feed.detail

import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.FeedHot
import com.gallarex.say.common.net.entity.FeedLove
import app.api.ApiClient
import app.base.BaseRepository

class FeedDetailRepo : BaseRepository() {

    suspend fun getHotDetail(id: Int): ApiResponse<FeedHot> {
        // The API call sits in a lambda, so it runs only when request invokes it.
        return request { ApiClient.feedApi().getHotFeedDetail(id) }
    }

    suspend fun getLoverDetail(id: Int): ApiResponse<FeedLove> {
        return request { ApiClient.feedApi().getLoveDetail(id) }
    }
}
