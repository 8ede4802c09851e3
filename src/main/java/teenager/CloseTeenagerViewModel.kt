/*
 * Closes teen mode and requests an SMS code for the phone-code screen. verifyPassword sends the
 * password through the repository and runs the caller's action only on success. sendPhoneCode asks
 * for a code; on success handleSendCode dismisses the dialog, shows a toast and routes to that
 * screen.
 */
package teenager

import app.route.RouteNavigator
import app.user.UserManager
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.CodeResponse
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.mine.ui.teenager.view.CloseTeenagerDialog
import com.hefeizhigang.banai.R

class CloseTeenagerViewModel : BaseViewModel() {
    val repository by lazy { CloseTeenagerRepository() }

    fun sendPhoneCode(closeTeenagerDialog: CloseTeenagerDialog) {
        launch({
            repository.sendPhoneCode()
        }, {
            handleSendCode(it, closeTeenagerDialog)
        })
    }

    fun verifyPassword(password: String, doAction: () -> Unit) {
        launch({
            repository.closeTeenager(password)
        }, {
            // Nothing here handles a failed response; doAction runs only when isSuccess is true.
            if (it.isSuccess) {
                doAction()
            }
        })
    }

    private fun handleSendCode(bean: ApiResponse<CodeResponse>,closeTeenagerDialog: CloseTeenagerDialog) {
        if (bean.isSuccess) {
            closeTeenagerDialog.dismiss()
            AppToast.show(BaseApplication.instance.getString(R.string.code_sent))
            val phone = UserManager.getInstance().getUserInfo()?.phone ?: ""
            // Open the phone-code screen with the site key and the server's countdown
            RouteNavigator.navigate("/login/phoneCode", phone) {
                // 9 matches the site key the repository sent with the SMS request.
                it.withInt("SITE_KEY", 9)
                // A response without data passes a countdown of 0 instead of null.
                it.withInt("COUNT_DOWN_KEY", bean.data?.countDown ?: 0)
                return@navigate it
            }
        }
    }
}
