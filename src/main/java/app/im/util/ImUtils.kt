/*
 * Removes the matching messages from the caller's own list in place.
 */
package app.im.util

import com.gallarex.say.common.net.entity.ImMessageInfo

object ImUtils {
    /** Removes from messages every message the predicate matches. */
    fun filterMessages(messages: MutableList<ImMessageInfo>, predicate: (ImMessageInfo) -> Boolean) {
        messages.removeAll(predicate)
    }
}
