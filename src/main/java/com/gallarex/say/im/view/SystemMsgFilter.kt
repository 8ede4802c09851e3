package com.gallarex.say.im.view

import com.gallarex.say.common.net.entity.ImMessageInfo

internal object SystemMsgFilter : (ImMessageInfo) -> Boolean {
    override fun invoke(it1: ImMessageInfo): Boolean {
        // Matches only msgType -1000, the type that MsgIdFilter always keeps.
        return it1.msgType == -1000
    }
}
