package com.gallarex.say.common.net.entity

/**
 * The cached pinned conversations.
 */
data class IMPinnedListData(
    val list: MutableList<ImRecentConversation> = mutableListOf(),
)
