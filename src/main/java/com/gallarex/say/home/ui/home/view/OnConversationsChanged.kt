/*
 * Reacts to each conversationsChanged signal by refilling the rows and redrawing them.
 */
package com.gallarex.say.home.ui.home.view

internal fun RecentContactFragment.onConversationsChanged() {
    // Empty state is checked last, after the list holds fresh data.
    refreshConversations()
    adapter?.notifyDataSetChanged()
    refreshEmptyState()
}
