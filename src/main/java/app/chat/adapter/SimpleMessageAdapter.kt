/*
 * Feeds a chat RecyclerView from a mutable list of ImMessageInfo with no header rows, so a list
 * index and a row position are the same. Callers change mData themselves, then call onRangeChanged
 * with a change type that maps to the matching RecyclerView notification; a tail insert also
 * scrolls to the bottom through onChanged.
 */
package app.chat.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.ItemClickListener
import app.chat.MessageChangeListener
import app.chat.MessageList
import app.obronor.UrlIndexer
import simpleholder.SimpleMessageHolder
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.im.widget.AutoHidePanelRecyclerView
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage

class SimpleMessageAdapter(val mData: MutableList<ImMessageInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), MessageList,
    MessageChangeListener, UrlIndexer {
    var listener: ItemClickListener?=null
    private var recyclerView: AutoHidePanelRecyclerView? = null

    override fun onChanged() {
        recyclerView?.scrollToBottom()
    }

    override fun getItem(index: Int): ImMessageInfo {
        return mData[index]
    }

    /**
     * The message's msgType becomes the view type that onCreateViewHolder passes to
     * SimpleMessageHolder.create.
     */
    override fun getItemViewType(index: Int): Int {
        return getItem(index).msgType
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The adapter must be attached to an AutoHidePanelRecyclerView; any other RecyclerView
        // makes this cast throw.
        this.recyclerView = recyclerView as AutoHidePanelRecyclerView?
        this.recyclerView?.setItemViewCacheSize(5)
    }

    // type: 0 insert at head, 2 insert at tail, 4 refresh all, 5 remove one, 6 update one
    @SuppressLint("NotifyDataSetChanged")
    override fun onRangeChanged(type: Int, index: Int) {
        when (type) {
            // For a head insert, index is the number of rows added; 0 only redraws the first row.
            0 -> if (index == 0) {
                notifyItemChanged(0)
            } else {
                notifyItemRangeInserted(0, index)
            }

            2 -> {
                // mData must already hold the new rows: with 10 messages after adding 3, the
                // insert starts at position 7 and covers 3 rows.
                notifyItemRangeInserted(mData.size - index, index)
                onChanged()
            }

            4 -> notifyDataSetChanged()

            5 -> {
                notifyItemRemoved(index)
                notifyDataSetChanged()
            }

            6 -> notifyItemChanged(index)
        }
    }

    // index of the first image message whose original image has this url, -1 when none matches
    override fun indexOfUrl(url: Any): Int {
        // A message matches only if its timMessage is an image message whose original-size image
        // url equals url; every other message yields null, which never equals the non-null url.
        return mData.indexOfFirst { info ->
            val timMessage = info.timMessage
            timMessage?.let {
                if (timMessage.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) timMessage.imageElem.imageList.find {
                    it.type ==
                            V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN
                } else null
            }?.url == url
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // A position past the end of mData binds nothing.
        if (i < mData.size && !mData.isEmpty()) {
            if (holder is SimpleMessageHolder) {
                val item = getItem(i)
                holder.setListener(listener)
                holder.bind(item, i)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SimpleMessageHolder.create(parent, this,viewType)
    }
}
