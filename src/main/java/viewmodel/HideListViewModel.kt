/*
 * Loads the hide list and adds or removes users on it through EditUserRepository, with each call
 * run by BaseViewModel.launch. Loads and additions are posted to their own ApiLiveData for the
 * page to observe. The result of a removal is dropped, so the page gets nothing back from this
 * class about whether it worked.
 */
package viewmodel

import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.BlackBean
import mine.edituser.EditUserRepository
import unnamed.ApiLiveData

/**
 * The hide list ("hide me from"): the users who cannot see this user in lists. Adding and removing
 * go to the server by user id.
 */
class HideListViewModel : BaseViewModel() {

    private val repository by lazy { EditUserRepository() }

    private val hideList = ApiLiveData<List<BlackBean>>()

    private val addHide = ApiLiveData<Any>()

    fun hideListState() = hideList

    fun addHideState() = addHide

    fun loadHideList() {
        launch({ repository.getHideList() }, hideList)
    }

    fun addHide(userId: String) {
        launch({ repository.addHideList(userId) }, addHide)
    }

    /** Takes the user off the hide list, so they see this user again. */
    fun removeHide(userId: String) {
        launch({ repository.removeHideList(userId) }, {})
    }
}
