/*
 * Sends one batch greeting request for a list of user ids through the home API, wrapped in the
 * inherited request helper.
 */
package app.obronor

import app.api.ApiClient
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.FastHeartResponse
import app.base.BaseRepository

class FastHeartRepo : BaseRepository() {

    suspend fun fastHeart(uidList: List<String>): ApiResponse<FastHeartResponse> =
        request { ApiClient.homeApi().batchGreet(BaseRequest(uidList = uidList)) }
}
