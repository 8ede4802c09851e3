/*
 * Wraps the call-related backend endpoints as suspend functions, with no state of its own. Each
 * one builds a request entity and hands the matching ApiClient call to the inherited request
 * block, which returns its result. The two room creators read the same AudioVideoCallBean but map
 * its fields differently.
 */
package app.videochat

import app.api.ApiClient
import app.base.BaseRepository
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.AnswerHangupRequest
import com.gallarex.say.common.net.entity.AudioTimeOutRequest
import com.gallarex.say.common.net.entity.AudioVideoCallBean
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.CreateCalledRoomRequest
import com.gallarex.say.common.net.entity.CreateCallingRoomRequest
import com.gallarex.say.common.net.entity.CreateRoomResponse
import com.gallarex.say.common.net.entity.SendProductRequest
import com.gallarex.say.common.net.entity.VideoReportRequest

class VideoChatRepository : BaseRepository() {
    suspend fun createCallingRoom(
        sceneType: String,
        audioVideoCallBean: AudioVideoCallBean
    ): ApiResponse<CreateRoomResponse> = request {
        // Caller side: the bean's userId is the one being called, and null becomes an empty
        // string. sourceId comes from getSource(), and caller is null when pageSource is absent.
        ApiClient.chatCallApi.createCallingRoom(
            CreateCallingRoomRequest(
                sceneType = sceneType,
                calledUserId = audioVideoCallBean.userId ?: "",
                sourceId = audioVideoCallBean.getSource(),
                fastMatchLogId = audioVideoCallBean.fastMatchLogId,
                caller = audioVideoCallBean.pageSource?.type
            )
        )
    }

    suspend fun createCalledRoom(
        sceneType: String,
        audioVideoCallBean: AudioVideoCallBean
    ): ApiResponse<CreateRoomResponse> = request {
        // Callee side: the same userId field fills createUserId instead of calledUserId, and the
        // bean's roomId, not getSource(), is sent as sourceId.
        ApiClient.chatCallApi.createCalledRoom(
            CreateCalledRoomRequest(
                sceneType = sceneType,
                createUserId = audioVideoCallBean.userId ?: "",
                sourceId = audioVideoCallBean.roomId,
                caller = audioVideoCallBean.pageSource?.type
            )
        )
    }

    suspend fun audioCallTimeOut(roomId: String? = "") = request {
        // The default is an empty string, but an explicit null still passes through because the
        // parameter is String?.
        ApiClient.chatCallApi.callTimeout(
            AudioTimeOutRequest(roomId = roomId)
        )
    }

    suspend fun audioRefuseAnswer(roomId: String? = "") = request {
        // Reuses AudioTimeOutRequest, so the body matches callTimeout's and only the endpoint
        // differs.
        ApiClient.chatCallApi.refuseCall(
            AudioTimeOutRequest(roomId = roomId)
        )
    }

    suspend fun answerOrHangup(
        roomId: String?,
        streamId: String?,
        type: Int,
    ) = request(isShowToast = false, isShowDialog = false) {
        // This is the only call here that passes false for both isShowToast and isShowDialog;
        // every other function keeps request's defaults.
        ApiClient.userApi.answerOrHangup(
            AnswerHangupRequest(roomId = roomId, streamId = streamId, type = type)
        )
    }

    suspend fun videoReport(roomId: String?, streamId: String?) =
        request {
            ApiClient.chatCallApi.reportVideo(
                VideoReportRequest(roomId = roomId, streamId = streamId)
            )
        }

    suspend fun checkCallCall(roomId: String?) = request {
        // Reuses VideoReportRequest with streamId fixed to an empty string, so only roomId varies.
        ApiClient.chatCallApi.checkAnswer(
            VideoReportRequest(roomId = roomId, streamId = "")
        )
    }

    /** Before a call out: whether this user may call targetUid now (type 1 voice, 2 video). */
    suspend fun checkBeforeCall(targetUid: String, type: Int) = request {
        ApiClient.chatCallApi.checkBeforeCall(targetUid, type)
    }

    /** A gift from the bag sent to the other user. */
    suspend fun sendProduct(body: SendProductRequest) = request {
        ApiClient.userApi.sendProduct(body)
    }

    suspend fun checkInfo(info: String, type: Int) = request {
        // The text to check is sent as BaseRequest's content, with type passed unchanged.
        ApiClient.mineApi.checkInfo(BaseRequest(content = info, type = type))
    }
}
