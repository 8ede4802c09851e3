/*
 * Routes each ApiResponse to onSuccess, onFailed or onError by its subtype, then calls onResponse
 * for every response, including one that matches none of the three.
 */
package unnamed

import androidx.lifecycle.Observer
import com.gallarex.say.common.http.entity.ApiErrorResponse
import com.gallarex.say.common.http.entity.ApiFailedResponse
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.http.entity.ApiSuccessResponse

abstract class ApiResultObserver<T> : Observer<ApiResponse<T>> {

    override fun onChanged(apiResponse: ApiResponse<T>) {
        when (apiResponse) {
            is ApiSuccessResponse<T> -> {
                onSuccess(apiResponse.response)
            }
            is ApiFailedResponse<T?> -> {
                onFailed(apiResponse.code, apiResponse.msg)
            }
            is ApiErrorResponse<*> -> {
                onError(apiResponse.throwable)
            }
        }
        // Runs after the specific hook, so onResponse always sees the response last.
        onResponse(apiResponse)
    }

    abstract fun onResponse(response: ApiResponse<T>)

    abstract fun onError(error: Throwable)

    abstract fun onFailed(errorCode: Int?, errorMsg: String?)

    abstract fun onSuccess(data: T)
}
