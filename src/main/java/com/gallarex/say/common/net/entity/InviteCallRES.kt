/*
 * Immutable pair of two integers, status and lessInviteCall, with a trailing comma after the last
 * field.
 */
package com.gallarex.say.common.net.entity

data class InviteCallRES(
    val status: Int,
    val lessInviteCall: Int,
)
