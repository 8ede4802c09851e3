package com.gallarex.say.home.ui.home.view

import adapter.BindingAdapter
import com.gallarex.say.common.net.entity.ImRecentConversation
import kotlin.jvm.functions.Function2

/**
 * Passes the row view as the anchor, so the long-click handler can place its UI next to it.
 */
class ItemLongClickListener(private val f: RecentContactFragment) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val conv = holder.getItem() as ImRecentConversation
        val anchor = holder.itemView
        f.onConversationLongClick(conv, anchor)
    }
}
