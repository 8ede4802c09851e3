package com.gallarex.say.common.net.entity

/**
 * GET /home/userInfo (a user's profile) and the items of GET /home/recommend.
 */
data class UserDetailBean(
    val uid: String? = null,
    val ttno: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val sign: String? = null,
    val voiceCallPrice: String? = null,
    val videoCallPrice: String? = null,
    val nobilityLevelIcon: String? = null,
    val goddessLevelIcon: String? = null,
    val isMale: Boolean = false,
    val isRealPortrait: Boolean = false,
    val isRealName: Boolean = false,
    val isVideoCall: Boolean = false,
    val isAudioCall: Boolean = false,
    /** 1 when the viewer follows this user. */
    val isFollowed: Int = 0,
    val baseinfo: List<BaseInfo> = emptyList(),
)
