/*
 * Finds the row's three views once, in the constructor; the listener is set from outside. bind
 * fills the views from an ImMessageInfo and installs a click handler that flips info.checked and
 * reports the row. create inflates item_simple_message for a new row.
 */
package simpleholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.ItemClickListener
import app.chat.adapter.SimpleMessageAdapter
import app.common.TimeFormatter
import app.user.IMHistoryRepository
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.hefeizhigang.banai.R

/**
 * A row of the evidence picker: a check box, who sent it and when, and what it says. A tap flips
 * the check and tells the listener.
 */
class SimpleMessageHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val check: CheckBox = view.findViewById(R.id.cb_check)
    private val title: TextView = view.findViewById(R.id.tv_title)
    private val content: TextView = view.findViewById(R.id.tv_content)
    private var listener: ItemClickListener? = null

    fun setListener(listener: ItemClickListener?) {
        this.listener = listener
    }

    fun bind(info: ImMessageInfo, position: Int) {
        val context = itemView.context
        // The picked set decides the mark, so select-all and clearing show on the next bind.
        info.checked = IMHistoryRepository.instance.isChecked(info.id)
        check.isChecked = info.checked
        val who = context.getString(if (info.isSelf) R.string.im_report_me else R.string.im_report_peer)
        // The sender label and the formatted send time share one line.
        title.text = "$who ${TimeFormatter.format(info.msgTime)}"
        val message = info.timMessage
        // Text shows as is, and an image as a fixed placeholder string. A custom message shows its
        // description, or else the custom bean's title; anything else is blank.
        content.text = when {
            message?.textElem != null -> message.textElem.text
            message?.imageElem != null -> context.getString(R.string.im_image_text)
            message?.customElem != null -> message.customElem.description ?: info.customBean?.title
            else -> ""
        }
        itemView.setOnClickListener {
            // The flip changes only info and the box. The next bind reads the mark back from
            // IMHistoryRepository, so a flip that the listener does not record there is undone on
            // rebind.
            info.checked = !info.checked
            check.isChecked = info.checked
            // The position passed on is the one captured when the row was bound.
            listener?.onItemClick(it, position, info)
        }
    }

    companion object {
        fun create(parent: ViewGroup, adapter: SimpleMessageAdapter, viewType: Int): SimpleMessageHolder =
            SimpleMessageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_simple_message, parent, false))
    }
}
