/*
 * Turns a login response into a live session in a fixed order: token, then user info, then IM
 * sign, then either the register-info page or IM login and home.
 */
package manager

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.route.LoginRoutes
import app.route.RouteNavigator
import app.user.ImSignManager
import app.user.UserManager
import app.user.UserRepository
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.net.entity.LoginResponse
import kotlinx.coroutines.launch

/**
 * After a login of any kind: stores the session and enters the app.
 */
object UserLoginHelper {

    private val repository by lazy { UserRepository() }

    /**
     * Stores the login's token (every request and the socket send it), then the user's base info
     * and the IM sign. A new user (no sex chosen yet) fills the register info (/login/info) first;
     * anyone else logs into IM and goes home (BaseApplication.loginIm). A failed step stops here;
     * its error has been shown.
     */
    fun saveLoginResponse(activity: ComponentActivity, response: LoginResponse) {
        // Set before the coroutine starts, so both requests below already carry the token.
        UserManager.setLoginToken(response.token)
        // Tied to the activity's lifecycle: if the activity is destroyed part way through, the
        // remaining steps do not run and the stored token stays.
        activity.lifecycleScope.launch {
            val info = repository.getBaseUserInfo()
            if (!info.isSuccess) return@launch
            UserManager.getInstance().setUserInfo(info.data)
            val sign = repository.requestImSig()
            if (!sign.isSuccess) return@launch
            // A missing sign becomes an empty string instead of stopping the login.
            val imSign = sign.data?.sign.orEmpty()
            ImSignManager.updateSign(imSign)
            // Null info and sex 0 both count as a new user.
            if ((info.data?.sex ?: 0) == 0) {
                RouteNavigator.navigate(LoginRoutes.loginInfoPath)
            } else {
                BaseApplication.instance.loginIm(navigateHome = true, fromUser = true, imSign = imSign)
            }
        }
    }
}
