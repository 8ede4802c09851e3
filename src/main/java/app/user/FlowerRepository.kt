/*
 * Posts the receiver's uid in a BaseRequest to the gift API through BaseRepository.request and
 * returns the wrapped response.
 */
package app.user

import app.api.ApiClient
import app.base.BaseRepository
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BalanceBean
import com.gallarex.say.common.net.entity.BaseRequest

/**
 * Sends a flower (a paid gift) to a user; the answer is the balance after it.
 */
class FlowerRepository : BaseRepository() {
    suspend fun sendFlower(toUid: String): ApiResponse<BalanceBean> =
        request { ApiClient.giftApi().sendFlower(BaseRequest(toUid = toUid)) }
}
