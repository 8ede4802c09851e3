/*
 * Selector that is true for conversations with unread messages; false sorts before true.
 */
package com.gallarex.say.home.ui.home.view

import com.gallarex.say.common.net.entity.ImRecentConversation

internal val unreadCountPositiveSelector: (ImRecentConversation) -> Comparable<*>? get() = { it.unreadCount > 0 }
