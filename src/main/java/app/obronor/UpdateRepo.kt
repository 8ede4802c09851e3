package app.obronor

import api.ApiClient
import repository.BaseRepository

class UpdateRepo : BaseRepository() {
    /**
     * The return type is inferred from request around userApi().getVersion().
     */
    suspend fun getVersion() = request { ApiClient.userApi().getVersion() }
}
