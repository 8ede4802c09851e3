/*
 * Keeps the picked messages in a map keyed by message ID. Picking one twice therefore neither
 * duplicates it nor moves it, and iteration follows first-pick order. Select-all pages through the
 * chat history and picks each successfully sent message. The report later reads msgList and
 * formats it with getChatLog. Every map access locks on the map, while isSelectAll is a plain flag
 * that is read between pages.
 */
package app.user

import android.content.Context
import app.common.TimeFormatter
import com.hefeizhigang.banai.R
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * The chat messages picked as evidence for a report (MessageReportActivity and its fragment), read
 * by the report when it is sent. One instance: instance, accessor.chatRepo() and get() are the same.
 */
class IMHistoryRepository private constructor() {
    private val picked = LinkedHashMap<String, V2TIMMessage>()

    /** Select-all is on: rows loaded from now on come picked. */
    var isSelectAll = false

    /** The picked messages, in picking order. */
    val msgList: List<V2TIMMessage> get() = synchronized(picked) { picked.values.toList() }

    fun isChecked(id: String?): Boolean = synchronized(picked) { id != null && picked.containsKey(id) }

    fun defaultChecked(): Boolean = isSelectAll

    fun maxCount(): Int = MAX_COUNT

    /**
     * Example: 50 picked is within the limit and 51 is over. Picking itself is never capped, so
     * callers check this.
     */
    fun isOverLimit(): Boolean = synchronized(picked) { picked.size > MAX_COUNT }

    fun isNoneSelected(): Boolean = synchronized(picked) { picked.isEmpty() }

    /** Picks the message, then runs done. */
    fun toggleCheck(message: V2TIMMessage?, done: () -> Unit) {
        // A null message picks nothing, but done still runs.
        message?.let { synchronized(picked) { picked[it.msgID] = it } }
        done()
    }

    /** Drops one message; select-all no longer holds. */
    fun uncheck(id: String?) {
        // A null id removes nothing, though select-all is still turned off.
        synchronized(picked) { picked.remove(id) }
        isSelectAll = false
    }

    fun clearSelection() {
        synchronized(picked) { picked.clear() }
        isSelectAll = false
    }

    /**
     * Select-all: picks every sent message of the chat with uid, page by page from the newest, then
     * runs done (also after a failed page). Turning select-all off stops the paging.
     */
    fun observeSelection(uid: String, done: () -> Unit) = pickPage(uid, null, done)

    private fun pickPage(uid: String, last: V2TIMMessage?, done: () -> Unit) {
        // A null last starts from the newest message. Each following page is anchored at the
        // oldest message of the page before it.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(uid, PAGE_SIZE, last,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(list: List<V2TIMMessage>?) {
                    val page = list.orEmpty()
                    synchronized(picked) {
                        // Messages that are still sending, or that failed, are skipped.
                        page.filter { it.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC }.forEach { picked[it.msgID] = it }
                    }
                    // Example: 230 messages arrive as pages of 100, 100 and 30, and done runs
                    // after the short third page. A final page of exactly 100 always triggers one
                    // more request.
                    if (isSelectAll && page.size == PAGE_SIZE) pickPage(uid, page.last(), done) else done()
                }

                // On error done runs, and the messages picked so far stay picked.
                override fun onError(code: Int, desc: String?) = done()
            })
    }

    /** The report's chat log: one line per message, oldest first, with its time, sender and content. */
    fun getChatLog(context: Context, messages: List<V2TIMMessage>): String =
        messages.sortedBy { it.timestamp }.joinToString("\n") { message ->
            val who = context.getString(if (message.isSelf) R.string.im_report_me else R.string.im_report_peer)
            // The first element present wins: text, then the first image's URL, then the custom
            // description. The image and custom cases fall back to a string resource.
            val content = when {
                message.textElem != null -> message.textElem.text
                message.imageElem != null -> message.imageElem.imageList.firstOrNull()?.url ?: context.getString(R.string.im_image_text)
                message.customElem != null -> message.customElem.description ?: context.getString(R.string.im_default_text)
                else -> context.getString(R.string.im_default_text)
            }
            "${TimeFormatter.format(message.timestamp)} $who: $content"
        }

    companion object {
        /**
         * Read only by maxCount and isOverLimit.
         */
        private const val MAX_COUNT = 50
        private const val PAGE_SIZE = 100

        val instance: IMHistoryRepository by lazy { IMHistoryRepository() }

        /** The selection as the picker reaches it: accessor.chatRepo(). */
        val accessor: Companion get() = this

        fun chatRepo(): IMHistoryRepository = instance

        fun get(): IMHistoryRepository = instance
    }
}
