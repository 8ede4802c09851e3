/*
 * Repository for the price of calling a user on the entertainment list.
 */
package entertain

import app.api.ApiClient
import app.base.BaseRepository

/** The entertainment list's call to a user: the price of a call (GET /entertainment/info). */
class EntertainRepo : BaseRepository() {

    /**
     * Wraps the API call in the inherited request helper and returns its result.
     */
    suspend fun fetchEntertainInfo(targetUserId: String) = request { ApiClient.entertainmentApi().getEntertainInfo(targetUserId) }
}
