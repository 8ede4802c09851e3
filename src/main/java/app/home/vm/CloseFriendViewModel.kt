/*
 * Pages through close friends with a lastId cursor kept between calls, and sends top and delete
 * requests for one friend by uid. Each response is posted to its own LiveData.
 */
package app.home.vm

import app.home.model.CloseFriendRepository
import app.log.UserLog
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiSuccessResponse
import com.gallarex.say.common.net.entity.ImCloseFriendResponse
import com.gallarex.say.common.net.entity.PageBean
import unnamed.ApiLiveData

class CloseFriendViewModel : BaseViewModel() {
    private val repository by lazy { CloseFriendRepository() }

    val friendList = ApiLiveData<PageBean<ImCloseFriendResponse>>()
    val topResult = ApiLiveData<Any>()
    val deleteResult = ApiLiveData<Any>()
    private var lastId: Int? = null

    /** 当前是否处于下拉刷新流程 */
    var refreshing = false

    fun getCloseData(refresh: Boolean) {
        refreshing = refresh
        if (refresh) lastId = null
        launch({ repository.fetchCloseFriends(lastId) }) {
            if (it is ApiSuccessResponse) lastId = it.data?.lastId
            friendList.value = it
        }
    }

    fun setCloseFriendTop(targetUid: String, top: Boolean) {
        // The top flag only chooses the logged value "1" or "2"; setCloseFriendTop receives just
        // the uid.
        UserLog.push(37, if (top) "1" else "2", "2")
        launch({ repository.setCloseFriendTop(targetUid) }) {
            topResult.value = it
        }
    }

    fun deleteCloseFriend(targetUid: String) {
        launch({ repository.deleteCloseFriend(targetUid) }) {
            deleteResult.value = it
        }
    }

    /**
     * This is true before any load, after a refresh and when the last successful page returned a
     * lastId of null or 0.
     */
    val isFirstPage get() = lastId == null || lastId == 0
}
