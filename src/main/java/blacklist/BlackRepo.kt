/*
 * Fetches the blacklist through the mine API, wrapped by BaseRepository.request.
 */
package blacklist

import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BlackBean
import app.api.ApiClient
import app.base.BaseRepository

class BlackRepo : BaseRepository() {
    suspend fun getBlackList(): ApiResponse<List<BlackBean>>? {
        return request {
            ApiClient.mineApi.getBlacklist()
        }
    }
}
