/*
 * An extension on MessageFragment that reports an incoming message to the adapter as one range
 * update, and does nothing when the adapter is null.
 */
package com.gallarex.say.im.view

/**
 * 收到新消息时通知适配器刷新
 */
fun MessageFragment.handleMessageIncome() {
    adapter?.onRangeChanged(4, 1)
}
