package com.gallarex.say.common.net.entity

/**
 * GET the cancel notice and POST the cancellation. verifyPhone 0 cancels at once, otherwise the
 * phone is verified first.
 */
data class AccountCancelNoticeResponse(
    val text: String? = null,
    val verifyPhone: Int = 0,
)
