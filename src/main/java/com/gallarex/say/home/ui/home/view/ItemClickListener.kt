package com.gallarex.say.home.ui.home.view

import com.drake.brv.BindingAdapter
import com.gallarex.say.common.net.entity.ImRecentConversation

/**
 * The clicked view id is ignored; the clicked conversation is taken from the holder.
 */
class ItemClickListener(private val fragment: RecentContactFragment) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        val conv = holder.getModel<ImRecentConversation>()
        fragment.onConversationClick(conv)
    }
}
