package com.gallarex.say.common.net.entity

/**
 * Result of a greeting: the gift effects to play and the greetings left.
 */
data class HeartResponse(
    val gift: List<String> = emptyList(),
    val leftGreetNum: Int = -1,
)
