/*
 * Matches a message whose message ID is in ids, or any message whose msgType is -1000 regardless
 * of its ID.
 */
package com.gallarex.say.im.view

import com.gallarex.say.common.net.entity.ImMessageInfo

internal class MsgIdFilter(
    private val ids: List<String>,
) : (ImMessageInfo) -> Boolean {
    override fun invoke(message: ImMessageInfo): Boolean {
        return ids.contains(message.timMessage?.msgID) || message.msgType == -1000
    }
}
