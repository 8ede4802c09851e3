package com.gallarex.say.common.net.entity

/**
 * Posted on USER_DETAIL_PAGE_FOLLOW_CHANGED; isFollowed 0 = not followed.
 */
data class FollowStatusChangeBean(
    val uid: String? = null,
    val isFollowed: Int = 0,
)
