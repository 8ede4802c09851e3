/*
 * Connects app message infos to the IM SDK's message manager. Each call unwraps the SDK message
 * held in the info and turns the SDK callback into a plain result.
 */
package message

import com.gallarex.say.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

/**
 * Deleting and revoking chat messages through the IM SDK (conversion is app.im.MessageConverter).
 */
object MessageHelper {

    /** Deletes the messages from this user's history; result(true) on success. */
    fun deleteMessages(messageList: List<ImMessageInfo>, result: (Boolean) -> Unit) {
        // Infos with no SDK message are skipped. If none is left, success is reported without
        // calling the SDK.
        val messages = messageList.mapNotNull { it.timMessage }
        if (messages.isEmpty()) return result(true)
        V2TIMManager.getMessageManager().deleteMessages(messages, object : V2TIMCallback {
            override fun onSuccess() = result(true)
            override fun onError(code: Int, desc: String?) = result(false)
        })
    }

    /** Revokes one's own message; on success the info takes the revoked status before action runs. */
    fun revokeMessage(message: ImMessageInfo, action: () -> Unit, failure: (Int) -> Unit) {
        // With no SDK message, failure gets -1 and nothing is sent.
        val timMessage = message.timMessage ?: return failure(-1)
        V2TIMManager.getMessageManager().revokeMessage(timMessage, object : V2TIMCallback {
            override fun onSuccess() {
                // Copies the SDK message's status into the info before action runs, so the caller
                // can show the message as revoked.
                message.status = timMessage.status
                action()
            }

            override fun onError(code: Int, desc: String?) = failure(code)
        })
    }
}
