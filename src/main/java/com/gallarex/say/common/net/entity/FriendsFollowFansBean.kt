/*
 * Holds one user's profile entry; follow flag, VIP flag and sign stay mutable.
 */
package com.gallarex.say.common.net.entity

data class FriendsFollowFansBean(
    val uid: String,
    val nickname: String,
    val avatar: String,
    val age: Int,
    val sex: Int,
    var isFollowed: Int,
    var isVip: Boolean,
    var sign: String,
    val decoration: DecorationBean?,
)
