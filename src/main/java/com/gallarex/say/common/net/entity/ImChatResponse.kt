package com.gallarex.say.common.net.entity

/**
 * GET /chat/info?targetUid=: the partner and what this chat allows (1 = allowed).
 */
data class ImChatResponse(
    val nickname: String? = null,
    val avatar: String = "",
    val isAllowChat: Int = 0,
    val isEnableVoiceCall: Int = 0,
    val isEnableVideoCall: Int = 0,
    val videoCardDesc: String? = null,
    var hasSendChatDailyExpression: Int = 0,
    val degreeIcon: String? = null,
)
