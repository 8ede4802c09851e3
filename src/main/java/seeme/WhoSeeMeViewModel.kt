/*
 * Loads a paged visitor list and a VIP result into two ApiLiveData results. getVisitor clears the
 * cursor on refresh, requests visitors with lastId, and on success saves the response's lastId as
 * the next cursor.
 */
package seeme

import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiSuccessResponse
import com.gallarex.say.common.net.entity.BuyVipResponse
import com.gallarex.say.common.net.entity.WhoSeeMeResponse
import unnamed.ApiLiveData
import whoseeme.WhoSeeMeRepository

class WhoSeeMeViewModel : BaseViewModel() {
    
    var lastId: Int? = null
    var refresh: Boolean = false

    val repository: WhoSeeMeRepository by lazy { WhoSeeMeRepository() }

    val visitorResult = ApiLiveData<WhoSeeMeResponse>()
    val vipResult = ApiLiveData<BuyVipResponse>()

    /**
     * 是否是首页（lastId 为空或为 0 代表首页）
     */
    val isFirstPage: Boolean
        get() = lastId == null || lastId == 0

    fun getVisitor(refresh: Boolean) {
        this.refresh = refresh
        if (refresh) {
            // A null cursor makes the request start from the first page.
            lastId = null
        }
        launch(
            {
                repository.getVisitors(lastId)
            },
            {
                // 更新 lastId 记录
                if(it is ApiSuccessResponse){
                    // If data is null, lastId becomes null, so the next non-refresh call fetches
                    // the first page again.
                    lastId = it.data?.lastId
                }
                visitorResult.value = it
            }
        )
    }

    fun getVip() {
        launch(
            {
                repository.getVip()
            },
            {
                vipResult.value = it
            }
        )
    }
}
