/*
 * Predicate used with removeAll: it marks messages of type 3 or 6 with subtype 1, and of types 1,
 * 13, 14 or 5000 for any subtype; messages without customBean are kept.
 */
package app.chat.vm

import com.gallarex.say.common.net.entity.ImMessageInfo

object CustomMessageFilter: (ImMessageInfo) -> Boolean
{
    override fun invoke(message: ImMessageInfo): Boolean
    {
        return message.customBean?.type == 3 && message.customBean?.subtype == 1 ||
                message.customBean?.type == 6 && message.customBean?.subtype == 1 ||
                message.customBean?.type == 1 || message.customBean?.type == 13 ||
                message.customBean?.type == 14|| message.customBean?.type == 5000
    }
}
