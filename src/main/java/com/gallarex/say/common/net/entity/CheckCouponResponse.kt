/*
 * Response flag for a coupon check; it is false when the field is absent.
 */
package com.gallarex.say.common.net.entity

data class CheckCouponResponse(
    val isValid: Boolean = false,
)
