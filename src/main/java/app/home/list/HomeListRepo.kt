/*
 * Loads the home user list page by page, using the last seen id as a cursor, through the home API
 * wrapped in the inherited request helper.
 */
package app.home.list

import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.HomeListBean
import com.gallarex.say.common.net.entity.HomePageBean
import app.common.ApiProvider
import app.base.BaseRepository
import app.api.ApiClient

/**
 * Keeps no state: each call builds a new BaseRequest that sets lastId and leaves every other
 * BaseRequest field at its default.
 */
class HomeListRepo : BaseRepository() {

    /**
     * 首页用户列表
     */
    suspend fun getHomeList(lastId: Int): ApiResponse<HomePageBean<HomeListBean>> =
        request {
            // lastId is the cursor; toMap turns the request into the query
            // map getUserList takes.
            ApiClient.homeApi()
                .getUserList(
                    ApiProvider.toMap(
                        BaseRequest(
                            lastId = lastId
                        )
                    )
                )
        }
}
