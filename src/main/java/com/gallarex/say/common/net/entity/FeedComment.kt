/*
 * Holds one feed comment: author details, content, time and an optional parent reference.
 */
package com.gallarex.say.common.net.entity

data class FeedComment(
    val age: Int,
    val avatar: String,
    val content: String,
    val id: Int,
    val idCardState: Int,
    val isSelfComment: Int,
    val nickname: String,
    val parentId: Int?,
    val parentNickname: String?,
    val sex: Int,
    val time: String,
    val uid: String,
    var isShowTips: Int,
    var decoration: DecorationBean?,
)
