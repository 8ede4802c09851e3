/*
 * Gives callers suspend functions that each make one backend call through ApiClient's user,
 * chat-call or feed API, run inside BaseRepository's execute, whose result each function returns.
 * Nothing is stored between calls, so they can be made in any order.
 */
package app.home.model

import app.api.ApiClient
import app.base.BaseRepository
import app.common.WatchManUtil
import com.gallarex.say.common.net.entity.AnswerHangupRequest
import com.gallarex.say.common.net.entity.AudioTimeOutRequest
import com.gallarex.say.common.net.entity.DeleteCommonWordRequest
import com.gallarex.say.common.net.entity.EditCommonWordsRequest
import com.gallarex.say.common.net.entity.SendCommonWordsRequest

class HomeRepository : BaseRepository() {
    suspend fun getCommonWords() = execute {
        ApiClient.userApi().getCommonWords()
    }

    /**
     * Unlike most methods here, it calls execute with showErrorToast set to false; the nullable
     * room and stream ids go into the request unchanged.
     */
    suspend fun answerOrHangup(roomId: String?, streamId: String?, type: Int) =
        execute(showErrorToast = false) {
            ApiClient.userApi().answerOrHangup(
                AnswerHangupRequest(
                    roomId = roomId, streamId = streamId, type = type
                )
            )
        }

    suspend fun getRewardList() = execute {
        ApiClient.userApi().getRewardList()
    }

    suspend fun getQuitInfo(userId: String) = execute {
        ApiClient.userApi().getQuitInfo(userId)
    }

    suspend fun getVideoCard() = execute {
        ApiClient.userApi().receiveVideoCard()
    }

    suspend fun userOnlineNotice(type: Int) = execute {
        ApiClient.userApi().reportOnline(type)
    }

    /**
     * Sends only the room id, which may be null, to the chat-call refuseCall endpoint.
     */
    suspend fun audioRefuseAnswer(roomId: String?) = execute {
        ApiClient.chatCallApi().refuseCall(AudioTimeOutRequest(roomId = roomId))
    }

    suspend fun getPraiseNewNum() = execute {
        ApiClient.feedApi().getNewPraiseNum()
    }

    /**
     * Passes false as execute's first argument instead of its default.
     */
    suspend fun sendCommonWords(toUserId: String, id: String) = execute(false) {
        // A new token is requested inside the execute block on every send, and it becomes the
        // request's third argument.
        val requestId = WatchManUtil.requestWatchManToken()
        ApiClient.chatCallApi().sendCommonWords(SendCommonWordsRequest(toUserId, id, requestId))
    }

    suspend fun editCommonWords(request: EditCommonWordsRequest) = execute {
        ApiClient.userApi().createCommonWords(request)
    }

    suspend fun deleteCommonWords(request: DeleteCommonWordRequest) = execute {
        ApiClient.userApi().deleteCommonWord(request)
    }

    suspend fun reportOpenRedPacket(taskId: Int) = execute {
        ApiClient.userApi().getDialogRmbTask(taskId)
    }

}
