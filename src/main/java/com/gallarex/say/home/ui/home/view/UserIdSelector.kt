/*
 * Selector that returns a conversation's user id for use as its sort key.
 */
package com.gallarex.say.home.ui.home.view

import com.gallarex.say.common.net.entity.ImRecentConversation

internal val userIdSelector: (ImRecentConversation) -> Comparable<*>? get() = { it.userId }
