package app.chat.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.MessageActionListener
import app.chat.MessageChangeListener
import app.chat.MessageList
import app.obronor.UrlIndexer
import chatholder.TextMessageHolder
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.im.widget.AutoHidePanelRecyclerView
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * Adapter positions start with headerCount header rows, then the messages, so position p shows
 * mData[p - headerCount].
 */
class MessageListAdapter(val mData: MutableList<ImMessageInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    MessageList, MessageChangeListener, UrlIndexer {
    var listener: MessageActionListener? = null
    private var recyclerView: AutoHidePanelRecyclerView? = null
    var headerCount = 1

    override fun onChanged() {
        // Scrolls the list to the newest message. onRangeChanged calls this after appending at the
        // tail.
        recyclerView?.scrollToBottom()
    }

    /** The index in mData of the message with info's id, -1 when absent. */
    fun getRelIndexById(info: ImMessageInfo): Int = mData.indexOfFirst { it.id == info.id }

    /** Replaces the message at an mData index and redraws its row. */
    fun setData(position: Int, info: ImMessageInfo) {
        mData[position] = info
        onRangeChanged(6, position)
    }

    fun addMessages(messageList: List<ImMessageInfo>) {
        this.mData.addAll(messageList)
    }

    override fun getItem(index: Int): ImMessageInfo {
        // Never throws. A position past the end returns a blank ImMessageInfo, and header
        // positions clamp to the first message. With headerCount 1, position 0 gives i = -1, which
        // reads mData[0], or a blank ImMessageInfo when mData is empty.
        var i = index - headerCount
        if (i > mData.size - 1)return ImMessageInfo()
        if (i < 0) i = 0
        if (mData.size <= i) return ImMessageInfo()
        return mData[i]
    }

    override fun getItemViewType(index: Int): Int {
        // header rows get a view type of their own
        if (headerCount != 0 && index < headerCount) {
            // All header rows share this fixed type and never look up a message.
            return TextMessageHolder.HEADER_TYPE
        }
        return getItem(index).msgType
    }

    override fun getItemCount(): Int {
        // header rows come before the messages
        return mData.size + if (headerCount != 0) {
            headerCount
        } else {
            0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The cast throws ClassCastException unless the adapter is attached to an
        // AutoHidePanelRecyclerView.
        this.recyclerView = recyclerView as AutoHidePanelRecyclerView?
        this.recyclerView?.setItemViewCacheSize(5)
    }

    // type: 0 insert at head, 2 insert at tail, 4 refresh all, 5 remove one, 6 update one
    @SuppressLint("NotifyDataSetChanged")
    override fun onRangeChanged(type: Int, index: Int) {
        when (type) {
            // index is the count of rows inserted at the head, after the header rows. A count of 0
            // only refreshes the first message row.
            0 -> if (index == 0) {
                notifyItemChanged(headerCount)
            } else {
                notifyItemRangeInserted(headerCount, index)
            }

            2 -> {
                // index is the count of appended rows. The list then scrolls to the bottom through
                // onChanged.
                notifyItemRangeInserted(mData.size - index + headerCount, index)
                onChanged()
            }

            4 -> notifyDataSetChanged()

            // 5 and 6: index is the message's index in mData.
            5 -> {
                notifyItemRemoved(index + headerCount)
                notifyDataSetChanged()
            }

            6 -> notifyItemChanged(index + headerCount)
        }
    }

    // index + 1 of the first image message whose original image has this url, 0 when none matches
    override fun indexOfUrl(url: Any): Int {
        return mData.indexOfFirst { info ->
            val timMessage = info.timMessage
            // A message without timMessage, or one that is not an image, yields a null url. A null
            // url never equals the non-null argument, so such messages never match.
            timMessage?.let {
                if (timMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) timMessage.imageElem.imageList.find {
                    it.type ==
                            V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN
                } else null
            }?.url == url
        } + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            if(holder is TextMessageHolder){
                holder.setListener(listener)
                val item = getItem(i)
                // The holder gets the index into mData, not the adapter position.
                holder.bind(item, i - headerCount)
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TextMessageHolder.create(parent, this,viewType)
    }
}
