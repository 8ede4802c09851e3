/*
 * Converts a batch of one-to-one chat messages into display items and drops filtered custom types
 * and expired entries. It then reverses the list and publishes it on the main thread, printing and
 * swallowing any exception.
 */
package app.chat.vm

import app.im.MessageConverter
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MessageViewModel.c2cMessageLoadCoroutine(messages: List<V2TIMMessage>?) {
    try {
        if (null != messages) {
            // Only a non-null batch clears isActive and records its size.
            isActive = false
            pendingCount = messages.size
        }
        val list = MessageConverter.toMessageInfoList(messages)
        list.removeAll(CustomMessageFilter)
        cleanExpiredMessages(list, true)
        // Reversed after cleanExpiredMessages, so that call sees converter order.
        list.reverse()

        withContext(Dispatchers.Main) {
            conversationListLiveData.value = list
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
