/*
 * Declares the Retrofit endpoints for four sign-in calls, each returning a LoginResponse, plus
 * completing a new user's profile and fetching a random nickname.
 */
package app.api

import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.EditForNewUserRequest
import com.gallarex.say.common.net.entity.LoginResponse
import com.gallarex.say.common.net.entity.RandomNickname
import com.gallarex.say.common.net.entity.ThirdLoginRequest
import com.gallarex.say.common.net.entity.UserBaseInfoResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface UserLoginApi {

    /**
     * oneKeyLogin, phoneLogin and login each post a generic BaseRequest to a different path, so
     * the body fields each path expects are not checked here. Only thirdPartyLogin has its own
     * request type.
     */
    @POST("/customer/onekeyLogin")
    suspend fun oneKeyLogin(@Body body: BaseRequest): LoginResponse?

    @POST("/customer/phonelogin")
    suspend fun phoneLogin(@Body body: BaseRequest): LoginResponse?

    @POST("/customer/login")
    suspend fun login(@Body body: BaseRequest): LoginResponse?

    @POST("/customer/thirdLogin")
    suspend fun thirdPartyLogin(@Body body: ThirdLoginRequest): LoginResponse?

    @POST("/user/editForNewUser")
    suspend fun editNewUser(@Body body: EditForNewUserRequest): UserBaseInfoResponse?

    @GET("/user/getRandomNickname")
    suspend fun getRandomNickname(): RandomNickname?
}
