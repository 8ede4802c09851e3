/*
 * Extends MutableLiveData of ApiResponse so that observers register callbacks for each outcome
 * instead of a raw Observer. observeState builds a ResultCallbacks from the given block and wraps
 * it in an ApiResultObserver, whose dispatch calls the matching callback. Exceptions thrown by
 * callbacks are swallowed by runCatching.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.gallarex.say.common.http.entity.ApiResponse
import callback.ResultCallbacks
import java.util.concurrent.atomic.AtomicBoolean

class ApiLiveData<T>(val isSingle: Boolean = false) :
    MutableLiveData<ApiResponse<T>>() {
    /**
     * Set on every setValue and cleared by the first single-mode delivery, so with isSingle each
     * value reaches at most one observer once and is not replayed to new or reactivated observers.
     */
    private val pending = AtomicBoolean(false)

    fun observeState(owner: LifecycleOwner, listenerBuilder: ResultCallbacks<T>.() -> Unit) {
        val callbacks = ResultCallbacks<T>().apply(listenerBuilder)
        super.observe(owner, object : ApiResultObserver<T>() {

            override fun onChanged(apiResponse: ApiResponse<T>) {
                kotlin.runCatching {
                    if (isSingle) {
                        // 未处理过之前
                        if (pending.compareAndSet(true, false)) {
                            super.onChanged(apiResponse)
                        }
                    } else {
                        super.onChanged(apiResponse)
                    }
                }
            }

            override fun onResponse(api: ApiResponse<T>) {
                kotlin.runCatching {
                    callbacks.onResponse?.invoke(api)
                }
            }

            override fun onError(e: Throwable) {
                kotlin.runCatching {
                    callbacks.onError?.invoke(e)
                }
            }

            override fun onFailed(errorCode: Int?, errorMsg: String?) {
                kotlin.runCatching {
                    callbacks.onFailed?.invoke(errorCode, errorMsg)
                }
            }

            override fun onSuccess(data: T) {
                kotlin.runCatching {
                    callbacks.onSuccess?.invoke(data)
                }
            }
        })
    }

    override fun setValue(t: ApiResponse<T>?) {
        runCatching {
            // Set before super.setValue, which dispatches to active observers straight away; set
            // afterwards, the compareAndSet in onChanged would see false and drop the value.
            pending.set(true)

            super.setValue(t)
        }
    }
}
