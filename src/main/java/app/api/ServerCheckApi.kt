/*
 * Declares one parameterless check request; its Unit result means the caller learns only whether
 * it succeeded or threw.
 */
package app.api

import retrofit2.http.GET

interface ServerCheckApi {
    @GET("/server/check")
    suspend fun checkServer()
}
