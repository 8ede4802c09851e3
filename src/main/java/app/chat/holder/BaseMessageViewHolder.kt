/*
 * Maps TextMessageHolder's hooks onto a simpler set: getLayoutId forwards to getLayoutRes, and
 * bindContent forwards to bindViews.
 */
package app.chat.holder

import android.view.View
import chatholder.TextMessageHolder
import com.gallarex.say.common.net.entity.ImMessageInfo

/**
 * A row whose content layout (getLayoutRes) is filled by the subclass: bindViews looks its views
 * up, bindMessage fills them.
 */
abstract class BaseMessageViewHolder(view: View) : TextMessageHolder(view) {

    /** The content's root view. */
    val viewImpl: View get() = getRootView()

    abstract fun getLayoutRes(): Int

    abstract fun bindViews()

    abstract override fun bindMessage(info: ImMessageInfo?, position: Int)

    override fun getLayoutId(): Int = getLayoutRes()

    override fun bindContent() = bindViews()

    /** The subclasses' own fields are set after this base is built, so the views are looked up again. */
    override fun bind(info: ImMessageInfo?, position: Int) {
        // Lookup runs first, so anything the parent's bind does comes after the subclass fields
        // are set; bindViews therefore runs again on every bind.
        bindViews()
        super.bind(info, position)
    }

    /**
     * A null info counts as not self.
     */
    open fun shouldUseSelfIcon(info: ImMessageInfo?): Boolean = info?.isSelf == true
}
