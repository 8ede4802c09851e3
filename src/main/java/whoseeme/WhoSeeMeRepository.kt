/*
 * Fetches the visitor list page by page, and VIP purchase info, through userApi, with each call
 * wrapped by BaseRepository.request into an ApiResponse.
 */
package whoseeme

import app.api.ApiClient
import app.base.BaseRepository
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BuyVipResponse
import com.gallarex.say.common.net.entity.WhoSeeMeResponse

class WhoSeeMeRepository : BaseRepository() {
    /** A null lastId asks for the first page. */
    suspend fun getVisitors(lastId: Int?): ApiResponse<WhoSeeMeResponse> = request { ApiClient.userApi.getVisitor(lastId) }

    suspend fun getVip(): ApiResponse<BuyVipResponse> = request { ApiClient.userApi.getVip() }
}
