package com.gallarex.say.common.net.entity

/**
 * GET the paper-tape (tips) counts: free views left today and the price of a paid one.
 */
data class TipsCountBean(
    val isSend: Boolean = false,
    val isFreeTimes: Boolean = false,
    val todaySurplusFreeTimes: Int = 0,
    val paperTapePrice: Int = 0,
    val subTitle: String? = null,
)
