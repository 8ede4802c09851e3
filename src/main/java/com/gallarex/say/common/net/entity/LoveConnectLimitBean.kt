package com.gallarex.say.common.net.entity

/**
 * Socket 1016 payload, read through Moshi. type 1 offers the chat and common-words buttons.
 */
data class LoveConnectLimitBean(
    val title: String? = null,
    val content: String? = null,
    val type: Int = 0,
)
