package com.gallarex.say.common.net.entity

/**
 * GET the backpack coupons.
 */
data class CouponResponse(
    val list: List<Coupon>? = null,
)
