package com.gallarex.say.common.net.entity

/**
 * status: 1 expired, 2 active, anything else never opened.
 */
data class VipInfo(
    val avatar: String? = null,
    val nickname: String? = null,
    val status: Int? = null,
    val availableDate: String? = null,
    val amount: String? = null,
    val diamond: String? = null,
)
