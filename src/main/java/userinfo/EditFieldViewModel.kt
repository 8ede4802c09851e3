package userinfo

import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.EditRequest
import com.gallarex.say.common.net.entity.MyDetailBean
import mine.edituser.EditUserRepository
import unnamed.ApiLiveData

/** Saves parts of the profile from the editor's sub-pages (POST /user/edit); detailState gets the saved profile. */
class EditFieldViewModel : BaseViewModel() {

    private val repository by lazy { EditUserRepository() }

    private val detail = ApiLiveData<MyDetailBean>()

    fun detailState() = detail

    fun save(request: EditRequest) {
        launch({ repository.saveMyDetail(request) }, detail)
    }

    fun saveSatisfiedParts(parts: List<String>) = save(EditRequest(bodyPartSatisfied = parts))

    fun saveIdealTypes(types: List<String>) = save(EditRequest(bodyPartExpected = types))
}
