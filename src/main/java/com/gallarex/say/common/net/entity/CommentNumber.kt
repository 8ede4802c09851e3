package com.gallarex.say.common.net.entity

/**
 * Result of POST /feed/comment and /feed/commentdelete: the moment's comment count.
 */
data class CommentNumber(
    val commentCount: Int = 0,
)
