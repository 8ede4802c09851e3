/*
 * Base for chat rows: subclasses override initItemView and bind, and the holder keeps an optional
 * reference to the list it belongs to.
 */
package app.chat.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.MessageList
import com.gallarex.say.common.net.entity.ImMessageInfo

/**
 * A chat row. The list it sits in is handed over when the holder is made, so a row can look at its
 * neighbours.
 */
open class BaseMessageHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Null until setMessageList is called, so readers must allow for a missing list.
     */
    private var messageList: MessageList? = null

    open fun initItemView(view: View) {}

    open fun bind(info: ImMessageInfo?, position: Int) {}

    fun getMessageList(): MessageList? = messageList

    fun setMessageList(list: MessageList?) {
        messageList = list
    }

    fun getView(): View = itemView
}
