package blacklist

import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BlackBean
import network.ApiClient
import repository.BaseRepository

class BlackRepo : BaseRepository() {
    /**
     * Returns null when request yields no response.
     */
    suspend fun getBlackList(): ApiResponse<List<BlackBean>>? {
        return request {
            ApiClient.instance.userApi().getBlacklist()
        }
    }
}
