/*
 * A base response with optional data, code and message. Success means code equals HTTP_SUCCESS's
 * code, so a null code is never a success.
 */
package com.gallarex.say.common.http.entity

open class ApiResponse<out T>(
    open val data: T? = null,
    open val code: Int? = null,
    open val msg: String? = null) {
    fun isSuccess(): Boolean {
        return code == HttpError.HTTP_SUCCESS.code
    }

    /** isSuccess() read as a property. */
    val isSuccess: Boolean @JvmName("isSuccessValue") get() = isSuccess()

}
