/*
 * Turns teen mode on by sending the chosen password through mineApi inside the base request
 * helper.
 */
package teenager

import com.gallarex.say.common.net.entity.BaseRequest
import app.api.ApiClient
import app.base.BaseRepository

class OpenTeenagerRepository : BaseRepository() {
    suspend fun openTeenager(password: String) = request {
        ApiClient.mineApi.openTeenMode(BaseRequest(password = password))
    }

}
