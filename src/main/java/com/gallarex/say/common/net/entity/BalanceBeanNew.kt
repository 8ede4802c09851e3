/*
 * Holds the same two string figures plus an optional todayIncome, null by default.
 */
package com.gallarex.say.common.net.entity

data class BalanceBeanNew(
    val amount: String,
    val diamond: String,

    var todayIncome : String? = null,
)
