package com.gallarex.say.common.net.entity

/**
 * isPicked is the local check state of the fast-greet dialog.
 */
data class UserBean(
    val uid: String? = null,
    val avatar: String? = null,
    val nickname: String? = null,
    var isPicked: Boolean = false,
)
