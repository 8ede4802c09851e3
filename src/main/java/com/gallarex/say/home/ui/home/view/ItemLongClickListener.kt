/*
 * Forwards a long press on a row to the fragment, with the row's bound conversation and its item
 * view as anchor; viewId is not used.
 */
package com.gallarex.say.home.ui.home.view

import com.drake.brv.BindingAdapter
import com.gallarex.say.common.net.entity.ImRecentConversation

class ItemLongClickListener(private val fragment: RecentContactFragment) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val conv = holder.getModel<ImRecentConversation>()
        val anchor = holder.itemView
        fragment.onConversationLongClick(conv, anchor)
    }
}
