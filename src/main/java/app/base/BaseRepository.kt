/*
 * Every overload below funnels into the first request, so the mapping and the loading signals are
 * defined once. The aliases differ only in which flags they expose and in their defaults. Callers
 * always get an ApiResponse back, except on cancellation, which propagates.
 */
package app.base

import app.net.ServerException
import com.gallarex.say.common.http.entity.ApiErrorResponse
import com.gallarex.say.common.http.entity.ApiFailedResponse
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.http.entity.ApiSuccessResponse
import com.gallarex.say.common.http.entity.handlingApiExceptions
import com.gallarex.say.common.http.entity.handlingExceptions
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs one service call and maps its outcome: the data of a 200 reply (null too) to ApiSuccessResponse, a
 * reply with another code (ServerException) to ApiFailedResponse after handlingApiExceptions,
 * anything thrown to ApiErrorResponse after handlingExceptions. Cancellation is passed on.
 *
 * deal1998: whether code 1998 opens the recharge flow; showError: whether errors are toasted;
 * showLoading: posts "loading_state" around the call.
 */
open class BaseRepository {

    suspend fun <T> request(
        deal1998: Boolean = true,
        showError: Boolean = true,
        showLoading: Boolean = false,
        block: suspend () -> T?
    ): ApiResponse<T> {
        // The true signal is posted before the call starts. The finally block posts false on every
        // exit, cancellation included, so a loading state that was shown is always cleared.
        if (showLoading) LiveEventBus.get<Boolean>("loading_state").post(true)
        return try {
            // The unchecked cast lets a nullable result pass as T, so null data still counts as a
            // success.
            @Suppress("UNCHECKED_CAST")
            ApiSuccessResponse(block() as T)
        } catch (e: ServerException) {
            // The handler sees the code and message first; ApiFailedResponse then carries null
            // data.
            handlingApiExceptions(deal1998, showError, e.code, e.msg)
            ApiFailedResponse(null, e.code, e.msg)
        } catch (e: CancellationException) {
            // Rethrown so that the Throwable branch below does not turn coroutine cancellation
            // into an ApiErrorResponse.
            throw e
        } catch (@Suppress("DEPRECATION") e: KotlinNullPointerException) {
            // Retrofit's answer to a 200 reply whose data is null: the call succeeded with no data.
            @Suppress("UNCHECKED_CAST")
            ApiSuccessResponse(null as T)
        } catch (e: Throwable) {
            // With showError false, the error is still returned but skips handlingExceptions.
            if (showError) handlingExceptions(e)
            ApiErrorResponse(e)
        } finally {
            if (showLoading) LiveEventBus.get<Boolean>("loading_state").post(false)
        }
    }

    /** The other forms the repositories call. */
    suspend fun <T> request(isShowToast: Boolean, isShowDialog: Boolean, block: suspend () -> T?): ApiResponse<T> =
        request(deal1998 = isShowDialog, showError = isShowToast, block = block)

    /**
     * execute keeps request's defaults; showErrorToast is showError under another name.
     */
    suspend fun <T> execute(deal1998: Boolean = true, showErrorToast: Boolean = true, block: suspend () -> T?): ApiResponse<T> =
        request(deal1998, showErrorToast, block = block)

    suspend fun <T> apiCall(showLoading: Boolean = false, block: suspend () -> T?): ApiResponse<T> =
        request(showLoading = showLoading, block = block)

    suspend fun <T> callApi(block: suspend () -> T?): ApiResponse<T> = request(block = block)

    suspend fun <T> call(block: suspend () -> T?): ApiResponse<T> = request(block = block)

    suspend fun <T> safeCall(block: suspend () -> T?): ApiResponse<T> = request(block = block)
}
