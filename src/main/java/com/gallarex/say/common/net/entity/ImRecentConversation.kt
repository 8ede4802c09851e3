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
    /** The last message's text (or its kind), and whether this user sent it. */
    val lastMessage: String? = null,
    val lastIsSelf: Boolean = false,
    var customBean: CustomBean? = null,
    var cloudCustomBean: CloudCustomBean? = null,
)
