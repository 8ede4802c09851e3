/*
 * Sends a product request through the repository via launch, and stores the response that the
 * second callback receives in result for observers.
 */
package app.account

import app.videochat.VideoChatRepository
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.SendProductRequest
import unnamed.ApiLiveData

class StoreSendViewModel : BaseViewModel() {
    /**
     * Lazy, so the repository is built on the first sendProduct call.
     */
    val repository by lazy { VideoChatRepository() }
    val result = ApiLiveData<Any>(true)

    /**
     * 调用发送商品数量接口
     */
    fun sendProduct(id: String, toUserId: String, num: String) {
        this@StoreSendViewModel.launch(
            {
                repository.sendProduct(SendProductRequest(id, toUserId, num))
            },
            { it: ApiResponse<Any> ->
                result.value = it
            })
    }
}
