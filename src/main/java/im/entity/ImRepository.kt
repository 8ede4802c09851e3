/*
 * Turns chat and user-profile actions into backend calls, with each method building its request
 * and running it inside BaseRepository's apiCall wrapper. Requests go to either
 * ApiClient.chatCallApi or ApiClient.userApi, and each result comes back to the caller as an
 * ApiResponse. The methods share no state, so they can be called in any order.
 */
package im.entity

import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BannerResponse
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.DeleteCommonWordRequest
import com.gallarex.say.common.net.entity.EditCommonWordsRequest
import com.gallarex.say.common.net.entity.FigureApplyResponse
import com.gallarex.say.common.net.entity.GiveMeFlowerBean
import com.gallarex.say.common.net.entity.IMQinMiBean
import com.gallarex.say.common.net.entity.ImChatResponse
import com.gallarex.say.common.net.entity.MessageIncomeResponse
import com.gallarex.say.common.net.entity.SendCommonWordsRequest
import com.gallarex.say.common.net.entity.TopicP2PFemaleResponse
import app.base.BaseRepository
import app.api.ApiClient
import app.common.WatchManUtil

class ImRepository : BaseRepository() {

    /**
     * The message keys travel in the messageIncomeSumList field of a BaseRequest, and the list is
     * passed on as given, even when empty.
     */
    suspend fun getMessageIncome(tencentMsgKeyList: List<String>): ApiResponse<MessageIncomeResponse> {
        return apiCall {
            val request = BaseRequest(messageIncomeSumList = tencentMsgKeyList)
            ApiClient.chatCallApi.getMessageIncome(request)
        }
    }

    suspend fun receiveFlower(msgKey: String): ApiResponse<GiveMeFlowerBean> {
        return apiCall {
            // The key is sent as a single-entry map whose key is "msgKey", not as a typed request
            // object.
            val map = mapOf("msgKey" to msgKey)
            ApiClient.chatCallApi.receiveFlower(map)
        }
    }

    suspend fun getChatInfo(targetUid: String): ApiResponse<ImChatResponse> {
        return apiCall {
            val map = mapOf("targetUid" to targetUid)
            ApiClient.chatCallApi.getChatInfo(map)
        }
    }

    /**
     * Unlike getChatInfo, the target uid is passed straight to getCpInfo as an argument, not
     * wrapped in a map.
     */
    suspend fun getQinmi(targetUid: String): ApiResponse<IMQinMiBean> {
        return apiCall {
            ApiClient.userApi.getCpInfo(targetUid)
        }
    }

    suspend fun getCommonWords(): ApiResponse<TopicP2PFemaleResponse> {
        return apiCall {
            ApiClient.userApi.getCommonWords()
        }
    }

    suspend fun deleteCommonWords(request: DeleteCommonWordRequest): ApiResponse<Any> {
        return apiCall {
            ApiClient.userApi.deleteCommonWord(request)
        }
    }

    /**
     * Edits go to the createCommonWords endpoint, and the request object is passed through
     * unchanged.
     */
    suspend fun editCommonWords(request: EditCommonWordsRequest): ApiResponse<Any> {
        return apiCall {
            ApiClient.userApi.createCommonWords(request)
        }
    }

    suspend fun sendCommonWords(toUserId: String, id: String): ApiResponse<Any> {
        // This is the only method here that sets showLoading, passing false; every other method
        // uses apiCall's default.
        return apiCall(showLoading = false) {
            // The token is fetched inside the apiCall block, so each send requests its own token.
            // It must come before the request is built, because SendCommonWordsRequest takes it as
            // its third argument.
            val s = WatchManUtil.requestWatchManToken()
            val request = SendCommonWordsRequest(toUserId, id, s)
            ApiClient.chatCallApi.sendCommonWords(request)
        }
    }

    suspend fun getBannerList(location: Int): ApiResponse<BannerResponse> {
        return apiCall {
            ApiClient.userApi.getBannerList(location)
        }
    }

    suspend fun invitePeerRealName(targetUid: String): ApiResponse<Any> {
        return apiCall {
            ApiClient.userApi.inviteRealVerify(targetUid)
        }
    }

    /**
     * Adding and removing build the same uid-only BaseRequest and differ only in the userApi
     * endpoint they call.
     */
    suspend fun addBlackList(uid: String): ApiResponse<Any> {
        return apiCall {
            val request = BaseRequest(uid = uid)
            ApiClient.userApi.addToBlacklist(request)
        }
    }


    suspend fun removeBlackList(uid: String): ApiResponse<Any> {
        return apiCall {
            val request = BaseRequest(uid = uid)
            ApiClient.userApi.removeFromBlacklist(request)
        }
    }

    suspend fun getFigureApplyInfo(): ApiResponse<FigureApplyResponse> {
        return apiCall {
            ApiClient.userApi.getFigureApplyInfo()
        }
    }

}
