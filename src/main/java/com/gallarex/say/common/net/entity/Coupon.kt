package com.gallarex.say.common.net.entity

data class Coupon(
    val id: Int = 0,
)
