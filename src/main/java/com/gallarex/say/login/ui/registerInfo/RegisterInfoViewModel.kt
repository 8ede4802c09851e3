/*
 * Each action starts a request through launch and publishes the outcome into its own ApiLiveData.
 * randomNickname can be reloaded any number of times; each load replaces the last value.
 * editResult carries the profile the server returns after the save.
 */
package com.gallarex.say.login.ui.registerInfo

import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.EditForNewUserRequest
import com.gallarex.say.common.net.entity.RandomNickname
import com.gallarex.say.common.net.entity.UserBaseInfoResponse
import unnamed.ApiLiveData

/** A new user's first profile: a random nickname to start from, then sex, nickname and birthday (POST /user/editForNewUser). */
class RegisterInfoViewModel : BaseViewModel() {

    private val repository by lazy { RegisterInfoRepository() }

    val randomNickname = ApiLiveData<RandomNickname>()
    val editResult = ApiLiveData<UserBaseInfoResponse>()

    fun loadRandomNickname() {
        launch({ repository.getRandomNickname() }, randomNickname)
    }

    /** sex: 1 male, 2 female; birthday as yyyy-MM-dd. No avatar is chosen here. */
    fun editForNewUser(nickname: String, sex: Int, birthday: String) {
        // The request fields are passed by position: nickname, an empty string, sex as text, then
        // birthday. For example, sex 2 is sent as "2".
        launch({ repository.editForNewUser(EditForNewUserRequest(nickname, "", sex.toString(), birthday)) }, editResult)
    }
}
