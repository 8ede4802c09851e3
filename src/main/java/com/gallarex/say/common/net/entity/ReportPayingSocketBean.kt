package com.gallarex.say.common.net.entity

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter; with no defaults, a missing field fails parsing.
 */
@JsonClass(generateAdapter = true)
data class ReportPayingSocketBean(
    val userId: String,
    val status: Int,
    val expireTime: Int
)
