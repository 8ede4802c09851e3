/*
 * Passes data, code and msg up to ApiResponse, so isSuccess depends only on code.
 */
package com.gallarex.say.common.http.entity

data class ApiFailedResponse<out T>(
    override val data: T?,
    override val code: Int?,
    override val msg: String?
) : ApiResponse<T>(data, code, msg)
