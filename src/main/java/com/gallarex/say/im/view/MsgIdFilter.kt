package com.gallarex.say.im.view

import com.gallarex.say.common.net.entity.ImMessageInfo

internal class MsgIdFilter(
    private val ids: List<String>,
) : (ImMessageInfo) -> Boolean {
    override fun invoke(it: ImMessageInfo): Boolean {
        // A null msgID never matches ids, but msgType -1000 always matches.
        return ids.contains(it.timMessage?.msgID) || it.msgType == -1000
    }
}
