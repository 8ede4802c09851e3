/*
 * Converts a page of history messages into display items and filters custom types and expired
 * entries. When auto-fate is on and the first item has autofate 1, it prepends a countdown
 * placeholder. It then reverses the list and sets the list, and the positive remaining time, on
 * the main thread, swallowing exceptions.
 */
package app.chat.vm

import app.common.TimeFormatter
import app.config.FateConfig
import app.im.MessageConverter
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MessageViewModel.historyMessageLoadCoroutine(messages: List<V2TIMMessage>?, userId: String) {
    try {
        if (null != messages) {
            mode = messages.size
        }
        val list = MessageConverter.toMessageInfoList(messages)
        list.removeAll(CustomMessageFilter)
        cleanExpiredMessages(list)
        var timeText = 0L
        if (FateConfig.isAutoFateEnabled() && list.isNotEmpty()) {
            val message = list.first()
            if (message.cloudCustomBean?.autofate == 1) {
                val nowSeconds = System.currentTimeMillis() / 1000L
                // For example, msgTime 1000, fateMsgExpireSeconds 600 and a current time of 1300
                // leave 300 seconds; a value of zero or less adds no placeholder.
                val delSecond = message.msgTime + fateMsgExpireSeconds - nowSeconds
                timeText = delSecond
                if (delSecond > 0) {
                    // Placeholder message showing the remaining time before the fate messages are deleted
                    val format = TimeFormatter.formatSeconds((delSecond - 1).toInt())
                    val fateMessageInfo = ImMessageInfo()
                    fateMessageInfo.msgTime = System.currentTimeMillis() / 1000L
                    fateMessageInfo.msgType = -1000
                    fateMessageInfo.userId  = userId
                    fateMessageInfo.extra = format
                    // Index 0 here becomes the last position after the reverse below.
                    list.add(0, fateMessageInfo)
                }
            }
        }
        list.reverse()

        withContext(Dispatchers.Main) {
            // Zero or negative values leave timeLiveData unchanged.
            if (timeText > 0) {
                timeLiveData.value = timeText
            }
            messageListLiveData.value = list
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
