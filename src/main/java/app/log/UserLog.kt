/*
 * Hands user events and raw log text to UserLogRepo on the IO dispatcher and returns before the
 * upload runs.
 */
package app.log

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object UserLog {

    private val repo = UserLogRepo()

    fun push(eventId: Int, code: String? = "", value: String? = "") {
        pushInternal(eventId,code,value)
    }

    private fun pushInternal(eventId: Int, code: String?, value: String?) {
        // Each call creates a new MainScope and keeps no handle to it, so callers cannot wait for
        // the request or cancel it.
        MainScope().launch(Dispatchers.IO) {
            repo.pushEvent(eventId,code,value)
        }
    }

    fun uploadLog(log: String) {
        MainScope().launch(Dispatchers.IO) {
            repo.uploadLog(log)
        }
    }
}
