/*
 * Holds an amount and a diamond figure, both kept as strings.
 */
package com.gallarex.say.common.net.entity

data class BalanceBean(
    val amount: String,
    val diamond: String
)
