package com.gallarex.say.common.net.entity

/**
 * One entry of GET /feed/praiseLog: who praised which moment.
 */
data class PraiseLog(
    val uid: String? = null,
    val avatar: String? = null,
    val nickname: String? = null,
    val decoration: DecorationBean? = null,
    val time: String? = null,
    val sex: Int = 0,
    val age: Int = 0,
    val feedId: String? = null,
    val feedFirstPic: String? = null,
    val content: String? = null,
    val isVideo: Int = 0,
    val isVip: Boolean = false,
)
