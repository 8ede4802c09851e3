/*
 * Reads chat messages by position, where getItem may return null, and refreshes a single position.
 */
package app.chat

import com.gallarex.say.common.net.entity.ImMessageInfo

interface MessageList {
    fun getItem(position: Int): ImMessageInfo?
    fun notifyItemChanged(position: Int)
}
