/*
 * Fetches version information from the user API through the inherited request helper.
 */
package app.obronor

import app.api.ApiClient
import app.base.BaseRepository

class UpdateRepo : BaseRepository() {
    suspend fun getVersion() = request { ApiClient.userApi().getVersion() }
}
