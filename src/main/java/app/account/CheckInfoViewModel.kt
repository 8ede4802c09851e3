/*
 * Checks a piece of info for a type through the video-chat repository and posts the result,
 * stamped with that info and type, to an observable state.
 */
package app.account

import androidx.lifecycle.LifecycleOwner
import app.videochat.VideoChatRepository
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.HttpError
import com.gallarex.say.common.net.entity.EditInfoBean
import com.gallarex.say.common.util.AppToast
import unnamed.ApiLiveData

class CheckInfoViewModel : BaseViewModel() {
    val repository = VideoChatRepository()
    var editInfoState: ApiLiveData<EditInfoBean>? = ApiLiveData()

    // 是否弹出接口错误提示
    var showErrors = true

    fun checkInfo(
        info: String,
        type: Int,
        owner: LifecycleOwner? = null,
        onSuccess: (EditInfoBean) -> Unit = {}
    ) {
        // Each call with an owner gets a fresh state and observer, so onSuccess fires only for
        // this call, and never when no owner is given.
        owner?.let {
            editInfoState = ApiLiveData()
            editInfoState?.observeState(it) {
                success {
                    it.info = info
                    it.type = type
                    onSuccess(it)
                }
            }
        }
        launch({ repository.checkInfo(info, type) }, {
            it.data?.type = type
            it.data?.info = info
            editInfoState?.value = it
            // Only VIEW_ERROR codes raise a toast.
            if (showErrors) {
                when (it.code) {
                    HttpError.VIEW_ERROR.code -> AppToast.show(it.msg)
                }
            }
        })
    }
}
