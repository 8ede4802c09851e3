/*
 * Holds the list type and cursor and launches one repository call per load, with the result posted
 * to listLiveData.
 */
package app.home.vm

import app.home.commend.CommendListRepo
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.HomeListBean
import com.gallarex.say.common.net.entity.HomePageBean
import unnamed.ApiLiveData

/**
 * The home user list by cursor: type 0 recommends, 2 is the same city, 3 the newest users
 * (GET /home/userList). A refresh starts again from the first page.
 */
class HomeListViewModel : BaseViewModel() {

    private val repository: CommendListRepo by lazy { CommendListRepo() }

    val listLiveData = ApiLiveData<HomePageBean<HomeListBean>>()

    var type = 0
    /**
     * loadList only resets this cursor on refresh and never moves it forward, so the next page
     * depends on what callers set.
     */
    var lastId = 0
    var isRefresh = true
        /**
         * Only loadList writes it, so it records whether the latest load was a refresh.
         */
        private set

    fun loadList(refresh: Boolean) {
        // It is set before the launch, so it already matches the request when the result arrives.
        isRefresh = refresh
        if (refresh) lastId = 0
        launch({ repository.getHomeList(type, lastId) }, listLiveData)
    }
}
