/*
 * Request body that holds a list of recent conversations, empty when none is given.
 */
package com.gallarex.say.common.net.entity

data class PinnedConversationRequest(
    val userList: List<ImRecentConversation> = emptyList()
)
