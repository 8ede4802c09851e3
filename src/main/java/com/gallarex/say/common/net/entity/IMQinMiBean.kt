package com.gallarex.say.common.net.entity

/**
 * GET /intimacy/cpInfo?targetId=: the intimacy level with a user.
 */
data class IMQinMiBean(
    val nowLevel: String? = null,
    val degree: Double = 0.0,
    val diffDegree: Double = 0.0,
    val allLevel: List<IMQinMiItem> = emptyList(),
)
