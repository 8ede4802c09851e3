/*
 * A response for a request that threw; data, code and msg stay null.
 */
package com.gallarex.say.common.http.entity

data class ApiErrorResponse<T>(
    val throwable: Throwable
) : ApiResponse<T>()
