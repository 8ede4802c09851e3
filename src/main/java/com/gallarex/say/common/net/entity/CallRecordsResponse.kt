package com.gallarex.say.common.net.entity

/**
 * One call record; type 2 = video, otherwise voice.
 */
data class CallRecordsResponse(
    val type: Int = 0,
    val uid: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
)
