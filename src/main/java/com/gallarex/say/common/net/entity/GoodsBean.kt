/*
 * An exchange product, with a boolean view of its canExchange flag.
 */
package com.gallarex.say.common.net.entity

/**
 * One exchange product: diamonds for amount (yuan) of the balance; canExchange is 1 when the
 * balance covers it.
 */
data class GoodsBean(
    val id: Int = 0,
    val amount: String? = null,
    val diamond: Int = 0,
    val canExchange: Int = 0,
) {
    /**
     * True only for 1; the default 0 and any other value give false.
     */
    fun canExchange(): Boolean = canExchange == 1
}
