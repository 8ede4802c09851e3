package com.gallarex.say.common.net.entity

/**
 * POST /rechargeMix/payChannel: nativePay 1 recharges in the app, otherwise on the H5 page.
 */
data class RechargeType(
    val nativePay: Int = 0,
)
