/*
 * Immutable holder of a user's identity fields, integer status and type codes, and a string price.
 */
package com.gallarex.say.common.net.entity

data class InviteCallExtra(
    val status: Int,
    val avatar: String,
    val nickname: String,
    val uid: String,
    val type: Int,
    val price: String
)
