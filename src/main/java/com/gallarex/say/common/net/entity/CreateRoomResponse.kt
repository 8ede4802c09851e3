package com.gallarex.say.common.net.entity

/**
 * Result of creating a call room; nothing in the tree reads its fields yet.
 */
class CreateRoomResponse
