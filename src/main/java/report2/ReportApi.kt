/*
 * Sends one report on a user, with its reason, text, phone, images and chat log, through
 * userApi.report, and wraps the answer into an ApiResponse with no body.
 */
package report2

import app.api.ApiClient
import app.base.BaseRepository
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.ReportRequest

class ReportApi : BaseRepository() {

    suspend fun report(
        targetUid: String,
        reportType: Int,
        roomId: String?,
        reason: String,
        content: String,
        phone: String,
        imgs: List<String>,
        chatLog: String,
    ): ApiResponse<Unit> = request {
        // imgs.toList() copies the list, so later changes to the caller's list do not reach the
        // request.
        ApiClient.userApi.report(ReportRequest(targetUid, reportType, roomId, reason, content, phone, imgs.toList(), chatLog))
    }
}
