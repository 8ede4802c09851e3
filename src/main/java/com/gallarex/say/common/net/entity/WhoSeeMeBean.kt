package com.gallarex.say.common.net.entity

/** One visitor of GET /visitor: who, and when they last came. */
data class WhoSeeMeBean(
    val userId: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val age: Int? = null,
    val time: String? = null,
)
