/*
 * Holds feed detail screen state: each load method runs the matching repo call through the base
 * launch helper and stores the response in its own ApiLiveData for observers.
 */
package app.feed.detail

import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.FeedHot
import com.gallarex.say.common.net.entity.FeedLove
import unnamed.ApiLiveData

class FeedDetailViewModel : BaseViewModel() {
    /**
     * Built on first access, so no repository exists until a load runs or repo is read.
     */
    val repo: FeedDetailRepo by lazy { FeedDetailRepo() }
    val hotDetail: ApiLiveData<FeedHot> = ApiLiveData()
    val loverDetail: ApiLiveData<FeedLove> = ApiLiveData()

    fun loadHotDetail(id: Int) {
        launch({ repo.getHotDetail(id) }, {
            hotDetail.value = it
        })
    }

    fun loadLoverDetail(id: Int) {
        launch({ repo.getLoverDetail(id) }, {
            loverDetail.value = it
        })
    }

}
