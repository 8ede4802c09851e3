/*
 * Holds an exchange result: amount and diamond as text, plus a mutable GoodsBean list.
 */
package com.gallarex.say.common.net.entity

data class ExchangeResponse(
    val amount: String,
    val diamond: String,
    val products: MutableList<GoodsBean>
)
