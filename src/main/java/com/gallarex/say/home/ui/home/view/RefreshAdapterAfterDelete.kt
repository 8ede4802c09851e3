/*
 * Updates the empty view, then redraws every row if an adapter exists.
 */
package com.gallarex.say.home.ui.home.view

fun RecentContactFragment.refreshAdapterAfterDelete() {
    updateEmptyView()
    listAdapter?.notifyDataSetChanged()
}
