package com.gallarex.say.common.net.entity

/**
 * One exchange product; canExchange is 1 when the balance covers it.
 */
data class GoodsBean(
    val canExchange: Int = 0,
) {
    fun canExchange(): Boolean = canExchange == 1
}
