package com.gallarex.say.common.net.entity

/**
 * GET a paper tape (tip): the counts as in TipsCountBean and the tape itself.
 */
data class TipsResponse(
    val isSend: Boolean = false,
    val isFreeTimes: Boolean = false,
    val todaySurplusFreeTimes: Int = 0,
    val paperTapePrice: Int = 0,
    val subTitle: String? = null,
    val paperTapeInfo: PaperTapeInfo? = null,
)
