/*
 * Exposes the cache size and the logout state as LiveData. The cache is measured on the IO
 * dispatcher, and the formatted size is set on the view model's main scope. Logout goes through
 * SettingRepository and BaseViewModel.launch, which is handed logoutState as its target.
 */
package im

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.base.BaseRepository
import app.common.CacheHelper
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiLiveData

/** The settings hub: the cache size shown on its row, and logging out. */
class SettingViewModel : BaseViewModel() {

    /**
     * Created on first use, that is, at the first logout.
     */
    private val repository by lazy { SettingRepository() }

    private val cacheSize = MutableLiveData<String>()

    private val logoutState = ApiLiveData<Any>()

    fun getCacheSize(): LiveData<String> = cacheSize

    fun getLogoutState() = logoutState

    fun loadSettings() = refreshCacheSize(false)

    /** Measures the cache again when asked to (after a clear) or when no size is shown yet. */
    fun refreshCacheSize(force: Boolean) {
        // loadSettings passes false, so rebuilding the screen keeps a size that was already
        // measured instead of walking the cache again.
        if (!force && cacheSize.value != null) return
        viewModelScope.launch {
            val size = withContext(Dispatchers.IO) { CacheHelper.getCacheSize(BaseApplication.instance) }
            // Runs after withContext returns to viewModelScope's main dispatcher, so setting value
            // directly is allowed here.
            cacheSize.value = CacheHelper.formatSize(size)
        }
    }

    fun logout() {
        launch({ repository.logout() }, logoutState)
    }
}

class SettingRepository : BaseRepository() {
    /**
     * Typed Any: callers use only whether the request succeeded, not its body.
     */
    suspend fun logout() = request<Any> { ApiClient.mineApi.logout() }
}
