/*
 * Loads call records page by page with a lastId cursor kept between calls. Each call fetches after
 * the cursor, stores the new cursor on success and publishes the response to callRecords.
 */
package app.home.vm

import app.home.model.CloseFriendRepository
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiSuccessResponse
import com.gallarex.say.common.net.entity.CallRecordsResponse
import com.gallarex.say.common.net.entity.PageBean
import unnamed.ApiLiveData

class CallRecordsViewModel : BaseViewModel() {
    private val repository by lazy { CloseFriendRepository() }

    val callRecords = ApiLiveData<PageBean<CallRecordsResponse>>()

    private var lastId: Int? = null

    /** 当前是否处于下拉刷新流程 */
    var refreshing = false

    fun callRecords(refresh: Boolean) {
        refreshing = refresh
        if (refresh) lastId = null
        launch({ repository.fetchCallRecords(lastId) }) {
            // A failed response leaves lastId unchanged, so the next call asks for the same page
            // again.
            if (it is ApiSuccessResponse) lastId = it.data?.lastId
            callRecords.value = it
        }
    }

    val isFirstPage get() = lastId == null || lastId == 0
}
