/*
 * Carries a new user's profile edit; inviteCode, phone and code are mutable and default to empty
 * strings.
 */
package com.gallarex.say.common.net.entity

data class EditForNewUserRequest(
    val nickname: String,
    val avatar: String,
    val sex: String,
    val birthday: String,
    var inviteCode: String = "",
    var phone: String = "",
    var code: String = ""
)
