/*
 * Wraps a suspending repository call in a coroutine of the caller's scope, so UI code gets start,
 * result and complete callbacks around it.
 */
package launcher

import com.gallarex.say.common.http.entity.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs a repository call in the given scope and hands its response to onSuccess, which gets every
 * response (success, failure and error alike). start runs first, complete last, also when the job
 * is cancelled.
 */
object CoroutineLauncher {
    fun <T> launch(
        scope: CoroutineScope,
        block: suspend () -> ApiResponse<T>?,
        onSuccess: (ApiResponse<T>) -> Unit = {},
        start: () -> Unit = {},
        complete: () -> Unit = {}
    ): Job = scope.launch {
        try {
            start()
            // A null response calls nothing but complete. An exception from block skips onSuccess
            // and is rethrown after complete has run.
            block()?.let(onSuccess)
        } finally {
            complete()
        }
    }
}
