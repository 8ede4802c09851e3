/*
 * Shows one conversation's messages so the user can pick which ones to report, and closes the host
 * activity on confirm. initView reads the key from the activity intent and builds the adapter over
 * the fragment's own message list. initData asks the activity-scoped view model for chat info and
 * a first history page. Two LiveData observers keep only that key's messages, skip duplicates and
 * add them to the shared list, while scrolling asks for older pages. Selection state lives in the
 * chat repository; clicks, select-all and the confirm button change it there and mirror it onto
 * the button and the event bus.
 */
package com.gallarex.say.im.view

import app.chat.adapter.SimpleMessageAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import click.setOnClick
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.im.widget.AutoHidePanelRecyclerView
import com.gallarex.say.im.widget.CustomLinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gallarex.say.im.databinding.FragmentMessageReportBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.chat.ItemClickListener
import app.user.IMHistoryRepository
import app.chat.vm.MessageReportViewModel

class MessageReportFragment : BaseFragment<FragmentMessageReportBinding>() {
    /**
     * Inflates with the fragment's own layoutInflater and no parent, so the root is not attached
     * to the container here.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMessageReportBinding {
        return FragmentMessageReportBinding.inflate(layoutInflater)
    }

    var adapter: SimpleMessageAdapter? = null
    var layoutManager: CustomLinearLayoutManager? = null
    var infoKey: String? = null

    val viewModel: MessageReportViewModel by activityViewModels()
    /**
     * Backing rows for the list; this same object is passed to SimpleMessageAdapter, c2cMessages
     * appends to it and historyMessages inserts at its front.
     */
    private val messages = mutableListOf<ImMessageInfo>()
    private val lock = Any()

    companion object {
        @JvmStatic
        fun newInstance(): MessageReportFragment {
            return MessageReportFragment()
        }
    }

    /**
     * Chat info is fetched only when a key is present, but the first history page is requested
     * even when infoKey is null, with no anchor message.
     */
    override fun initData() {
        infoKey?.let { viewModel.fetchChatInfo(it) }
        viewModel.loadHistory(infoKey, null, true)
    }

