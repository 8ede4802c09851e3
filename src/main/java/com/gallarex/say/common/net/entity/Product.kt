package com.gallarex.say.common.net.entity

/**
 * One withdraw product of amount (yuan); canWithdraw is 1 when it can be withdrawn.
 */
data class Product(
    val id: String = "",
    val amount: String? = null,
    val canWithdraw: Int = 0,
)
