package com.gallarex.say.common.net.entity

/**
 * One recharge coupon of the backpack: leftTime is the seconds it stays valid, counted down on the
 * picker.
 */
data class Coupon(
    val id: Int = 0,
    val name: String? = null,
    val desc: String? = null,
    var leftTime: Long = 0,
)
