/*
 * Creates a text message through the IM SDK and converts it into the app's own message type.
 */
package app.chat.parse

import app.im.MessageConverter
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMManager

/**
 * Turns what the user typed (or the word tapped) into a chat message ready to send.
 */
object ImMessageParser {
    fun parse(text: String): ImMessageInfo {
        val message = V2TIMManager.getMessageManager().createTextMessage(text)
        // The !! throws if the converter returns null, so callers get either a message or an
        // exception.
        return MessageConverter.toMessageInfo(message)!!
    }
}
