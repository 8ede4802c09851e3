package com.gallarex.say.common.net.entity

/**
 * POST /zego/answerOrHangup: type is the answer or hang-up action.
 */
data class AnswerHangupRequest(
    val roomId: String? = null,
    val streamId: String? = null,
    val type: Int = 0,
)
