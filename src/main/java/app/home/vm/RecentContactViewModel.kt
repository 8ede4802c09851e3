/*
 * Builds the messages tab's rows from three sources. loadConversations reads the IM SDK's list and
 * refreshConversations rebuilds all from it, while later SDK changes arrive through
 * conversationChangedJob and are merged by userId. Every rebuild then matches the pinned rows to
 * it, hands a copy to UserManager and asks for the peers' online state. loadPinned and setPinned
 * keep pinned in step with the server's list. all and pinned are synchronized lists that refreshes
 * change on IO, and conversationsChanged is the one signal that any of the three collections
 * changed.
 */
package app.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.base.BaseRepository
import app.common.ApiProvider
import app.log.DebugLog
import app.user.UserManager
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.net.entity.CloudCustomBean
import com.gallarex.say.common.net.entity.ImRecentConversation
import com.gallarex.say.common.net.entity.PinnedConversationRequest
import com.gallarex.say.common.net.entity.UserOnlineBean
import com.gallarex.say.home.ui.home.view.SortByTimestamp
import com.gallarex.say.home.ui.home.view.SortByUserIdIs1001
import com.gallarex.say.home.ui.home.view.SortByUserIdIs1800
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Collections

/**
 * The recent conversations of the messages tab, from the IM SDK (and its changes through
 * ConversationListener), the pinned ones (the app server's pinned list) and whether the peers are
 * online (POST /user/onlineUserStatus). conversationsChanged fires after each change.
 */
class RecentContactViewModel : BaseViewModel() {

    /**
     * The getters hand out this same list, so callers see later refreshes, and by the
     * synchronizedList rules they must lock it while iterating.
     */
    private val all: MutableList<ImRecentConversation> = Collections.synchronizedList(mutableListOf())
    private val pinned: MutableList<ImRecentConversation> = Collections.synchronizedList(mutableListOf())
    /**
     * Keyed by userId. Entries are only added or overwritten, never removed, so a peer that drops
     * out of all keeps its last known state here.
     */
    private val online = HashMap<String, UserOnlineBean>()
    /**
     * Holds this view model so that SDK changes reach refreshConversations. start registers it and
     * onCleared removes it.
     */
    private val listener = ConversationListener(this)
    private val repository = BaseRepository()

    val conversationsChanged = MutableLiveData<Unit>()

    fun allConversations(): MutableList<ImRecentConversation> = all

    fun pinnedConversations(): MutableList<ImRecentConversation> = pinned

    fun onlineUsers(): Map<String, UserOnlineBean> = online

    /**
     * Registers for changes first and then loads the list. onCleared undoes the registration.
     */
    fun start() {
        V2TIMManager.getConversationManager().addConversationListener(listener)
        loadConversations()
    }

    fun loadConversations() {
        // Asks for one page of at most 100 conversations, starting from sequence 0. No further
        // page is requested, so at most those 100 rows appear.
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult?) {
                // The rebuild runs on IO while loadPinned starts at once. Both end in syncPinned,
                // so whichever finishes last leaves the pinned rows matched to the current list.
                viewModelScope.launch(Dispatchers.IO) { refreshConversations(result?.conversationList, true) }
                loadPinned()
            }

