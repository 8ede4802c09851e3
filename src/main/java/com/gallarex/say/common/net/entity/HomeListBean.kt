package com.gallarex.say.common.net.entity

/**
 * One user of the home list (GET /home/userList).
 */
data class HomeListBean(
    val uid: String = "",
    val nickname: String? = null,
    val avatar: String? = null,
    val age: Int = 0,
    val sex: Int = 0,
    val sign: String? = null,
    val city: String? = null,
    val isVip: Boolean = false,
    val isOnline: Boolean = false,
    val isRealPortrait: Boolean = false,
    val isRealName: Boolean = false,
)
