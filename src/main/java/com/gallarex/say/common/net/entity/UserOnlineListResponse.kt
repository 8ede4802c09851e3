package com.gallarex.say.common.net.entity

/**
 * POST /user/onlineUserStatus: whether each asked user is online, and the asker's remark for them.
 */
data class UserOnlineListResponse(
    val list: List<UserOnlineBean> = emptyList(),
)

data class UserOnlineBean(
    val userId: String = "",
    val online: Int = 0,
    val remark: String? = null,
) {
    /** 1 when the user is online. */
    fun isOnline(): Int = online
}
