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
        // only the first call submits; the flag is never reset
        if (!creating) {
            creating = true
            // The response reaches result only on success; nothing here handles failure, and
            // creating stays set after either outcome.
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
