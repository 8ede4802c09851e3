/*
 * Matches only messages whose msgType equals -1000, ignoring every other field.
 */
package com.gallarex.say.im.view

import com.gallarex.say.common.net.entity.ImMessageInfo

internal object SystemMsgFilter : (ImMessageInfo) -> Boolean {
    override fun invoke(message: ImMessageInfo): Boolean {
        return message.msgType == -1000
    }
}
