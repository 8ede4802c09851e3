package com.gallarex.say.common.net.entity

/**
 * One withdraw product; canWithdraw is 1 when it can be withdrawn.
 */
data class Product(
    val id: String = "",
    val canWithdraw: Int = 0,
)
