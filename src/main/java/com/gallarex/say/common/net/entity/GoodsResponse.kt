package com.gallarex.say.common.net.entity

/**
 * The recharge products (/recharge/productlist) with the diamond balance.
 */
data class GoodsResponse(
    val list: List<Goods>? = null,
    val diamond: String? = null,
) {
    data class Goods(val id: Int = 0, val diamond: Int = 0, val price: String? = null)
}
