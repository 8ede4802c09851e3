/*
 * Shows a centered popup that fills up to three fixed card slots from a VideoCardResponse and
 * closes through its close button. show builds the dialog and displays it with outside taps turned
 * off, so the button (or an early dismiss) is the only way out. onCreate binds the layout,
 * dismisses at once when there is nothing to show, and then binds the cards. Every dismissal runs
 * the caller's callback before the base class finishes dismissing.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.gallarex.say.common.net.entity.VideoCardBean
import com.gallarex.say.common.net.entity.VideoCardResponse
import com.lxj.xpopup.core.CenterPopupView
import databinding.VideoCardBinding
import click.setOnClick
import com.lxj.xpopup.XPopup

class VideoCardDialog(
    context: Context,
    val bean: VideoCardResponse?,
    val onDialogDismiss: () -> Unit = {},
) : CenterPopupView(context) {

    // Set in onCreate; any use before onCreate throws because it is lateinit.
    private lateinit var binding: VideoCardBinding

    override fun onCreate() {
        super.onCreate()
        binding = VideoCardBinding.bind(popupImplView)
        // Nothing to show without cards
        if (bean == null || bean.list.isNullOrEmpty()) {
            dismiss()
        }
        // bindItems still runs after dismiss(), so the close button is wired even when there are no
        // cards.
        bindItems()
    }

    override fun onDismiss() {
        // The callback runs before super.onDismiss, so it sees the popup still in its dismissing
        // state.
        onDialogDismiss()
        super.onDismiss()
    }

    private fun bindItems() {
        bean?.let { resp ->
            val items = resp.list
            // Only the first three cards have a slot in the layout
            items.forEachIndexed { index, item ->
                when (index) {
                    // With fewer than three cards, the unused slots keep whatever the layout sets.
                    0 -> bindItem(binding.tvItemTitle1, binding.tvItemContent1, binding.tvStatus1, item)
                    1 -> bindItem(binding.tvItemTitle2, binding.tvItemContent2, binding.tvStatus2, item)
                    2 -> bindItem(binding.tvItemTitle3, binding.tvItemContent3, binding.tvStatus3, item)
                }
            }
        }
        binding.btnClose.setOnClick { onCloseClick(it) }
    }

    private fun bindItem(
        titleView: TextView,
        contentView: TextView,
        statusView: TextView,
        item: VideoCardBean
    ) {
        titleView.text = item.title
        contentView.text = item.desc
        statusView.text = item.status
        // Unavailable cards stay visible but are dimmed to half opacity.
        statusView.alpha = if (item.available) 1F else 0.5F
    }

    override fun getImplLayoutId(): Int = res.R.layout.dialog_video_card

    private fun onCloseClick(v: View) {
        dismiss()
    }

    companion object {
        fun show(
            context: Context,
            response: VideoCardResponse?,
            onDialogDismiss: () -> Unit = {},
        ) {
            val dialog = VideoCardDialog(
                context = context,
                bean = response,
                onDialogDismiss = onDialogDismiss,
            )

            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show()
        }
    }
}
