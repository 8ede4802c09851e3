package app.chat.vm

import app.converter.MessageConverter
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MessageViewModel.c2cMessageLoadCoroutine(messages: List<V2TIMMessage>?) {
    try {
        if (null != messages) {
            // pendingCount is set only for non-null input; a null list leaves the previous state.
            active  = false
            pendingCount = messages.size
        }
        // The cast relies on convert returning a mutable list, since removeAll needs one.
        val list = MessageConverter.convert(messages) as MutableList<ImMessageInfo>
        list.removeAll(C2cMessageFilter)
        insertMessages(list, true)
        // Reversed after insertMessages, so that call sees converter order.
        list.reverse()

        withContext(Dispatchers.Main) {
            conversationListLiveData.value = list
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
