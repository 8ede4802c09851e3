/*
 * The price sits one level down, in info, which may be null.
 */
package com.gallarex.say.common.net.entity

/**
 * GET /entertain/info?targetUserId=: the price of a call to that user.
 */
data class EntertainInfo(
    val info: Info? = null,
) {
    data class Info(
        val price: String? = null,
        val videoCardDesc: String? = null,
    )
}
