/*
 * Selector that is true only for the system-notification conversation, so in ascending order that
 * conversation sorts last.
 */
package com.gallarex.say.home.ui.home.view

import com.gallarex.say.common.net.entity.ImRecentConversation

internal val userId1001Sorter: (ImRecentConversation) -> Comparable<*>? get() = { it.userId == RecentContactFragment.SYSTEM_NOTIFICATION_UID }
