/*
 * Runs the account-cancel, cancel-notice and logout requests through the base class's launch and
 * publishes each result to its own LiveData. The getters return those same objects for observers
 * to watch.
 */
package app.cancelaccount

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import cancelaccount.CancelAccountRepository

import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.AccountCancelNoticeResponse

import unnamed.ApiLiveData

/**
 * 注销账号ViewModel
 */
class CancelAccountViewModel : BaseViewModel() {

    val repository by lazy { CancelAccountRepository() }
    private val cancelNoticeResult = ApiLiveData<AccountCancelNoticeResponse>()
    private val cancelResult = ApiLiveData<AccountCancelNoticeResponse>()
    /**
     * Unlike the other two results, logout uses a plain MutableLiveData of Any.
     */
    private val logoutResult = MutableLiveData<Any>()

    /**
     * 账号注销
     */
    @SuppressLint("NullSafeMutableLiveData")
    fun accountCancel() {
        // The second lambda stores whatever value launch hands it. The suppression covers
        // assigning a value that may be null.
        launch({ repository.accountCancel() }, { cancelResult.value = it })
    }

    /**
     * 账号注销提示消息
     */
    fun accountCancelNotice() {
        launch({ repository.accountCancelNotice() }, { cancelNoticeResult.value = it })
    }

    fun getCancelResult() = cancelResult

    fun getCancelNoticeResult() = cancelNoticeResult

    fun getLogoutResult() = logoutResult

    fun logout() {
        launch({ repository.logout() }, { logoutResult.value = it })
    }
}
