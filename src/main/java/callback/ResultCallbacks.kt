/*
 * Holds four nullable slots and many setter names for them. Each setter only stores its block,
 * replacing any earlier one, and nothing here runs the blocks. A slot that is never set stays
 * null.
 */
package callback

import com.gallarex.say.common.http.entity.ApiResponse

/**
 * The blocks an ApiLiveData observer runs: onSuccess with the data, onFailed with the server's
 * code and msg, onError with what was thrown, onResponse after each of them with the response.
 * The screens name them in several ways; each other name sets one of these four.
 */
class ResultCallbacks<T> {
    var onSuccess: ((T) -> Unit)? = null
    var onFailed: ((Int?, String?) -> Unit)? = null
    var onError: ((Throwable) -> Unit)? = null
    var onResponse: ((ApiResponse<T>) -> Unit)? = null

    fun onSuccess(block: (T) -> Unit) { onSuccess = block }
    fun onFailed(block: (Int?, String?) -> Unit) { onFailed = block }
    fun onError(block: (Throwable) -> Unit) { onError = block }
    fun onResponse(block: (ApiResponse<T>) -> Unit) { onResponse = block }

    fun success(block: (T) -> Unit) = onSuccess(block)
    fun onResult(block: (T) -> Unit) = onSuccess(block)
    fun doOnSuccess(block: (T) -> Unit) = onSuccess(block)
    fun onFailure(block: (Int?, String?) -> Unit) = onFailed(block)
    /**
     * This shares its name with onError(Throwable), but a two-parameter lambda selects this
     * overload, so it sets onFailed. A one-parameter or it-style lambda sets onError instead.
     */
    fun onError(block: (Int?, String?) -> Unit) = onFailed(block)
    /**
     * The same rule applies to onFailure: a one-parameter lambda sets onError, and a two-parameter
     * lambda sets onFailed.
     */
    fun onFailure(block: (Throwable) -> Unit) = onError(block)
    fun onException(block: (Throwable) -> Unit) = onError(block)
    fun onDataError(block: (Throwable) -> Unit) = onError(block)
    fun onComplete(block: (ApiResponse<T>) -> Unit) = onResponse(block)
    fun onFinally(block: (ApiResponse<T>) -> Unit) = onResponse(block)
    fun onFinished(block: (ApiResponse<T>) -> Unit) = onResponse(block)
    fun doOnEnd(block: (ApiResponse<T>) -> Unit) = onResponse(block)
}
