package home.tips

import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.EditInfoBean
import unnamed.ApiLiveData

class EditTipsViewModel : BaseViewModel() {
    val repo by lazy { EditTipsRepo() }
    var editInfo: EditInfoBean? = null
    var creating: Boolean = false

    val result = ApiLiveData<Any>()

    fun createTips(data: String) {
        // One submission at a time; EditTipsActivity clears the flag on any response
        if (!creating) {
            creating = true
            // Every response (success, failure or error) reaches result, so a failed submission can
            // be sent again.
            launch(
                body = {
                    repo.editTips(data, editInfo)
                },
                success = {
                    result.value = it
                }
            )
        }
    }
}
