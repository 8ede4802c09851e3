package com.gallarex.say.common.net.entity

/**
 * Starting a call: sourceId is 1 for a fast-match call, else 0; caller is the TTCallSourceType.
 */
data class CreateCallingRoomRequest(
    val sceneType: String = "",
    val calledUserId: String = "",
    val sourceId: Int = 0,
    val fastMatchLogId: Int? = null,
    val caller: String? = null,
)
