package com.gallarex.say.common.net.entity

/**
 * One conversation of the message list (also the items of the pinned list endpoints). The custom
 * beans are local only and are cleared before the list is cached.
 */
data class ImRecentConversation(
    val userId: String = "",
    val showName: String? = null,
    val faceUrl: String? = null,
    val unreadCount: Int = 0,
    val timestamp: Long = 0,
    var customBean: CustomBean? = null,
    var cloudCustomBean: CloudCustomBean? = null,
)
