/*
 * Groups the recharge list, the balance and the pay platforms, with their nested row types.
 */
package com.gallarex.say.common.net.entity

/**
 * The recharge products (/recharge/productlist) with the diamond balance and the pay platforms.
 */
data class GoodsResponse(
    val list: List<Goods>? = null,
    val diamond: String? = null,
    val platforms: List<PayPlatform>? = null,
) {
    data class Goods(val id: Int = 0, val diamond: Int = 0, val price: String? = null)

    /**
     * type is never null and defaults to an empty string.
     */
    data class PayPlatform(val type: String = "", val name: String? = null)
}
