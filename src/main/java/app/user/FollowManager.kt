/*
 * A single shared instance launches each follow request on its own main-thread scope and passes
 * the success flag to the caller. Only on success does it broadcast the new state on the event
 * bus.
 */
package app.user

import app.api.ApiClient
import app.base.BaseRepository
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.FollowStatusChangeBean
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.MainScope
import launcher.CoroutineLauncher

/**
 * Follows or unfollows a user (POST /follow, type 1 or 0) and tells the result; a change is also
 * posted as USER_DETAIL_PAGE_FOLLOW_CHANGED for the lists that show it.
 */
class FollowManager private constructor() {

    /**
     * Never cancelled; it lives as long as the shared instance.
     */
    private val scope = MainScope()
    private val repository = BaseRepository()

    fun follow(userId: String, isFollow: Boolean, result: (Boolean) -> Unit = {}) {
        CoroutineLauncher.launch(scope, {
            // type 1 follows and 0 unfollows. The same number goes into the change event.
            repository.request { ApiClient.userApi.follow(BaseRequest(uid = userId, type = if (isFollow) 1 else 0)) }
        }, onSuccess = {
            result(it.isSuccess())
            if (it.isSuccess()) {
                LiveEventBus.get<FollowStatusChangeBean>("USER_DETAIL_PAGE_FOLLOW_CHANGED")
                    .post(FollowStatusChangeBean(userId, if (isFollow) 1 else 0))
            }
        })
    }

    companion object {
        private val shared by lazy { FollowManager() }

        fun getInstance() = shared
    }
}
