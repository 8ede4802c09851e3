/*
 * Redraws every row if an adapter is set; the empty view is left untouched.
 */
package com.gallarex.say.home.ui.home.view

fun RecentContactFragment.refreshAdapterAfterPin() {
    listAdapter?.notifyDataSetChanged()
}
