/*
 * Sends one create-paper-tape request through the base repository's request wrapper.
 */
package home.tips

import app.api.ApiClient
import app.base.BaseRepository
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.EditInfoBean

/** Writes a paper tape: its text and, when recorded, the voice clip (info = its address). */
class EditTipsRepo : BaseRepository() {
    /**
     * A null editInfo sends the text alone: audio and audioLength both go as null.
     */
    suspend fun editTips(content: String, editInfo: EditInfoBean?) = request {
        ApiClient.paperTapeApi.createPaperTape(
            BaseRequest(content = content, audio = editInfo?.info, audioLength = editInfo?.audioLength)
        )
    }
}
