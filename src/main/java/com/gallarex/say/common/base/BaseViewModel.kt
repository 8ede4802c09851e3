/*
 * Runs suspend requests that return ApiResponse in viewModelScope, so they are cancelled when the
 * view model is cleared. Each launch overload ends in the one that passes viewModelScope to
 * CoroutineLauncher. The named-argument form takes the first non-null of block, service, body,
 * request and action, and the first non-null of success and onSuccess. launchWithLoading runs its
 * request in a one-value flow and posts true, then false, on the "loading_state" bus around it.
 */
package com.gallarex.say.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import launcher.CoroutineLauncher
import com.gallarex.say.common.http.entity.ApiResponse
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import unnamed.ApiLiveData

abstract class BaseViewModel : ViewModel() {
    /**
     * Stores each result by setting stateLiveData.value, so observers of that LiveData receive the
     * response.
     */
    fun <T> launch(
        requestBlock: suspend () -> ApiResponse<T>?,
        stateLiveData: ApiLiveData<T>,
        start: () -> Unit = {},
        complete: () -> Unit = {}
    ): Job = launch(requestBlock, { stateLiveData.value = it }, start, complete)


    fun <T> launch(
        requestBlock: suspend () -> ApiResponse<T>?,
        resultCallback: (ApiResponse<T>) -> Unit,
        start: () -> Unit = {},
        complete: () -> Unit = {}
    ): Job = CoroutineLauncher.launch(
        viewModelScope,
        requestBlock,
        resultCallback,
        start,
        complete
    )

    /**
     * The named forms the view models call: the call as block, service, body, request or action,
     * the result as success or onSuccess (also as the trailing block: launch({ ... }) { response -> }).
     */
    fun <T> launch(
        block: (suspend () -> ApiResponse<T>?)? = null,
        success: ((ApiResponse<T>) -> Unit)? = null,
        service: (suspend () -> ApiResponse<T>?)? = null,
        body: (suspend () -> ApiResponse<T>?)? = null,
        request: (suspend () -> ApiResponse<T>?)? = null,
        action: (suspend () -> ApiResponse<T>?)? = null,
        start: () -> Unit = {},
        onSuccess: ((ApiResponse<T>) -> Unit)? = null
    ): Job = launch(
        requireNotNull(block ?: service ?: body ?: request ?: action),
        success ?: onSuccess ?: {},
        start
    )


    /**
     * onStart runs start, then showLoading, before the request. onCompletion runs complete, then
     * hideLoading, whether the request returns, throws or is cancelled, so the loading flag is
     * cleared in every case. An exception still reaches the coroutine after that.
     */
    fun <T> launchWithLoading(
        requestBlock: suspend () -> ApiResponse<T>,
        resultCallback: (ApiResponse<T>) -> Unit,
        start: () -> Unit = {},
        complete: () -> Unit = {}
    ) {
        viewModelScope.launch {
            flow {
                emit(requestBlock())
            }
                .onStart {
                    start()
                    showLoading()
                }
                .onCompletion { complete() ;hideLoading()}
                .collect { resultCallback(it) }
        }
    }


    /**
     * Posts true on the "loading_state" key; any observer of that key gets it.
     */
    fun showLoading(){
        LiveEventBus.get<Boolean>("loading_state").post(true)

    }

    /**
     * Posts false on the same key that showLoading uses.
     */
    fun hideLoading(){
        LiveEventBus.get<Boolean>("loading_state").post(false)

    }
}
