/*
 * Copies each SDK message field by field into an ImMessageInfo and keeps the raw message alongside
 * it. parse turns the three JSON payloads into beans without ever throwing, so a message with bad
 * JSON still becomes a row, only without that bean. The custom bean's type is then checked to
 * choose the view type.
 */
package app.im

import app.common.ApiProvider
import com.gallarex.say.common.net.entity.CloudCustomBean
import com.gallarex.say.common.net.entity.CustomBean
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.common.net.entity.LocalCustomBean
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * V2TIMMessage -> ImMessageInfo for the chat lists (app.converter.MessageConverter.convert,
 * util.MessageInfoConverter.toImMessageInfoList and message.MessageHelper.convert are this one).
 * msgType is the row's view type: the element type, or TYPE_CALL / TYPE_GIFT for those custom
 * messages.
 */
object MessageConverter {
    const val TYPE_TEXT = V2TIMMessage.V2TIM_ELEM_TYPE_TEXT
    const val TYPE_CUSTOM = V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM
    const val TYPE_IMAGE = V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE

    /** Custom type 6: a call record. */
    const val TYPE_CALL = 6

    /** Custom type 8: a gift. */
    const val TYPE_GIFT = 8

    fun toMessageInfo(msg: V2TIMMessage?): ImMessageInfo? {
        if (msg == null) return null
        val info = ImMessageInfo()
        info.id = msg.msgID
        info.userId = msg.userID
        info.isSelf = msg.isSelf
        info.msgTime = msg.timestamp
        info.status = msg.status
        info.timMessage = msg
        if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            // Only custom messages get a custom bean. Their payload bytes are read as UTF-8 text.
            info.customBean = parse(msg.customElem?.data?.let { String(it) }, CustomBean::class.java)
        }
        info.cloudCustomBean = parse(msg.cloudCustomData, CloudCustomBean::class.java)
        info.localCustomBean = parse(msg.localCustomData, LocalCustomBean::class.java)
        // Example: a custom message whose bean type is 6 gets TYPE_CALL. Bean type 3, or a message
        // that is not custom, keeps its SDK element type.
        info.msgType = when (info.customBean?.type) {
            TYPE_CALL -> TYPE_CALL
            TYPE_GIFT -> TYPE_GIFT
            else -> msg.elemType
        }
        return info
    }

    /**
     * A null list gives a new empty list that the caller may add to.
     */
    fun toMessageInfoList(list: List<V2TIMMessage>?): MutableList<ImMessageInfo> =
        list?.mapNotNull { toMessageInfo(it) }?.toMutableList() ?: mutableListOf()

    private fun <T> parse(json: String?, type: Class<T>): T? {
        // Null or empty input gives null, and so does JSON that Gson cannot read into the type.
        if (json.isNullOrEmpty()) return null
        return runCatching { ApiProvider.gson.fromJson(json, type) }.getOrNull()
    }
}
