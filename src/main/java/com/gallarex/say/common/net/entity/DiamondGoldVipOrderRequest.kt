package com.gallarex.say.common.net.entity

/**
 * POST /vip/exchange: type 5 pays with diamonds, 6 with the balance.
 */
data class DiamondGoldVipOrderRequest(
    val goodsId: Int = 0,
    val type: Int = 0,
)