            override fun onError(code: Int, desc: String?) {
                // On failure the list stays as it was and no retry is made.
                DebugLog.e("IM Status", "getConversationList $code $desc")
            }
        })
    }

    /** Puts the conversations in (in place of all when [replace]): official accounts first, then the newest. */
    fun refreshConversations(list: List<V2TIMConversation?>?, replace: Boolean) {
        // Null entries are dropped. A null list with replace set leaves all empty.
        val items = list.orEmpty().filterNotNull().map { it.toRecent() }
        synchronized(all) {
            if (replace) all.clear()
            for (item in items) {
                // Removes any older row of the same user, so each userId appears once. If the
                // input holds two rows for one user, the later one wins.
                all.removeAll { it.userId == item.userId }
                all.add(item)
            }
            // Sorts ascending by the three keys in turn and then reverses, so the largest keys
            // come first. When the first two keys are equal, a row with timestamp 300 comes before
            // one with 200.
            all.sortWith(compareBy(SortByUserIdIs1800, SortByUserIdIs1001, SortByTimestamp))
            all.reverse()
        }
        // UserManager gets a copy, so its list does not follow later changes to all.
        UserManager.getInstance().replaceRecentConversations(all.toList())
        syncPinned()
        // postValue is used because this runs on IO when called from loadConversations.
        conversationsChanged.postValue(Unit)
        // Online state is requested after every refresh, listener changes included.
        viewModelScope.launch { loadOnline() }
    }

    fun loadPinned() {
        // Null data leaves everything unchanged. The callback sets conversationsChanged with
        // value, which LiveData allows only on the main thread.
        launch({ repository.request { ApiClient.chatCallApi.getPinnedList() } }, {
            it.data?.let { list ->
                UserManager.getInstance().updatePinnedConversations(list)
                synchronized(pinned) {
                    pinned.clear()
                    // pinned takes UserManager's list after it has been given the server's list,
                    // rather than the raw reply.
                    pinned.addAll(UserManager.getInstance().getPinnedConversations())
                }
                syncPinned()
                conversationsChanged.value = Unit
            }
        })
    }

    /** Pins the conversation (the server keeps the list), or unpins it. */
    fun setPinned(conversation: ImRecentConversation, pin: Boolean) {
        if (pin) {
            // The whole list goes to the server with the new row appended. distinctBy keeps the
            // first row per userId, so pinning a user who is already pinned sends the list
            // unchanged.
            val list = (pinned.toList() + conversation).distinctBy { it.userId }
            launch({ repository.request { ApiClient.chatCallApi.setPinned(PinnedConversationRequest(list)) } }, {
                // Local state changes only after the server accepts, and then only through a
                // reload.
                if (it.isSuccess()) loadPinned()
            })
        } else {
            launch({ repository.request { ApiClient.chatCallApi.cancelPinned(mapOf("userId" to conversation.userId)) } }, {
                if (it.isSuccess()) {
                    // Unpinning updates the local list directly, without a reload, and then gives
                    // UserManager the shortened list.
                    pinned.removeAll { c -> c.userId == conversation.userId }
                    UserManager.getInstance().updatePinnedConversations(pinned.toList())
                    conversationsChanged.value = Unit
                }
            })
        }
    }

    /**
     * Checks pinned by userId, whether or not the user is still in all.
     */
    fun isPinned(userId: String) = pinned.any { it.userId == userId }

    /** Pinned rows show the unread count and time of their conversation. */
    private fun syncPinned() {
        synchronized(pinned) {
            for (i in pinned.indices) {
                // A pinned row with no match in all keeps its old unread count and time.
                all.firstOrNull { it.userId == pinned[i].userId }?.let { pinned[i] = it }
            }
        }
    }

    private fun loadOnline() {
        val ids = all.map { it.userId }
        // With no conversations, no request is sent.
        if (ids.isEmpty()) return
        launch({ repository.request(showError = false) { ApiClient.userApi.getOnlineUserStatus(BaseRequest(uidList = ids)) } }, {
            // Only users present in the reply are updated. Others keep their earlier entry, or
            // have none.
            it.data?.list?.forEach { bean -> online[bean.userId] = bean }
            conversationsChanged.value = Unit
        })
    }

    override fun onCleared() {
        // Removes the listener added in start, so SDK changes stop reaching this view model.
        V2TIMManager.getConversationManager().removeConversationListener(listener)
        super.onCleared()
    }

    private fun V2TIMConversation.toRecent(): ImRecentConversation {
        // A conversation without a last message gets timestamp 0, the smallest time, so it sorts
        // after newer rows with the same first two keys.
        val message = lastMessage
        // A null userID becomes an empty userId, so all such conversations collapse into one row
        // in refreshConversations. Cloud data that is not valid JSON gives a null bean instead of
        // an error.
        return ImRecentConversation(
            userId = userID.orEmpty(),
            showName = showName,
            faceUrl = faceUrl,
            unreadCount = unreadCount,
            timestamp = message?.timestamp ?: 0,
            lastMessage = message?.summary(),
            lastIsSelf = message?.isSelf ?: false,
            cloudCustomBean = message?.cloudCustomData?.let { runCatching { ApiProvider.gson.fromJson(it, CloudCustomBean::class.java) }.getOrNull() },
        )
    }

    /**
     * Text gives its text and an image gives a fixed label. Any other type takes the custom
     * element's description, which is empty when the message has no custom element.
     */
    private fun V2TIMMessage.summary(): String = when (elemType) {
        V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> textElem?.text.orEmpty()
        V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> "[图片]"
        else -> customElem?.description.orEmpty()
    }
}

/** A change of some conversations: they are put in place of their old rows. */
fun conversationChangedJob(viewModel: RecentContactViewModel, conversationList: List<V2TIMConversation?>?) {
    // runCatching drops any failure of the refresh, so it never propagates to the listener that
    // called this.
    runCatching { viewModel.refreshConversations(conversationList, false) }
}
