/*
 * Submits a new teen-mode password through a lazily created repository and calls the caller's
 * action only when the response reports success.
 */
package teenager

import com.gallarex.say.common.base.BaseViewModel

class OpenTeenagerViewModel : BaseViewModel() {
    val repository by lazy { OpenTeenagerRepository() }

    fun setPassword(password: String, doAction: () -> Unit) {
        launch({
            repository.openTeenager(password)
        }, {
            if (it.isSuccess) {
                doAction()
            }
        })
    }

}
