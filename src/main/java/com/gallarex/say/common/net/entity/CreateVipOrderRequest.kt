/*
 * Order body holding the chosen plan's goodsId and the payment method code.
 */
package com.gallarex.say.common.net.entity

data class CreateVipOrderRequest(
    val goodsId: Int = 0,
    val payMethod: Int = 0,
)
