/*
 * Loads the blacklist through a lazily created BlackRepo and publishes the result in blackListData
 * for the screen to observe.
 */
package blacklist

import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.BlackBean
import unnamed.ApiLiveData

class BlackViewModel : BaseViewModel() {
    private val repo by lazy { BlackRepo() }
    val blackListData = ApiLiveData<List<BlackBean>>()
    fun getBlackList() {
        // Whatever launch passes to the success block, possibly null, is posted as-is.
        launch({ repo.getBlackList() }, { blackListData.value = it })
    }
}
