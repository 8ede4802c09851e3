package com.gallarex.say.common.net.entity

/**
 * POST /vip/exchange: type 2 pays with diamonds (the diamond exchange, pay type 5), 1 with the balance.
 */
data class DiamondGoldVipOrderRequest(
    val goodsId: Int = 0,
    val type: Int = 0,
)
