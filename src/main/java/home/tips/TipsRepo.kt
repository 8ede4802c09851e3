/*
 * Wraps the paper-tape API calls in suspend functions that each run through the inherited request
 * helper and return an ApiResponse. The two replyTips overloads use the same endpoint: one sends
 * audio with its length, the other sends text content.
 */
package home.tips

import app.api.ApiClient
import app.common.ApiProvider
import app.base.BaseRepository
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.TipsCountBean
import com.gallarex.say.common.net.entity.TipsResponse

class TipsRepo : BaseRepository() {

    suspend fun getTips(paperTapeId: Int): ApiResponse<TipsResponse> {
        // A positive id asks for that paper tape; zero or a negative id sends no parameters, so
        // getTips(0) calls getPaperTape with an empty map.
        val params = if (paperTapeId > 0) {
            ApiProvider.toMap(BaseRequest(paperTapeId = paperTapeId))
        } else {
            emptyMap()
        }
        // Only this call passes false to request; the others use its default.
        return request(false) {
            ApiClient.paperTapeApi.getPaperTape(params)
        }
    }

    suspend fun getTipsCount(): ApiResponse<TipsCountBean> {
        return request {
            ApiClient.paperTapeApi.getFreePaperTapeNum()
        }
    }

    suspend fun replyTips(
        paperTapeId: Int,
        audio: String,
        audioLength: Int
    ): ApiResponse<Any> {
        return request {
            ApiClient.paperTapeApi.replyPaperTape(
                BaseRequest(
                    paperTapeId = paperTapeId,
                    audio = audio,
                    audioLength = audioLength
                )
            )
        }
    }

    suspend fun replyTips(paperTapeId: Int, content: String): ApiResponse<Any> {
        return request {
            ApiClient.paperTapeApi.replyPaperTape(
                BaseRequest(
                    paperTapeId = paperTapeId,
                    content = content
                )
            )
        }
    }
}
