/*
 * Sort-key selector that returns a conversation's timestamp; each access builds a new lambda.
 */
package com.gallarex.say.home.ui.home.view

import com.gallarex.say.common.net.entity.ImRecentConversation

internal val timestampSelector: (ImRecentConversation) -> Comparable<*>? get() = { it.timestamp }
