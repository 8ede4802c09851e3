/*
 * permissionResult is public and is also returned by permissionInfoState(); setPermissionResult is
 * private and is read only through setPermissionState(). The repository is built on first use.
 */
package permissionmodel

import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.PermissionSetResponse
import com.gallarex.say.common.net.entity.SetPermissionInfoRequest
import unnamed.ApiLiveData

/**
 * The switches of the permission and privacy screens: loadPermissions publishes the server's values
 * to permissionResult (also read as permissionInfoState()); updatePermission sends the fields its
 * block sets and publishes the answer to setPermissionState(). A refused change reloads the values,
 * so the switches go back to what the server holds.
 */
class PermissionSetViewModel : BaseViewModel() {

    private val repository by lazy { PermissionSetRepository() }

    val permissionResult = ApiLiveData<PermissionSetResponse>()

    private val setPermissionResult = ApiLiveData<Any>()

    fun permissionInfoState() = permissionResult

    fun setPermissionState() = setPermissionResult

    fun loadPermissions() {
        launch({ repository.getPermissions() }, permissionResult)
    }

    fun updatePermission(actions: SetPermissionInfoRequest.() -> Unit) {
        // The request starts empty, and the block fills in the fields to change.
        val request = SetPermissionInfoRequest().apply(actions)
        launch({ repository.setPermissions(request) }, {
            setPermissionResult.value = it
            // The answer is published before the reload starts, so an observer sees the refusal
            // first and then the server's values.
            if (!it.isSuccess()) loadPermissions()
        })
    }
}
