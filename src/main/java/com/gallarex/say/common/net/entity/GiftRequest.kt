/*
 * Holds toUserId, id and num, each optional and null by default.
 */
package com.gallarex.say.common.net.entity

data class GiftRequest(
    val toUserId: String? = null,
    val id: Int? = null,
    val num: Int? = null
)
