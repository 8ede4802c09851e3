/*
 * Wraps a list of FriendsFollowFansBean entries as one response object.
 */
package com.gallarex.say.common.net.entity

data class FriendsFollowFansResponse(
    val list: List<FriendsFollowFansBean>
)
