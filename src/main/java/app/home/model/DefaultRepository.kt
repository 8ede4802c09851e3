/*
 * Pages the paper-tape list by lastId, wrapped in BaseRepository.execute.
 */
package app.home.model

import app.api.ApiClient
import app.base.BaseRepository

class DefaultRepository : BaseRepository() {
    suspend fun getScripList(lastId: Int?) = execute {
        ApiClient.paperTapeApi.getPaperTapeList(lastId)
    }
}
