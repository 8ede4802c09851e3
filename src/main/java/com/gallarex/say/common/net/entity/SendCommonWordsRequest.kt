package com.gallarex.say.common.net.entity

/**
 * POST /commonWords/send: id is the common word; requestId is a fresh WatchMan token.
 */
data class SendCommonWordsRequest(
    val toUserId: String = "",
    val id: String = "",
    val requestId: String? = null,
)
