/*
 * Fetches one page of the home user list: type and lastId go into a BaseRequest, ApiProvider.toMap
 * turns it into a map, and the home API call runs inside safeCall from BaseRepository to produce
 * the ApiResponse.
 */
package app.home.commend

import app.api.ApiClient
import app.common.ApiProvider
import app.base.BaseRepository
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.HomeListBean
import com.gallarex.say.common.net.entity.HomePageBean

class CommendListRepo : BaseRepository() {

    suspend fun getHomeList(type: Int, lastId: Int): ApiResponse<HomePageBean<HomeListBean>> = safeCall {
        ApiClient.getHomeApi().getUserList(
            ApiProvider.toMap(
                BaseRequest(
                    type = type,
                    lastId = lastId
                )
            )
        )
    }

}
