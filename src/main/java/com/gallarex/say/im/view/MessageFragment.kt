/*
 * Runs one chat screen: it reads the partner from its arguments, loads the chat info, common words
 * and the first history page through MessageViewModel, and renders the messages list through
 * MessageListAdapter. LiveData from the ViewModel drives every change to that list: a first page
 * replaces it, an older page goes in front, incoming and outgoing messages are appended or
 * redrawn. initialLoaded, hasMoreHistory and loadingOlder gate paging, while keyboardVisible and
 * panelVisible, set by the panel handlers, decide scrolling and unread tracking. initData depends
 * on initView having read imBean; without it initData returns at once.
 */
package com.gallarex.say.im.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.MessageActionListener
import app.chat.MessageChangeListener
import app.chat.adapter.MessageListAdapter
import app.chat.adapter.PhraseAdapter
import app.chat.adapter.WordAdapter
import app.chat.vm.MessageViewModel
import app.common.GiftHelper
import app.common.TimeFormatter
import app.im.MessageConverter
import app.res.AppRes.ResourceIds
import app.user.UserManager
import chatholder.ImageMessageHolder
import com.effective.android.panel.PanelSwitchHelper
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.net.entity.AudioVideoCallBean
import com.gallarex.say.common.net.entity.ImBean
import com.gallarex.say.common.net.entity.ImChatResponse
import com.gallarex.say.common.net.entity.ImDegreeInfo
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.common.net.entity.TTCallSourceType
import com.gallarex.say.im.databinding.FragmentMessageBinding
import com.hefeizhigang.banai.R
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The chat with one user (hosted by P2PMessageActivity; the partner comes as the ImBean argument
 * INFO_KEY): history pages, incoming messages, the input bar with the emoji/word panel, the common
 * words, intimacy, call entries. The im/view handlers do the work for its events.
 */
class MessageFragment : BaseFragment<FragmentMessageBinding>() {

