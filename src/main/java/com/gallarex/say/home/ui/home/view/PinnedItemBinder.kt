/*
 * Binds a pinned-conversation row: gets the row's view binding, then sets the unread badge, online
 * dot, avatar and name from the conversation and the fragment's online-user map.
 */
package com.gallarex.say.home.ui.home.view

import com.drake.brv.BindingAdapter
import android.view.View
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.ImRecentConversation
import databinding.ItemImPinnedBinding
import app.common.ResourceUtils

class PinnedItemBinder(private val fragment: RecentContactFragment) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val conv = holder.getModel<ImRecentConversation>()
        // Built only when the holder has no binding yet; later binds of that holder reuse it.
        val vb = holder.viewBinding as ItemImPinnedBinding?
            ?: run {
                // Create the binding through its static bind method and cache it on the holder
                val inflate = ItemImPinnedBinding::class.java
                    .getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as ItemImPinnedBinding
                holder.viewBinding = inflate
                inflate
            }
        // Indexed by the conversation's userId below.
        val onlineUsers = fragment.viewModel.onlineUsers()

        if (conv.unreadCount > 0) {
            vb.tvUnread.visibility = View.VISIBLE
        } else {
            vb.tvUnread.visibility = View.GONE
        }
        // Set even when hidden: a count of 0 writes "0" to a GONE badge.
        vb.tvUnread.text = conv.unreadCount.toString()
        val onlineData = onlineUsers[conv.userId]
        // No entry, or isOnline() other than 1, hides the online dot.
        if (onlineData != null && onlineData.isOnline() == 1) {
            vb.tvOnline.visibility = View.VISIBLE
        } else {
            vb.tvOnline.visibility = View.GONE
        }
        vb.ivPinnedHead.loadImage(conv.faceUrl, ResourceUtils.dp(28))

        // Resolve display name: prefer the remark from the online data, else the show name
        val remark = onlineUsers[conv.userId]?.remark

        // A null or empty remark falls back to showName.
        vb.tvName.text = when {
            remark.isNullOrEmpty() -> conv.showName
            else -> onlineUsers[conv.userId]?.remark
        }
    }
}
