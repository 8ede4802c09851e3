/*
 * Exposes both code-sending requests to the UI: each launches the repository call and passes its
 * result to codeResult.
 */
package app.phoneverify

import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.CodeResponse
import unnamed.ApiLiveData

class PhoneVerifyViewModel: BaseViewModel() {

    val repository by lazy { PhoneVerifyRepository() }
    /**
     * Both methods write here, so observers cannot tell which request produced a given value.
     */
    val codeResult: ApiLiveData<CodeResponse> = ApiLiveData()

    //发送手机验证码
    fun sendPhoneCode(phone: String, type: Int) {
        launch({ repository.sendPhoneCode(phone, type) }, { codeResult.setValue(it) })
    }

    //登录流程发送手机验证码
    fun sendPhoneCodeByLogin(phone: String, type: Int) {
        launch({ repository.sendPhoneCodeByLogin(phone, type) }, { codeResult.setValue(it) })
    }
}
