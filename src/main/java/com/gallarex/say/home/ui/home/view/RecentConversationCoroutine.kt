package com.gallarex.say.home.ui.home.view

internal fun RecentContactFragment.recentConversationCoroutine() {
    // Empty state is checked last, after the list holds fresh data.
    refreshConversations()
    adapter?.notifyDataSetChanged()
    refreshEmptyState()
}
