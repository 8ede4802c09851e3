package teenager

import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.PhoneCodeRequest
import app.api.ApiClient
import app.base.BaseRepository

class CloseTeenagerRepository : BaseRepository() {
    /**
     * Closing sends the password through mineApi, the same client that opens teen mode.
     */
    suspend fun closeTeenager(password: String) = request {
        ApiClient.mineApi.closeTeenMode(BaseRequest(password = password))
    }

    /**
     * Asks for an SMS code with site key 9, the key the code screen is opened with.
     */
    suspend fun sendPhoneCode() = request {
        ApiClient.userApi.sendSms(PhoneCodeRequest(siteKey = 9))
    }
}
