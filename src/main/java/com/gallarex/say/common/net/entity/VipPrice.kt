package com.gallarex.say.common.net.entity

/**
 * One VIP plan. isSelected is var: the price list marks the plan the user picks.
 */
data class VipPrice(
    val id: Int = 0,
    val day: Int = 0,
    val discountPrice: String = "",
    var isSelected: Boolean = false,
    val privilege: List<PrivilegeBean>? = null,
)
