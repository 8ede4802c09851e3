package com.gallarex.say.common.net.entity

/**
 * Read through Moshi with KotlinJsonAdapterFactory (MoshiUtil); with no defaults, a missing field
 * fails parsing.
 */
data class ReportPayingSocketBean(
    val userId: String,
    val status: Int,
    val expireTime: Int
)
