package com.gallarex.say.common.net.entity

/**
 * One love story (GET /feed/loveDetail, /feed/loveList); loveCount and haveAddLove change once blessed.
 */
data class FeedLove(
    val loveContent: String? = null,
    var loveCount: String? = null,
    val loveId: Int = 0,
    val loveImages: MutableList<Pic>? = null,
    val loveTitle: String? = null,
    var haveAddLove: Int = 0,
)