    /**
     * The ViewModel's store owner is resolved lazily and once, on first access of viewModel; NONE
     * skips locking, so that first access must stay on a single thread.
     */
    private val ownerLazy: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE) { ViewModelOwnerProvider(FragmentProvider(this)).invoke() }

    /**
     * Store and factory read the same ownerLazy, so they resolve one owner between them.
     */
    val viewModel: MessageViewModel by createViewModelLazy(
        MessageViewModel::class,
        ViewModelStoreProvider(ownerLazy),
        ViewModelFactoryProvider(this, ownerLazy),
    )

    var imBean: ImBean? = null
    var chatInfo: ImChatResponse? = null
    var adapter: MessageListAdapter? = null
    var gridAdapter: WordAdapter? = null
    var baseListHeight = 0

    /** Messages that arrived while the list was scrolled up. */
    val unreadMessages = mutableListOf<ImMessageInfo>()

    /**
     * Passed to MessageListAdapter at construction and handed to the handlers by getMessageList;
     * every change here is followed by an adapter notification.
     */
    private val messages = mutableListOf<ImMessageInfo>()
    private var firstLoad = true
    /**
     * initialLoaded, hasMoreHistory and loadingOlder together gate loadOlder: no older page is
     * asked for before the first page arrives, after history has run out, or while a request is in
     * flight.
     */
    private var initialLoaded = false
    private var hasMoreHistory = true
    private var loadingOlder = false
    private var keyboardVisible = false
    private var panelVisible = false
    private var allowChat = true
    /**
     * Holds the running countdown so that a new countdown can cancel it first.
     */
    private var fateJob: Job? = null
    private var panelHelper: PanelSwitchHelper? = null

    val isPanelVisible: Boolean get() = panelVisible

    /** Greeting-style filtering applies only while the partner may be written to. */
    val canSendGreeting: Boolean get() = allowChat

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageBinding =
        FragmentMessageBinding.inflate(inflater, container, false)

    override fun initView() {
        // The partner comes as a Parcelable under ARG_INFO; when it is absent imBean stays null,
        // and initData, sending and calls all return early.
        imBean = arguments?.getParcelable(ARG_INFO)
        viewModel.currentUser = imBean
        binding.qinmiView.vm = viewModel
        adapter = MessageListAdapter(messages).also { it.listener = actionListener }
        binding.rvMsg.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMsg.adapter = adapter
        // Reaching the top of the list asks for an older page; loadOlder decides whether one is
        // actually fetched.
        binding.rvMsg.setOnLoadMoreListener { loadOlder() }
        gridAdapter = WordAdapter(requireContext(), resources.getStringArray(R.array.im_emojis).toList(), SendMessageHandler(this))
        initPanel()
    }

    /** The emoji/word panel under the input bar, switched by PanelSwitchHelper. */
    private fun initPanel() {
        val config = PanelConfig()
        binding.emojiPanel.triggerViewId = config.getContainerId()
        // The panel's height is fixed from PanelConfig before the helper is built, so it always
        // opens at that size.
        binding.emojiPanel.layoutParams = binding.emojiPanel.layoutParams.apply { height = config.getPanelHeight() }
        // The helper is built against the activity window and the fragment root; each click, focus
        // and panel event is passed to a handler holding this fragment.
        panelHelper = PanelSwitchHelper.Builder(requireActivity().window, binding.root)
            .addViewClickListener { onClickBefore(PanelClickListener(this@MessageFragment)) }
            .addEditTextFocusChangeListener { onFocusChange(ViewFocusListener(this@MessageFragment)) }
            .addPanelChangeListener {
                onKeyboard(SystemInputShownAction(this@MessageFragment))
                onNone(PanelHideAction(this@MessageFragment))
                onPanel(PanelOpenListener(this@MessageFragment))
                onPanelSizeChange(PanelStateChangeHandler)
            }
            .logTrack(false)
            .build()
    }

    override fun initListener() {
        binding.btnSend.setOnClickListener {
            // Blank or whitespace-only input is dropped; the trimmed text is sent and the field
            // cleared only when a partner id exists, so otherwise the typed text stays.
            val text = binding.etInput.text?.toString()?.trim().orEmpty()
            if (text.isNotEmpty() && imBean?.userId != null) {
                SendMessageHandler(this).invoke(text)
                binding.etInput.setText("")
            }
        }
        binding.ivAudioCall.setOnClickListener { requestCall(false) }
        binding.ivVideoCall.setOnClickListener { requestCall(true) }
        // The intimacy card is shown and then asked to load for the partner; with no partner id
        // the tap does nothing.
        binding.tvIntimacy.setOnClickListener {
            val uid = imBean?.userId ?: return@setOnClickListener
            binding.qinmiView.visibility = View.VISIBLE
            binding.qinmiView.loadRelation(uid)
        }
        // hideAction only hides the card; it stays in the layout and is loaded again on the next
        // intimacy tap.
        binding.qinmiView.hideAction = { binding.qinmiView.visibility = View.GONE }
    }

    override fun observeData() {
        viewModel.chatInfoLiveData.observeState(viewLifecycleOwner) {
            onSuccess(ChatResponseHandler(this@MessageFragment))
        }
        viewModel.commonWordsLiveData.observeState(viewLifecycleOwner) {
            onSuccess(DailyExpressionHandler(this@MessageFragment))
            onFailed(HttpErrorHandler(this@MessageFragment))
        }
        viewModel.topicLiveData.observe(viewLifecycleOwner) {
            initTopicView()
            viewModel.showTopicGuideDialog()
        }
        // The first page, newest last.
        viewModel.messageListLiveData.observe(viewLifecycleOwner) { list ->
            hasMoreHistory = viewModel.mode >= viewModel.defaultPageSize
            // The first page replaces the list entirely, so a repeated delivery does not duplicate
            // rows; setting initialLoaded afterwards is what unlocks paging.
            messages.clear()
            messages.addAll(list)
            initialLoaded = true
            showFirstPage()
            // Income keys are reported and the chat marked read only after the page is shown, and
            // marking needs a partner id.
            viewModel.reportIncomeKeys(messages)
            imBean?.userId?.let { viewModel.markC2CMessageAsRead(it) }
        }
        // An older page, put in front of the rows shown.
        viewModel.conversationListLiveData.observe(viewLifecycleOwner) { list ->
            loadingOlder = false
            hasMoreHistory = viewModel.pendingCount >= viewModel.defaultPageSize
            // Rows already present are filtered out by equality, so an overlapping page adds only
            // unseen messages: for a 20-row page whose last 3 are already shown, 17 are prepended
            // and reported.
            val fresh = list.filter { !messages.contains(it) }
            prependMessages(fresh, list)
            viewModel.reportIncomeKeys(fresh)
        }
        viewModel.newMessageLiveData.observe(viewLifecycleOwner) { info ->
            val oldSize = messages.size
            // canScrollVertically(1) false means the list is at its bottom; it is read before the
            // add, since the new row would change the answer.
            val isReachBottom = !binding.rvMsg.canScrollVertically(1)
            messages.add(info)
            // Counted as unread only when the user is scrolled up and the keyboard is hidden,
            // because showing the keyboard scrolls the list to the bottom.
            if (!isReachBottom && !keyboardVisible) unreadMessages.add(info)
            // oldSize is the size before the add, which is the new row's index.
            handleNewMessageData(keyboardVisible, oldSize, isReachBottom, info)
        }
        // The message being sent: added on its first post, then redrawn as sent or failed.
        viewModel.messageInfoLiveData.observe(viewLifecycleOwner) { info ->
            val index = messages.indexOf(info)
            // indexOf compares by equality, so a message already shown is redrawn in place at its
            // index, and only one not yet in the list is appended.
            if (index == -1) {
                messages.add(info)
                adapter?.onRangeChanged(2, 1)
            } else {
                adapter?.onRangeChanged(6, index)
            }
        }
        viewModel.messageIncomeLiveData.observe(viewLifecycleOwner) { handleMessageIncome() }
        viewModel.timeLiveData.observe(viewLifecycleOwner) { initFateView() }
        LiveEventBus.get<String>("UPDATE_1V1_FATE_TIME").observe(viewLifecycleOwner) { time ->
            val index = messages.indexOfFirst { it.msgType == -1000 }
            if (index >= 0) {
                messages[index].extra = time
                redrawFateMessage(index)
            }
        }
        // Only updates for the current partner apply; degreeTip is shown when present and degree
        // when it is null.
        LiveEventBus.get<ImDegreeInfo>("ON_INTIMACY_TO_P2P").observe(viewLifecycleOwner) { info ->
            if (info.targetId == imBean?.userId) binding.tvIntimacy.text = info.degreeTip ?: info.degree
        }
    }

    override fun initData() {
        // Without a partner id nothing loads and no message listener is added.
        val uid = imBean?.userId ?: return
        viewModel.addAdvancedMsgListener()
        // Chat info, common words and the first page are requested together; each answer arrives
        // through its own LiveData observed above.
        viewModel.loadChatInfo(uid)
        viewModel.requestCommonWords(null, 0)
        viewModel.loadHistoryMessages(uid, null, false)
    }

    override fun onResume() {
        super.onResume()
        // Registered in onResume and unregistered in onPause, so the sensor is active only while
        // the fragment is resumed.
        viewModel.registerSensor()
    }

    override fun onPause() {
        viewModel.unregisterSensor()
        super.onPause()
    }

    private fun loadOlder() {
        // Returns unless the first page is in, hasMoreHistory still holds and no request is
        // outstanding; loadingOlder is cleared only when conversationListLiveData delivers.
        if (!initialLoaded || !hasMoreHistory || loadingOlder) return
        loadingOlder = true
        // The oldest row shown, or null for an empty list, is the anchor for the older page.
        viewModel.loadC2CHistory(imBean?.userId, messages.firstOrNull())
    }

    private fun requestCall(isVideo: Boolean) {
        val bean = imBean ?: return
        // Type 2 is video and 1 voice, the same codes MessageCallDialog reads; the partner's face
        // and nickname go with the request.
        val callBean = AudioVideoCallBean(
            type = if (isVideo) 2 else 1, userId = bean.userId, roomId = null, faceUrl = bean.faceUrl,
            nickname = bean.nickName, pageSource = TTCallSourceType.messageView, callContent = null,
        )
        viewModel.requestAudioCall(requireContext(), this, isVideo, callBean)
    }

    private val actionListener = object : MessageActionListener {
        override fun onItemClick(view: View?, position: Int, info: ImMessageInfo?) {}

        override fun onItemLongClick(view: View?, position: Int, info: ImMessageInfo?) {
            view ?: return
            // A long press without a view does nothing; the menu receives the list and the adapter
            // as well as the row.
            viewModel.showMessageMenu(view, position, info, messages, adapter, requireContext())
        }

        override fun onContentClick(view: View?, position: Int, info: ImMessageInfo?) {
            when (info?.msgType) {
                MessageConverter.TYPE_IMAGE -> {
                    // The preview covers every image of the chat in list order; the pressed image
                    // is the view itself or the first child of a wrapping ViewGroup, and with
                    // neither no preview opens.
                    val images = messages.filter { it.msgType == MessageConverter.TYPE_IMAGE }
                    val urls = images.mapNotNull { ImageMessageHolder.urlOf(it) }
                    val group = view as? ViewGroup
                    val source = group?.getChildAt(0) as? ImageView ?: view as? ImageView ?: return
                    // The start index is the pressed image's URL within that list; if it is not
                    // found, indexOf gives -1 and coerceAtLeast turns it into 0, opening at the
                    // first image.
                    ImagePreviewCallback(requireContext(), source, this@MessageFragment)
                        .invoke(urls, urls.indexOf(ImageMessageHolder.urlOf(info)).coerceAtLeast(0))
                }
                // A call row calls back with video when its callType is 2 and with voice
                // otherwise.
                MessageConverter.TYPE_CALL -> requestCall(info.customBean?.callType == 2)
            }
        }

        override fun onTextAction(text: String) {}

        override fun onResendClick(view: View?, position: Int, info: ImMessageInfo?) {
            val uid = imBean?.userId ?: return
            info ?: return
            // The failed message is sent again as it is; degreeIcon falls back to an empty string
            // while chat info has not loaded.
            viewModel.sendMessage(uid, info, 1, degreeIcon = chatInfo?.degreeIcon ?: "")
        }

        override fun onAvatarClick(view: View?, position: Int, info: ImMessageInfo?) {
            // Only the partner's avatar opens a profile; own rows and rows without a user id are
            // ignored.
            if (info != null && !info.isSelf) info.userId?.let { UserManager.openUserDetail(it) }
        }

        override fun onStatusClick(view: View?, position: Int, info: ImMessageInfo?) {}
    }

    /**
     * Accessors through which the handlers read and replace the fragment's state.
     */
    fun setChatResponse(response: ImChatResponse?) {
        chatInfo = response
    }

    fun getChatResponse(): ImChatResponse? = chatInfo

    fun isFirstLoad(): Boolean = firstLoad

    fun setFirstLoad(first: Boolean) {
        firstLoad = first
    }

    /**
     * The adapter itself is returned as the change listener, so handlers notify the list through
     * it.
     */
    fun getListChangeCallback(): MessageChangeListener? = adapter

    fun getMessageList(): MutableList<ImMessageInfo> = messages

    fun scrollToBottom() {
        binding.rvMsg.scrollToBottom()
    }

    /** What the partner allows: writing, voice and video calls; showCall shows the call entries. */
    fun updateChatAbility(allowChat: Boolean, voiceCall: Boolean, videoCall: Boolean, showCall: Boolean) {
        this.allowChat = allowChat
        // Each call entry needs both showCall and its own permission; with showCall false both
        // entries are hidden whatever the partner allows.
        binding.ivAudioCall.visibility = if (showCall && voiceCall) View.VISIBLE else View.GONE
        binding.ivVideoCall.visibility = if (showCall && videoCall) View.VISIBLE else View.GONE
    }

    /** The common words, offered until one is sent today (hasSendChatDailyExpression). */
    fun initTopicView() {
        // Only words in state 2 or 3 are offered; a missing topic value or word list gives an
        // empty list, which hides the row.
        val words = viewModel.topicLiveData.value?.commonWords?.filter { it.state == 2 || it.state == 3 }.orEmpty()
        val sentToday = chatInfo?.hasSendChatDailyExpression == 1
        // The row also stays hidden until chat info has arrived, since whether a word was sent
        // today is read from it.
        if (chatInfo == null || sentToday || words.isEmpty()) {
            binding.rvTopic.visibility = View.GONE
            return
        }
        binding.rvTopic.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvTopic.adapter = PhraseAdapter(requireContext(), words, TopicSelectHandler(this))
        binding.rvTopic.visibility = View.VISIBLE
    }

    /** The countdown of the fate messages, ticking once a second into the fate tip row. */
    fun initFateView() {
        val seconds = viewModel.timeLiveData.value ?: return
        // A zero or negative value, or a detached fragment, starts nothing; an earlier countdown
        // is cancelled so two never write at once.
        if (seconds <= 0 || !isAdded) return
        fateJob?.cancel()
        // Tied to the view lifecycle, the loop ends when the view is destroyed; starting from 3 it
        // posts 3, 2 and 1 a second apart and stops without posting 0.
        fateJob = viewLifecycleOwner.lifecycleScope.launch {
            var left = seconds
            while (left > 0) {
                postFateTime(TimeFormatter.formatSeconds(left.toInt()))
                delay(1000)
                left--
            }
        }
    }

    /** The input bar follows what the partner allows. */
    fun initBottomView() {
        // Field and send button follow allowChat, so they match the partner's rules only when this
        // runs after updateChatAbility.
        binding.etInput.isEnabled = allowChat
        binding.btnSend.isEnabled = allowChat
        binding.tvIntimacy.text = getString(R.string.im_intimacy)
    }

    fun setKeyboardVisible(visible: Boolean) {
        keyboardVisible = visible
        // Showing the keyboard scrolls to the latest row; hiding it leaves the position unchanged.
        if (visible) scrollToBottom()
    }

    fun setPanelVisible(visible: Boolean) {
        panelVisible = visible
    }

    fun setListHeightBase(height: Int) {
        baseListHeight = height
    }

    /** While a panel is up, the list keeps its last row in view. */
    fun updateListAnchor(visible: Boolean) {
        (binding.rvMsg.layoutManager as? LinearLayoutManager)?.stackFromEnd = visible
    }

    /**
     * Empties only the unread tally; the rows themselves stay in messages.
     */
    fun clearUnread() {
        unreadMessages.clear()
    }

    /** The gift animation of a message (custom type 5). */
    fun showSvga(svga: String?, level: Int?) {
        // The animation is laid over the activity's content view; without an attached activity, or
        // with a null or empty svga, nothing plays.
        val container = activity?.findViewById<ViewGroup>(android.R.id.content) ?: return
        if (!svga.isNullOrEmpty()) GiftHelper.showImageAnimation(container, svga, false)
    }

    override fun onDestroyView() {
        // The helper was built against this view's root, so it is dropped together with the view.
        panelHelper = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_INFO = "INFO_KEY"

        /**
         * The partner is put in the arguments so it survives recreation and is read back by
         * initView under the same key.
         */
        fun newInstance(bean: ImBean?): MessageFragment = MessageFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_INFO, bean) }
        }
    }
}
