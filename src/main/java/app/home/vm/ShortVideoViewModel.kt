/*
 * Loads pages of script-list data from DefaultRepository and publishes each result through
 * listLiveData. A loading flag drops overlapping requests while one is in flight.
 */
package app.home.vm

import app.home.model.DefaultRepository
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.PageBean
import com.gallarex.say.common.net.entity.SmallScripListBean
import unnamed.ApiLiveData

class ShortVideoViewModel : BaseViewModel() {
    /**
     * Callers set this before calling loadList, which never changes it; null and 0 both count as
     * the first page.
     */
    var pageNum: Int? = null

    private val repository: DefaultRepository by lazy { DefaultRepository() }

    val listLiveData = ApiLiveData<PageBean<SmallScripListBean>>()

    var loading: Boolean = false

    val isFirstPage: Boolean
        get() = pageNum == null || pageNum == 0

    /** One page from pageNum (null: the first); a call while one runs is dropped. */
    fun loadList() {
        if (loading) return
        loading = true
        launch({ repository.getScripList(pageNum) }) {
            // In the shown code, loading is cleared only here, when the result block runs.
            loading = false
            listLiveData.value = it
        }
    }
}
