/*
 * Reads and writes the user's message and privacy switches. Each method is one mineApi call that
 * BaseRepository.request wraps into an ApiResponse.
 */
package permissionmodel

import app.api.ApiClient
import app.base.BaseRepository
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.PermissionSetResponse
import com.gallarex.say.common.net.entity.SetPermissionInfoRequest

/** The message and privacy switches of /userMessageSetting. */
class PermissionSetRepository : BaseRepository() {

    suspend fun getPermissions(): ApiResponse<PermissionSetResponse> = request {
        ApiClient.mineApi.getPermissionSettings()
    }

    /**
     * Sends just what the caller put into the request; the answer has no typed body.
     */
    suspend fun setPermissions(request: SetPermissionInfoRequest): ApiResponse<Any> = request {
        ApiClient.mineApi.editPermissionSettings(request)
    }
}
