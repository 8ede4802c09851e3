/*
 * One user entry of uid, nickname and avatar, each of them nullable.
 */
package com.gallarex.say.common.net.entity

data class ImCloseFriendResponse(
    val uid: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
)