    override fun initListener() {
        binding.btnConfirm.setOnClick {
            // Confirming is refused with a toast naming the repository's maximum while the
            // selection is over the limit; otherwise the host activity finishes.
            if (IMHistoryRepository.accessor.chatRepo().isOverLimit()) {
                AppToast.show("最多${IMHistoryRepository.accessor.chatRepo().maxCount()}条，超出部分无法上传")
            } else {
                activity?.finish()
            }
        }

        // adapter stays null until initAdapter has run; if it is still null here, no click
        // listener is attached.
        adapter?.listener = (object : ItemClickListener {
            override fun onItemClick(view: View?, position: Int, info: ImMessageInfo?) {
                info?.let {
                    // A checked row goes through toggleCheck, whose callback posts false 50 ms
                    // later; an unchecked row is unchecked by id at once and posts true. In both
                    // paths the button is enabled only while the repository still has a selection.
                    if (it.checked) {
                        IMHistoryRepository.accessor.chatRepo().toggleCheck(it.timMessage) {
                            LiveEventBus.get<Boolean>("REPORT_MESSAGE_CANCEL_CHECK")
                                .postDelay(false, 50)
                            binding.btnConfirm.isEnabled = !IMHistoryRepository.accessor.chatRepo().isNoneSelected()
                        }
                    } else {
                        IMHistoryRepository.accessor.chatRepo().uncheck(it.id)
                        LiveEventBus.get<Boolean>("REPORT_MESSAGE_CANCEL_CHECK").post(true)
                        binding.btnConfirm.isEnabled = !IMHistoryRepository.accessor.chatRepo().isNoneSelected()
                    }
                }
            }

        })
        binding.recyclerView.setOnLoadMoreListener(object : AutoHidePanelRecyclerView.OnLoadMoreListener {
            override fun onLoadMore(totalItem: Int) {
                // With pageSize 20, an unreadCount of 5 stops here. Past that, a load is skipped
                // only when hasMore is false and msgCount is below 20; msgCount 25 still loads.
                if (viewModel.unreadCount < viewModel.pageSize) return
                if (!viewModel.hasMore && viewModel.msgCount < viewModel.pageSize) return
                var oldestMessage: ImMessageInfo? = null
                // Item 0 is the oldest row because older pages are inserted at index 0; with no
                // rows the anchor stays null.
                if (adapter!!.itemCount > 0) {
                    oldestMessage = adapter!!.getItem(0)!!
                }
                viewModel.loadC2CHistory(infoKey, oldestMessage)
            }

        })
        viewModel.c2cMessages.observe(this) { messages ->
            if (messages.isNullOrEmpty()) return@observe
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                runCatching {
                    // Both observers filter and change the adapter's list on the main thread, one
                    // batch after the other, so each checks for duplicates against all rows added.
                    synchronized(lock) {
                        for (data in messages) {
                            // Keeps only rows whose userId equals infoKey and that are not already
                            // listed, giving each the repository's default checked state before
                            // appending it.
                            if (data.userId == infoKey && !this@MessageReportFragment.messages.contains(data)) {
                                data.checked = IMHistoryRepository.accessor.chatRepo().defaultChecked()
                                this@MessageReportFragment.messages.add(data)
                            }
                        }
                        lifecycleScope.launch(Dispatchers.Main.immediate){
                            adapter?.onRangeChanged(4, 1)
                            refreshAdapter()
                        }

                    }
                }.onFailure { AppToast.show(it.message) }
            }

        }
        viewModel.historyMessages.observe(this) { messages ->
            if (messages.isNullOrEmpty()) return@observe
            lifecycleScope.launch(Dispatchers.Main.immediate) {
                runCatching {
                    synchronized(lock) {
                        val list = mutableListOf<ImMessageInfo>()
                        for (data in messages) {
                            // Duplicates are checked both within this batch and against shown
                            // rows: a batch [A, B, A] with B already shown yields [A], inserted at
                            // index 0 with range (0, 1).
                            if (data.userId == infoKey && !list.contains(data) && !this@MessageReportFragment.messages.contains(
                                    data
                                )
                            ) {
                                data.checked = IMHistoryRepository.accessor.chatRepo().defaultChecked()
                                list.add(data)
                            }
                        }
                        // Older messages go in front of the ones already shown
                        lifecycleScope.launch(Dispatchers.Main.immediate) {
                            this@MessageReportFragment.messages.addAll(0, list)
                            adapter?.onRangeChanged(0, list.size)
                        }

                    }
                }.onFailure { AppToast.show(it.message) }


            }

        }
    }

    override fun initView() {
        // Stays null if the extra is missing or there is no activity; both observers compare each
        // message's userId against this value.
        infoKey = activity?.intent?.getStringExtra("INFO_KEY")

        initAdapter()
        // The button starts enabled only if the repository already has a selection.
        binding.btnConfirm.isEnabled = !IMHistoryRepository.accessor.chatRepo().isNoneSelected()

    }

    fun initAdapter() {

        binding.recyclerView.apply {
            this@MessageReportFragment.adapter = SimpleMessageAdapter(messages)
            this@MessageReportFragment.layoutManager = CustomLinearLayoutManager(context)
            layoutManager  = this@MessageReportFragment.layoutManager
            adapter = this@MessageReportFragment.adapter
        }

    }

    /**
     * Selecting all locks scrolling and the button until observeSelection's callback re-enables
     * them and redraws the rows; clearing happens in one step.
     */
    fun applySelectAll(checkAll: Boolean) {
        if (checkAll) {
            setSelectAllEnabled(false)
            infoKey?.let {
                IMHistoryRepository.accessor.chatRepo().observeSelection(it) {
                    setSelectAllEnabled(true)
                    adapter?.notifyDataSetChanged()
                }
            }
        } else {
            // The button is disabled and the rows are redrawn before the repository selection is
            // cleared.
            binding.btnConfirm.isEnabled = false
            adapter?.notifyDataSetChanged()
            IMHistoryRepository.accessor.chatRepo().clearSelection()
        }
    }

    /**
     * Scrolling, the confirm button and the SELECT_ALL_STATUS_EVENT post always take the same
     * value together.
     */
    private fun setSelectAllEnabled(enabled: Boolean) {
        layoutManager?.enableScroll(enabled)
        binding.btnConfirm.isEnabled = enabled
        LiveEventBus.get<Boolean>("SELECT_ALL_STATUS_EVENT").post(enabled)
    }

    private fun refreshAdapter() {
        adapter?.onChanged()
    }
}
