/*
 * Wraps response as data, takes code from HTTP_SUCCESS when it is built, and leaves msg null.
 */
package com.gallarex.say.common.http.entity

data class ApiSuccessResponse<T>(
    val response: T
) : ApiResponse<T>(response, HttpError.HTTP_SUCCESS.code)
