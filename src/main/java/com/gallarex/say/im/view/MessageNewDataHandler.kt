package com.gallarex.say.im.view

import android.view.ViewGroup
import app.common.GiftHelper
import app.config.FateConfig
import app.im.util.ImUtils
import com.gallarex.say.common.net.entity.ImMessageInfo

/**
 * 新消息处理逻辑
 * - 滚动到底部、更新列表等
 */
fun MessageFragment.handleNewMessageData(
    isShowBottom: Boolean,
    oldSize: Int,
    isReachBottom: Boolean,
    it: ImMessageInfo
) {
    // With the bottom shown, the new row is inserted and the list scrolled down so it is
    // visible.
    if (isShowBottom) {
        adapter?.onRangeChanged(2, 1)
        scrollToBottom()
    } else {
        if (isReachBottom) {
            adapter?.onRangeChanged(2, 1)
        } else {
            // Away from the bottom the row is inserted without scrolling, so reading back stays
            // put. Unread messages are filtered and cleared only when the feature is enabled and
            // greeting is allowed.
            adapter?.let { it.notifyItemInserted(oldSize + it.headerCount) }
            if (FateConfig.isAutoFateEnabled() && canSendGreeting) {
                ImUtils.filterMessages(unreadMessages, SystemMsgFilter)
                clearUnread()
                adapter?.onRangeChanged(4, 1)
            }
        }
    }
    // Runs on every path. Nothing is marked read without a user id.
    imBean?.userId?.let { viewModel.markC2CMessageAsRead(it) }
    it.customBean?.let { customBean ->
        if (customBean.type == 5) {
            // An empty svga value is skipped, so no animation plays.
            customBean.svga?.let { svga ->
                if (svga.isNotEmpty()) {
                    showSvga(customBean.svga, customBean.svgaLevel)
                }
            }
        }
    }

    it.customBean?.let { customBean ->
        if (customBean.type == 8){
            customBean.image?.let { image ->
                (activity?.findViewById<ViewGroup>(android.R.id.content))?.let { container ->
                    GiftHelper.showImageAnimation(container, image, false)
                }
            }
        }
    }

}
