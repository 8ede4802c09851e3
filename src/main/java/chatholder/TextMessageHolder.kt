/*
 * Binds one message row. bind sets the shared parts, then bindStatus runs, then bindMessage, which
 * subclasses override to fill their own content. create maps view types to holder classes, all
 * built on item_message. Listener callbacks receive the position and info that were current at
 * bind time.
 */
package chatholder

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.MessageActionListener
import app.chat.adapter.MessageListAdapter
import app.chat.holder.CallMessageViewHolder
import app.chat.holder.CustomMessageViewHolder
import app.chat.holder.MessageViewHolder
import app.im.MessageConverter
import app.res.AppRes
import app.user.UserManager
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.hefeizhigang.banai.R
import com.tencent.imsdk.v2.V2TIMMessage
import display.ImageDisplayHelper

/**
 * A chat row: the time, the partner's avatar on the left or the user's on the right, the bubble
 * and the send state under it. This one shows a text (a custom message shows its description).
 */
open class TextMessageHolder(view: View) : MessageViewHolder(view) {
    /**
     * Null until setListener is called. Each click handler reads it at click time, so a later
     * setListener takes effect without a rebind.
     */
    private var listener: MessageActionListener? = null
    private val row: LinearLayout = view.findViewById(R.id.msg_row)
    private val avatarLeft: ImageView = view.findViewById(R.id.iv_avatar_left)
    private val avatarRight: ImageView = view.findViewById(R.id.iv_avatar_right)
    private val statusContainer: LinearLayout = view.findViewById(R.id.ll_status)

    override fun getLayoutId(): Int = R.layout.item_message_text

    override fun bindContent() {}

    fun setListener(listener: MessageActionListener?) {
        this.listener = listener
    }

    fun getListener(): MessageActionListener? = listener

    fun getStatusContainer(): LinearLayout = statusContainer

    /** The content's own root view (the inflated bubble layout). */
    fun getContentView(): View? = getContentContainer()?.getChildAt(0)

    /** 0: the content draws both sides itself, so the row shows no avatar. */
    open fun getContentType(): Int = 1

    open fun getBubbleBackground(isSelf: Boolean): Int =
        if (isSelf) R.drawable.bg_bubble_self else R.drawable.bg_bubble_other

    override fun bind(info: ImMessageInfo?, position: Int) {
        super.bind(info, position)
        if (info == null) return
        val fullWidth = getContentType() == 0
        // Own messages align to the end and others to the start.
        row.gravity = if (info.isSelf) Gravity.END else Gravity.START
        avatarLeft.visibility = if (!fullWidth && !info.isSelf) View.VISIBLE else View.GONE
        avatarRight.visibility = if (!fullWidth && info.isSelf) View.VISIBLE else View.GONE
        if (info.isSelf) {
            // The user's avatar comes from the logged-in user's info and the partner's from the
            // message's faceUrl; a null value goes to the loader unchanged.
            ImageDisplayHelper.loadAvatar(avatarRight, UserManager.instance.userInfo?.avatar)
        } else {
            ImageDisplayHelper.loadAvatar(avatarLeft, info.timMessage?.faceUrl)
        }
        getContentContainer()?.let { container ->
            container.layoutParams = (container.layoutParams as LinearLayout.LayoutParams).apply {
                width = if (fullWidth) 0 else LinearLayout.LayoutParams.WRAP_CONTENT
                weight = if (fullWidth) 1f else 0f
            }
            container.setBackgroundResource(getBubbleBackground(info.isSelf))
            container.setOnClickListener { listener?.onContentClick(it, position, info) }
            // Returning true consumes the long press, so the click handler does not also fire.
            container.setOnLongClickListener {
                listener?.onItemLongClick(it, position, info)
                true
            }
        }
        avatarLeft.setOnClickListener { listener?.onAvatarClick(it, position, info) }
        avatarRight.setOnClickListener { listener?.onAvatarClick(it, position, info) }
        // Status is bound before content, so the overridable bindMessage runs last.
        bindStatus(info, position)
        bindMessage(info, position)
    }

    /** Under the bubble: sending, failed (a tap resends), or revoked. */
    private fun bindStatus(info: ImMessageInfo, position: Int) {
        val sub = getSubText() ?: return
        sub.text = when (info.status) {
            V2TIMMessage.V2TIM_MSG_STATUS_SENDING -> sub.context.getString(R.string.im_status_sending)
            V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL -> sub.context.getString(R.string.im_status_failed)
            V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED -> sub.context.getString(R.string.im_status_revoked)
            else -> ""
        }
        // An empty text hides the line, so every other status shows nothing under the bubble.
        sub.visibility = if (sub.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The handler is always set, but it resends only when the status bound here is SEND_FAIL.
        sub.setOnClickListener { if (info.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL) listener?.onResendClick(it, position, info) }
    }

    open fun bindMessage(info: ImMessageInfo?, position: Int) {
        val text = getContentView() as? TextView ?: return
        val message = info?.timMessage
        text.text = when {
            // msgType -1000 formats extra into im_fate_tip, and this case is checked before the
            // message itself.
            info?.msgType == -1000 -> text.context.getString(R.string.im_fate_tip, info.extra)
            message == null -> info?.extra
            message.textElem != null -> message.textElem.text
            // A custom element with no description falls back to customBean's title. For example,
            // a null description with a bean titled "Gift" shows "Gift".
            message.customElem != null -> message.customElem.description ?: info.customBean?.title
            else -> text.context.getString(AppRes.ToastMessages.defaultText)
        }
    }

    companion object {
        /** The view type of the header row (MessageListAdapter.getItemViewType). */
        const val HEADER_TYPE = 1048576

        /** The holder for a view type: the header, an image, a call record, a gift, else a text. */
        fun create(parent: ViewGroup, adapter: MessageListAdapter, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The header gets a plain ViewHolder over its own layout, so it receives no
            // setMessageList call and no message binding.
            if (viewType == HEADER_TYPE) {
                return object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_message_header, parent, false)) {}
            }
            val view = inflater.inflate(R.layout.item_message, parent, false)
            // Every other type shares item_message, and unknown types fall back to the text
            // holder.
            val holder = when (viewType) {
                MessageConverter.TYPE_IMAGE -> ImageMessageHolder(view)
                MessageConverter.TYPE_CALL -> CallMessageViewHolder(view)
                MessageConverter.TYPE_GIFT -> CustomMessageViewHolder(view)
                else -> TextMessageHolder(view)
            }
            holder.setMessageList(adapter)
            return holder
        }
    }
}
