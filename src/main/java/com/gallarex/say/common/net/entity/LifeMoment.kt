package com.gallarex.say.common.net.entity

import app.common.FeedVideoBean

/**
 * One feed moment. type 2 is a video moment (video); pic holds the pictures. praiseState 1 =
 * praised; isAllowOtherSee 0 = only the author sees it. status is the local expand state of the
 * text (MomentStatus).
 */
data class LifeMoment(
    val id: Int = 0,
    val uid: String = "",
    val avatar: String = "",
    val nickname: String = "",
    val time: String? = null,
    val content: String = "",
    val type: Int = 0,
    val pic: List<Pic> = emptyList(),
    val video: FeedVideoBean? = null,
    val topic: FeedTopic? = null,
    val tagList: List<String>? = null,
    val decoration: DecorationBean? = null,
    var praiseState: Int = 0,
    var praiseCount: Int = 0,
    var isAllowOtherSee: Int? = null,
    var isGreet: Boolean = false,
    var status: Int = 0,
)
