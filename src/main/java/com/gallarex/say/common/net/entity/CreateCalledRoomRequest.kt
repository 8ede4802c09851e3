package com.gallarex.say.common.net.entity

/**
 * Answering a call: sourceId is the caller's room id.
 */
data class CreateCalledRoomRequest(
    val sceneType: String = "",
    val createUserId: String = "",
    val sourceId: String? = null,
    val caller: String? = null,
)
