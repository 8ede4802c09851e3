package viewmodel

import androidx.lifecycle.LiveData
import app.login.LoginRepository
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.LoginResponse
import unnamed.ApiLiveData

/** The account and password login (POST /customer/login). */
class AccountLoginViewModel : BaseViewModel() {

    private val repository by lazy { LoginRepository() }
    private val loginResult = ApiLiveData<LoginResponse?>()

    fun loginResult(): LiveData<ApiResponse<LoginResponse?>> = loginResult

    fun login(account: String, passwordMd5: String) {
        launch({ repository.loginByPassword(account, passwordMd5) }, loginResult)
    }
}
