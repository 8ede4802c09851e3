package tags

import com.gallarex.say.common.base.BaseViewModel
import mine.edituser.EditUserRepository
import unnamed.ApiLiveData

/** The tags offered for a body-part list (GET /user/info/listBodyPart, displayType 1 or 2). */
class TagListViewModel : BaseViewModel() {

    private val repository by lazy { EditUserRepository() }

    private val tags = ApiLiveData<List<String>>()

    fun tagsState() = tags

    fun loadTags(type: Int) {
        launch({ repository.getListBodyPart(type) }, tags)
    }
}
