/*
 * Feeds a notification screen with C2C messages from the Tencent IM SDK. An advanced message
 * listener is added in init and removed in onCleared; it posts each received message whose custom
 * payload has type 1 to newMessageLiveData. loadC2CMessage fetches a page of history relative to a
 * given message and posts it reversed to historyLiveData. The private loadHistoryMessage does the
 * same through a get-option, posting to messageListLiveData.
 */
package app.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.im.MessageConverter
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.common.util.AppToast
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections

class SystemNotificationViewModel : BaseViewModel() {
    /**
     * Default count for both history loaders.
     */
    val pageSize = PageConfig.PAGE_SIZE

    val messageListLiveData = MutableLiveData<List<ImMessageInfo>>()

    val historyLiveData = MutableLiveData<List<ImMessageInfo>>()

    /**
     * Holds one message at a time, and only type-1 custom messages are set here.
     */
    val newMessageLiveData = MutableLiveData<ImMessageInfo>()

    /**
     * 高级消息监听
     */
    private val advancedMsgListener: V2TIMAdvancedMsgListener by lazy {
        // Created on first access from init, so removeAdvancedMsgListener later receives the same
        // instance.
        object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage) {
                viewModelScope.launch(Dispatchers.IO) {
                    // Messages the converter returns null for are dropped silently.
                    val info = MessageConverter.toMessageInfo(msg) ?: return@launch
                    // The LiveData value setter must run on the main thread, hence the switch back
                    // from IO.
                    withContext(Dispatchers.Main) {
                        if (info.getCustomBean() != null) {
                            val customBean = info.getCustomBean()
                            if (customBean != null) {
                                if (customBean.getType() == 1) {
                                    newMessageLiveData.value = info
                                }
                            }
                        }
                    }
                }
            }

            override fun onRecvC2CReadReceipt(receiptList: List<V2TIMMessageReceipt>) {
            }

            override fun onRecvMessageRevoked(msgId: String) {
            }

            override fun onRecvMessageModified(msg: V2TIMMessage) {
            }
        }
    }

    init {

        addAdvancedMsgListener()
    }

    /**
     * Unregisters the listener added in init; otherwise the SDK would keep delivering messages to
     * a cleared view model.
     */
    override fun onCleared() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener)
        super.onCleared()
    }

    /**
     * lastInfo is the anchor message for paging, and null passes no anchor. On error, only a toast
     * with the SDK's description is shown.
     */
    fun loadC2CMessage(userId: String?, lastInfo: ImMessageInfo?, count: Int = pageSize) {
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, count, lastInfo?.getTimMessage(), object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onError(code: Int, desc: String) {
                AppToast.show(desc)
            }

            override fun onSuccess(msgs: List<V2TIMMessage>?) {
                viewModelScope.launch(Dispatchers.IO) {
                    val messageList = MessageConverter.toMessageInfoList(msgs)
                    // Reversed in place, so observers get the page in the opposite order from the
                    // SDK's list; an empty result is still posted.
                    messageList.reverse()
                    withContext(Dispatchers.Main) {
                        historyLiveData.value = messageList
                    }
                }
            }

        })
    }

    /**
     *未读数清零
     */
    fun markC2CMessageAsRead(userId: String) {
        // Both callbacks are empty, so neither success nor failure is reported to the caller.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userId, object : V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String) {
            }
        })
    }

    /*****
     * 拉取历史消息，支持分页逻辑。
     * @param lastMsg 最后一条消息
     */
    private fun loadHistoryMessage(userId: String?, lastMsg: ImMessageInfo?, fetchFromCloud: Boolean, count: Int = pageSize) {
        // fetchFromCloud chooses cloud or local storage; either way older messages are fetched,
        // and lastMsg stays unset when no anchor is given.
        val option = V2TIMMessageListGetOption().apply {
            this.count = count
            getType =
                if (fetchFromCloud) V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG else V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG
            if (lastMsg != null) {
                this.lastMsg = lastMsg.getTimMessage()
            }
            userID = userId
        }

        V2TIMManager.getMessageManager().getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(msgs: List<V2TIMMessage>?) {
                val messageList = MessageConverter.toMessageInfoList(msgs)
                Collections.reverse(messageList)
                // postValue is used because it may be called from any thread, unlike the value
                // setter used elsewhere.
                messageListLiveData.postValue(messageList)
            }

            override fun onError(code: Int, desc: String) {
                AppToast.show(desc)
            }
        })

    }

    /**
     * The first access here creates the lazy listener.
     */
    private fun addAdvancedMsgListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener)
    }
}
