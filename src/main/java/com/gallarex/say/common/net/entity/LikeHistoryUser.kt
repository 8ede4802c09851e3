/*
 * Immutable record of one listed user, where isAllowPrivateChat is stored as an Int, not a
 * Boolean.
 */
package com.gallarex.say.common.net.entity

data class LikeHistoryUser(
    val avatar: String,
    val id: Int,
    val info: String,
    val isAllowPrivateChat: Int,
    val nickname: String,
    val userId: String
)
