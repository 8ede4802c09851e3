/*
 * Declares the Retrofit endpoints under /like for the like-me list, the user's own like history,
 * the new like-me total and flopping a user.
 */
package app.api

import com.gallarex.say.common.net.entity.LikeHistoryBean
import com.gallarex.say.common.net.entity.LikeMeBean
import com.gallarex.say.common.net.entity.LikeMeTotal
import com.gallarex.say.common.net.entity.UserId
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LikeApi {
    /**
     * A null lastId is left out of the URL, so the first-page request sends none. getMyLikeList
     * also needs a type on every call.
     */
    @GET("/like/likeMeList")
    suspend fun getLikeMeList(@Query("lastId") lastId: Int? = null): LikeMeBean?

    @POST("/like/flop")
    suspend fun flopUser(@Body body: UserId): Any?

    @GET("/like/myLikeList")
    suspend fun getMyLikeList(
        @Query("type") type: Int,
        @Query("lastId") lastId: Int? = null,
    ): LikeHistoryBean?

    @GET("/like/newLikeMeTotal")
    suspend fun getNewLikeMeTotal(): LikeMeTotal?
}
