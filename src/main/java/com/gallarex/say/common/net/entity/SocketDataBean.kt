package com.gallarex.say.common.net.entity

/**
 * The data of a socket message (codes 1002, 1004, 1005, 1007, 1009, 1011, 1012).
 */
data class SocketDataBean(
    val msg: String? = null,
    val content: String? = null,
    val targetUserId: String? = null,
)
