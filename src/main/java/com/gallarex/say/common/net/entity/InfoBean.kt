/*
 * Immutable holder of a user id, avatar, nickname, integer status, date string and two string
 * amounts.
 */
package com.gallarex.say.common.net.entity

data class InfoBean (
    val userId: String,
    val avatar: String,
    val nickname : String,
    val status : Int,

    val availableDate: String,

    val diamond : String,
    val amount: String
)
