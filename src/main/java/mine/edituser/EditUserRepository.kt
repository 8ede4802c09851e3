/*
 * Wraps the profile-editing and hide-list network calls. Each suspend method runs one call on the
 * mine or user service inside the request block inherited from BaseRepository and returns the
 * resulting ApiResponse, so callers must invoke them from a coroutine.
 */
package mine.edituser

import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.BlackBean
import com.gallarex.say.common.net.entity.EditRequest
import com.gallarex.say.common.net.entity.MyDetailBean
import app.base.BaseRepository
import app.api.ApiClient

class EditUserRepository : BaseRepository() {
    /**
     * The id is sent as the userId field of a BaseRequest; removeHideList below builds the same
     * body.
     */
    suspend fun addHideList(id: String): ApiResponse<Any> = request {
        ApiClient.mineService().addToHideList(BaseRequest(userId = id))
    }

    suspend fun getHideList(): ApiResponse<List<BlackBean>> = request {
        ApiClient.mineService().getHideList()
    }

    suspend fun getListBodyPart(type: Int): ApiResponse<List<String>> = request {
        ApiClient.mineService().getBodyPartList(type)
    }

    suspend fun getUserInfo(): ApiResponse<MyDetailBean> = request {
        ApiClient.userService().getUserInfo()
    }

    suspend fun removeHideList(id: String): ApiResponse<Any> = request {
        ApiClient.mineService().removeFromHideList(BaseRequest(userId = id))
    }

    suspend fun saveMyDetail(request: EditRequest): ApiResponse<MyDetailBean> = request {
        ApiClient.mineService().editUser(request)
    }

}
