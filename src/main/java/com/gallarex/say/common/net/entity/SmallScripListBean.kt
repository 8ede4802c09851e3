package com.gallarex.say.common.net.entity

/**
 * One entry of the small scrip (paper tape) list: a tape the user wrote and how many replied.
 */
data class SmallScripListBean(
    val paperTapeId: Int = 0,
    val content: String? = null,
    val audio: String? = null,
    val replyNum: Int = 0,
)
