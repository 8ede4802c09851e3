package com.gallarex.say.common.net.entity

/**
 * Result of creating a call room (POST /zego/createRoom): the room to log in to and this side's
 * stream; callerId/calledId are the two users.
 */
class CreateRoomResponse(
    val roomId: String? = null,
    val streamId: String? = null,
    val token: String? = null,
    val type: Int = 0,
    val price: Int = 0,
    val callerId: String? = null,
    val calledId: String? = null,
)
