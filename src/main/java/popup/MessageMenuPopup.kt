/*
 * Builds the menu in onCreate. Copy shows only when the message has text, and revoke only for
 * one's own message that was sent successfully; delete always shows. Each action dismisses the
 * menu at once. Delete and revoke update the shared message list and the adapter from
 * MessageHelper's callbacks, which may run after the menu is gone. create anchors the popup at the
 * pressed view.
 */
package popup

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.chat.adapter.MessageListAdapter
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.im.databinding.PopupMessageMenuBinding
import com.hefeizhigang.banai.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.tencent.imsdk.v2.V2TIMMessage
import message.MessageHelper

/**
 * The long-press menu of a chat row: copy a text, delete the message (for this user), revoke one's
 * own message.
 */
class MessageMenuPopup(
    context: Context,
    private val info: ImMessageInfo,
    private val data: List<ImMessageInfo>,
    private val adapter: MessageListAdapter?,
) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.popup_message_menu

    override fun onCreate() {
        super.onCreate()
        val binding = PopupMessageMenuBinding.bind(popupImplView)
        // Only a text element gives text; images and custom messages leave it null, which hides
        // copy.
        val text = info.timMessage?.textElem?.text
        binding.tvCopy.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvRevoke.visibility = if (info.isSelf && info.status == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC) View.VISIBLE else View.GONE
        binding.tvCopy.setOnClickListener {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies as plain text under the label "message" and confirms with a toast.
            clipboard.setPrimaryClip(ClipData.newPlainText("message", text))
            AppToast.show(R.string.im_copied)
            dismiss()
        }
        binding.tvDelete.setOnClickListener {
            MessageHelper.deleteMessages(listOf(info)) { deleted ->
                val index = data.indexOf(info)
                if (deleted && index >= 0) {
                    (data as? MutableList<ImMessageInfo>)?.removeAt(index)
                    adapter?.onRangeChanged(5, index)
                }
            }
            dismiss()
        }
        binding.tvRevoke.setOnClickListener {
            MessageHelper.revokeMessage(info, action = {
                val index = data.indexOf(info)
                if (index >= 0) adapter?.onRangeChanged(6, index)
            }, failure = {})
            dismiss()
        }
    }

    companion object {
        fun create(
            context: Context, clickView: View, position: Int,
            info: ImMessageInfo, data: List<ImMessageInfo>, adapter: MessageListAdapter?,
        ): BasePopupView = XPopup.Builder(context).atView(clickView)
            .asCustom(MessageMenuPopup(context, info, data, adapter))
    }
}
