/*
 * Runs repository requests through the base class's launch helper and hands each response to a
 * handler that updates the LiveData fields screens observe. Some handlers also change shared
 * state, such as the cached user in UserManager or the IM signature, or open UI on certain error
 * codes. loadMyInfo and loadNewLikeMeTotal cancel their previous job before starting a new one, so
 * only the latest request of each kind stays active. The other methods can overlap when called
 * repeatedly.
 */
package app.user

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.dialog.BuyDiamondListDialog
import com.gallarex.say.common.http.entity.HttpError
import com.gallarex.say.common.net.entity.BannerResponse
import com.gallarex.say.common.net.entity.BuyDiamondDialogType
import com.gallarex.say.common.net.entity.BuyDiamondViewFrontPage
import com.gallarex.say.common.net.entity.CheckHasCallResponse
import com.gallarex.say.common.net.entity.HeartResponse
import com.gallarex.say.common.net.entity.LikeMeTotal
import com.gallarex.say.common.net.entity.MyInfo
import com.gallarex.say.common.net.entity.SignSuccess
import com.gallarex.say.common.net.entity.UserBaseInfoResponse
import app.log.LogManager
import app.log.LogType
import app.log.UserLog
import app.route.RouteNavigator
import kotlinx.coroutines.Job
import unnamed.ApiLiveData

class UserInfoViewModel : BaseViewModel() {
    val repository: UserRepository = UserRepository()

    val userBaseInfo = ApiLiveData<UserBaseInfoResponse>()
    /**
     * A plain nullable MutableLiveData that is written only on success, so a failed check leaves
     * the previous value in place.
     */
    val checkHasCall = MutableLiveData<CheckHasCallResponse?>()
    val likeMeTotal = ApiLiveData<LikeMeTotal>()
    val myInfo = ApiLiveData<MyInfo>()
    val heart = ApiLiveData<HeartResponse>()
    val signSuccess = ApiLiveData<SignSuccess>()
    val banner = ApiLiveData<BannerResponse>()

    fun updateUserStatus(status: Int) {
        // The handler is empty, so the response, including any failure, is ignored.
        launch({ repository.updateUserStatus(status) }, {

        })
    }

    /**
     * Passing false updates the cached user in UserManager without notifying observers of
     * userBaseInfo.
     */
    fun refreshUserInfo(updateLiveData: Boolean = true) {
        launch({ repository.getBaseUserInfo() }, {
            if (it.data != null) {
                UserManager.getInstance().setUserInfo(it.data)
            }
            if (updateLiveData) {
                userBaseInfo.value = it
            }
        })
    }

    fun refreshImSign() {
        launch({ repository.requestImSig() }, {
            if (it.data != null) {
                val sign = it.data?.sign ?: ""
                ImSignManager.updateSign(sign)
            }
            // The response code is logged whether or not the request succeeded.
            LogManager.log(LogType.chat, "Im_Sign_res:${it.code}")
            if (!it.isSuccess()) {
                // report the failed IM signature request
                UserLog.push(34, "${it.code}", "1")
            }
        })
    }

    fun heart(userId: String, type: Int? = null, heartCount: Int? = null, fromPage: String = BuyDiamondViewFrontPage.UNKNOWN_GO.frontPage) {
        launch({ repository.heart(userId, type, heartCount) }, {
            heart.value = it
            if (!it.isSuccess()) {
                // The purchase dialog opens only when there is a current activity, and it is
                // tagged with the caller's fromPage. Here the inner it is the activity, not the
                // response.
                if (it.code == HttpError.CASH_NOT_ENOUGH_ERROR.code) {
                    ActivityStack.instance.currentActivity()?.let {
                        BuyDiamondListDialog.show(frontPage = fromPage, type = BuyDiamondDialogType.UNKNOWN.type)
                    }
                } else if (it.code == 409) {
                    // a conflict response leads to the common-words page
                    RouteNavigator.navigate("/add/commonWords")
                }
            }
        })
    }

    /** Today's sign-in; signSuccess gets the result. */
    fun signIn() {
        // The LiveData itself is passed as the result target instead of a handler lambda.
        launch({ repository.signIn() }, signSuccess)
    }

    fun loadBanner(position: Int) {
        launch({ repository.getBannerList(position) }, {
            banner.value = it
        })
    }

    private var myInfoJob: Job? = null
    fun loadMyInfo() {
        // Cancelling first means a newer load replaces an older one that is still running.
        myInfoJob?.cancel()
        myInfoJob = launch({ repository.getMyInfo() }, {
            myInfo.value = it
        })
    }

    private var likeMeTotalJob: Job? = null
    fun loadNewLikeMeTotal() {
        likeMeTotalJob?.cancel()
        likeMeTotalJob = launch({ repository.getNewLikeMeTotal() }, {
            likeMeTotal.value = it
        })
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun checkHasCall() {
        launch({ repository.checkHasCall() }, {
            if (it.isSuccess()) {
                checkHasCall.value = it.data

            }
        })
    }

}
