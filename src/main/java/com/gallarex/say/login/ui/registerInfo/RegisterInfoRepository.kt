/*
 * Wraps the two new-user login API calls in BaseRepository.request: fetching a random nickname and
 * saving the first profile. Each suspends until its call completes.
 */
package com.gallarex.say.login.ui.registerInfo

import app.api.ApiClient
import app.base.BaseRepository
import com.gallarex.say.common.net.entity.EditForNewUserRequest

class RegisterInfoRepository : BaseRepository() {

    suspend fun getRandomNickname() = request { ApiClient.userLoginApi.getRandomNickname() }

    suspend fun editForNewUser(body: EditForNewUserRequest) = request { ApiClient.userLoginApi.editNewUser(body) }
}
