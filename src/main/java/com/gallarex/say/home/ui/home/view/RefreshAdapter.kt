/*
 * Shows the current conversationList on screen without loading it again from the view model.
 */
package com.gallarex.say.home.ui.home.view

/** Refresh adapter to push updated data to UI. */

fun RecentContactFragment.refreshAdapter() {
    // Update the empty view first, then redraw every row; with no adapter the redraw is skipped.
    updateEmptyView()
    listAdapter?.notifyDataSetChanged()
}
