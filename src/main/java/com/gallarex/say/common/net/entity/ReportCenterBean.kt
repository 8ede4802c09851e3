/*
 * Describes one report-center entry, with its pictures in pic. Every field has a default, so an
 * empty entry can be built with no arguments; state, localType and localDesc are the only fields
 * that can change.
 */
package com.gallarex.say.common.net.entity

data class ReportCenterBean(
    var state: Int = 0,
    val targetUid: String = "",
    val targetNickname: String = "",
    val reason: String = "",
    val content: String = "",
    val pic: List<ReportCenterPic> = emptyList(),
    val time: String = "",
    val chatlog: String = "",
    val hasSupply: Int = 0,
    val id: Long = 0L,
    val tip: String = "",


    var localType: Int = 0,
    var localDesc: String = "",
)
