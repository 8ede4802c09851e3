/*
 * Loads one-to-one chat history from the Tencent IM SDK and chat metadata from a repository, and
 * publishes the results as LiveData. Both history loaders convert SDK messages to ImMessageInfo on
 * the IO dispatcher, drop messages that were not sent successfully and some custom types, reverse
 * the list, and publish it on the main thread. fetchChatInfo caches a successful response in
 * UserManager before publishing it through chatInfo and the "IM_GET_CHAT_INFO" event bus channel.
 */
package app.chat.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.ImChatResponse
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import im.entity.ImRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.user.UserManager
import unnamed.ApiLiveData
import app.im.MessageConverter

class MessageReportViewModel : BaseViewModel() {
    /**
     * Set by loadC2CHistory to the size of the raw batch, counted before filtering.
     */
    var msgCount = 0
    /**
     * Set by loadHistory to the raw batch size, so messages that the filter later removes are
     * still counted.
     */
    var unreadCount = 0
    val pageSize = 100
    /**
     * loadC2CHistory sets this to false on any non-null result, whatever its size, and nothing
     * here sets it back to true.
     */
    var hasMore = true

    private val chatRepo: ImRepository by lazy { ImRepository() }

    val chatInfo = ApiLiveData<ImChatResponse>()
    val c2cMessages = MutableLiveData<List<ImMessageInfo>>()
    val historyMessages = MutableLiveData<List<ImMessageInfo>>()

    /**
     * 历史消息
     */
    fun loadC2CHistory(userId: String?, info: ImMessageInfo?, count: Int = pageSize) {
        // When info is null, a null anchor message is passed to the SDK.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(
            userId,
            count,
            info?.timMessage,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(message: List<V2TIMMessage>?) {
                    // Conversion and filtering run on IO, and the result is set on Main through
                    // withContext, because LiveData.value must be assigned on the main thread.
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            if (message != null) {
                                hasMore = false
                                msgCount = message.size
                            }
                            val infos = MessageConverter.toMessageInfoList(message)
                            // A message is kept only if it was sent successfully and is not of
                            // custom type 1, 2, 10, 13, 14 or 5000, nor type 3 or 6 with subtype
                            // 1. A message without customBean has a null type, so it is kept if it
                            // was sent. For example, type 3 with subtype 2 is kept, and type 6
                            // with subtype 1 is removed.
                            infos.removeAll {
                                val type = it.customBean?.type
                                val subtype = it.customBean?.subtype
                                if (it.timMessage?.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC
                                    && type != 1 && type != 2
                                    && !((type == 3 || type == 6) && subtype == 1)
                                    && type != 10 && type != 14 && type != 13 && type != 5000
                                ) {
                                    return@removeAll false
                                }
                                true
                            }
                            // Reverses the order the SDK returned, after filtering.
                            infos.reverse()
                            withContext(Dispatchers.Main) {
                                historyMessages.value = infos
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // On failure only a toast is shown, and historyMessages is not updated.
                override fun onError(code: Int, desc: String) {
                    AppToast.show(desc)
                }
            })
    }

    fun loadHistory(userId: String?, info: ImMessageInfo?, fromStart: Boolean, count: Int = pageSize) {
        val opt = V2TIMMessageListGetOption()
        opt.count = count
        // fromStart chooses whether to fetch cloud messages older or newer than lastMsg.
        if (fromStart) {
            opt.getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG
        } else {
            opt.getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_NEWER_MSG
        }
        // Without info no lastMsg is set, so the SDK query has no anchor.
        if (info != null) {
            opt.lastMsg = info.timMessage
        }
        opt.setUserID(userId)
        V2TIMManager.getMessageManager().getHistoryMessageList(
            opt,
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(message: List<V2TIMMessage>?) {
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            if (message != null) {
                                unreadCount = message.size
                            }
                            val infos = MessageConverter.toMessageInfoList(message)
                            //过滤未发送成功及部分自定义类型的消息
                            infos.removeAll {
                                val type = it.customBean?.getType()
                                val subtype = it.customBean?.getSubtype()
                                if (it.timMessage?.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC
                                    && type != 1
                                    && type != 2
                                    && !((type == 3 || type == 6) && subtype == 1)
                                    && type != 10
                                ) {
                                    return@removeAll false
                                }
                                true
                            }
                            infos.reverse()
                            withContext(Dispatchers.Main) {
                                c2cMessages.value = infos
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // On failure only a toast is shown, and c2cMessages is not updated.
                override fun onError(code: Int, desc: String) {
                    AppToast.show(desc)
                }
            })
    }

    /**
     * im聊天相关信息获取
     */
    fun fetchChatInfo(targetUid: String) {
        // The second lambda receives the result of the repository call.
        launchWithLoading({ chatRepo.getChatInfo(targetUid) }, { chatResponse ->
            if (chatResponse.isSuccess) {
                UserManager.getInstance().setImChatResponse(chatResponse.data)
            }
            // chatInfo and the event are posted whether or not isSuccess is true, so observers
            // must check success themselves.
            chatInfo.value = chatResponse
            LiveEventBus.get<ImChatResponse?>("IM_GET_CHAT_INFO").post(chatResponse.data)
        })
    }
}
