package com.gallarex.say.common.net.entity

/**
 * Result of verifying a withdraw bank card: the id of the card now bound.
 */
data class BankcardResp(
    val id: Int = 0,
)
