/*
 * Loads the rows again from the view model and redraws the main list, leaving the empty view as it
 * is.
 */
package com.gallarex.say.home.ui.home.view

/**
 * Data is refreshed before notifying, so the adapter rebinds updated rows.
 */
internal fun RecentContactFragment.refreshAndNotify() {
    refreshConversations()
    adapter?.notifyDataSetChanged()
}
