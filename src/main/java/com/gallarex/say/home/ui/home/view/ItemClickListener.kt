package com.gallarex.say.home.ui.home.view

import adapter.BindingAdapter
import com.gallarex.say.common.net.entity.ImRecentConversation
import kotlin.jvm.functions.Function2

/**
 * The position is ignored; the clicked conversation is taken from the holder.
 */
class ItemClickListener(private val f: RecentContactFragment) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val conv = holder.getItem() as ImRecentConversation
        f.onConversationClick(conv)
    }
}
