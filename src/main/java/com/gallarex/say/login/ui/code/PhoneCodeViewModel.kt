/*
 * Each call runs a repository request through launch and publishes the outcome into an ApiLiveData
 * that the activity observes. Sending a code fills codeResult. Binding and verifying both fill
 * checkResult, so the page handles either check with one observer. The repository is created on
 * first use. Note the parameter order: sendPhoneCode takes (type, phone), but verifyCode takes
 * (code, type).
 */
package com.gallarex.say.login.ui.code

import app.login.code.PhoneCodeRepository
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.CodeResponse
import unnamed.ApiLiveData

/** The SMS code page: a new code, and the check of an entered one (binding a phone or verifying the bound one). */
class PhoneCodeViewModel : BaseViewModel() {

    private val repository by lazy { PhoneCodeRepository() }

    val codeResult = ApiLiveData<CodeResponse>()
    val checkResult = ApiLiveData<Any?>()

    fun sendPhoneCode(type: Int, phone: String) {
        launch({ repository.sendPhoneCode(type, phone) }, codeResult)
    }

    fun bindPhone(code: String, phone: String) {
        launch({ repository.bindPhone(code, phone) }, checkResult)
    }

    fun verifyCode(code: String, type: Int) {
        launch({ repository.verifyCode(code, type) }, checkResult)
    }
}
