package com.gallarex.say.common.net.entity

/**
 * GET /zego/checkHasCall: a call waiting for this user (type 1 video, 2 voice) and its caller.
 */
class CheckHasCallResponse(
    val hasCall: Boolean = false,
    val roomId: String? = null,
    val userId: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val type: Int? = null,
)
