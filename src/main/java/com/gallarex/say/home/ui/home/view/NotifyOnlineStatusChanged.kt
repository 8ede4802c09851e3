/*
 * Redraws the conversation rows after online states change, through both the stored adapter and
 * the one set on the list.
 */
package com.gallarex.say.home.ui.home.view

internal fun RecentContactFragment.notifyOnlineStatusChanged() {
    // Any exception thrown while notifying is caught and silently dropped.
    runCatching {
        adapter?.notifyDataSetChanged()
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
