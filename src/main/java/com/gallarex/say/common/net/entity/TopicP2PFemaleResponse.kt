package com.gallarex.say.common.net.entity

/**
 * GET /commonWords.
 */
data class TopicP2PFemaleResponse(
    val commonWords: List<TopicP2PFemaleBean>? = null,
)
