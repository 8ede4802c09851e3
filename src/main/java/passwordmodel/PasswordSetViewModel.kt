/*
 * submit sends the password and code through PasswordSetRepository and publishes the result to
 * resultState. PasswordValidator is a separate, local format check.
 */
package passwordmodel

import app.api.ApiClient
import app.base.BaseRepository
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.BaseRequest
import unnamed.ApiLiveData

/** Sets the login password (with the SMS code the screen was opened with, if any). */
class PasswordSetViewModel : BaseViewModel() {

    private val repository by lazy { PasswordSetRepository() }

    val resultState = ApiLiveData<Any>()

    fun submit(password: String, code: String) {
        launch({ repository.setLoginPassword(password, code) }, resultState)
    }
}

class PasswordSetRepository : BaseRepository() {
    suspend fun setLoginPassword(password: String, code: String) = request<Any> {
        // An empty code is sent as null, so a screen opened without an SMS code sets the password
        // without one.
        ApiClient.mineApi.setLoginPassword(BaseRequest(password = password, smsCode = code.ifEmpty { null }))
    }
}

/** A login password: 8 to 16 letters and digits, with at least one of each. */
object PasswordValidator {
    /**
     * "abc12345" passes. "abcdefgh" fails because it has no digit, and a non-ASCII letter fails
     * the range check even though isLetter would accept it.
     */
    fun isValid(password: String): Boolean =
        password.length in 8..16 && password.all { it in 'a'..'z' || it in 'A'..'Z' || it in '0'..'9' } &&
            password.any { it.isDigit() } && password.any { it.isLetter() }
}
