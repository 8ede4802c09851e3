/*
 * Loads one user's profile and lets the page follow, unfollow or blacklist that user; the page
 * must set uid before any call. isFollowed starts from the profile's isFollowed field and changes
 * only after a follow request succeeds, so a failed request leaves it as it was. Results go to
 * uiState, followState and blackState, and none of this class's methods read or change the four
 * lists.
 */
package viewmodel

import app.api.ApiClient
import app.base.BaseRepository
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.BaseInfo
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.UserDetailBean
import unnamed.ApiLiveData

/**
 * A user's page: the profile (GET /home/userInfo), follow and unfollow (POST /follow) and adding
 * the user to the black list (POST /user/blacklistAdd). Shared by the page's fragments.
 */
class UserDetailViewModel : BaseViewModel() {

    private val repository = BaseRepository()

    val uiState = ApiLiveData<UserDetailBean>()
    val followState = ApiLiveData<Unit>()
    val blackState = ApiLiveData<Unit>()

    /** The rows of the info grid: the ID first, then the profile's base info. */
    val infoList = mutableListOf<BaseInfo>()
    val firstList = mutableListOf<Any>()
    val secondList = mutableListOf<Any>()
    val thirdList = mutableListOf<Any>()

    var uid: String = ""
    var isFollowed = false

    fun loadUserInfo() {
        launch({ repository.request { ApiClient.homeApi().getHomeUserInfo(uid, null) } }, {
            // Only the value 1 counts as following; a response without data leaves isFollowed
            // unchanged.
            it.data?.let { bean -> isFollowed = bean.isFollowed == 1 }
            uiState.value = it
        })
    }

    /** Follows, or unfollows when already following. */
    fun changeFollow() {
        // Taken before the request: with isFollowed false it sends type 1, and on success sets
        // isFollowed true, so the next call sends type 0.
        val follow = !isFollowed
        launch({ repository.request { ApiClient.userApi.follow(BaseRequest(uid = uid, type = if (follow) 1 else 0)) } }, {
            if (it.isSuccess()) isFollowed = follow
            followState.value = it
        })
    }

    fun addToBlacklist() {
        launch({ repository.request { ApiClient.userApi.addToBlacklist(BaseRequest(targetUid = uid)) } }, blackState)
    }
}
