/*
 * Reports to the server that the fast-match dialog was closed. The call is suspend and runs inside
 * BaseRepository's request wrapper, so callers need a coroutine.
 */
package app.user

import com.gallarex.say.common.net.entity.BaseRequest
import app.base.BaseRepository
import app.api.ApiClient

/**
 * 速配弹窗关闭回传服务器
 */
class MatchRepository : BaseRepository() {
    suspend fun matchDialogClose(fastMatchLogId:Int) = request {
        // Closing the dialog is reported through restartManSwitch, carrying only FastMatchLogId.
        ApiClient.homeApi().restartManSwitch(BaseRequest(
            FastMatchLogId = fastMatchLogId,
        ))
    }
}
