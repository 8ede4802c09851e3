/*
 * Shows a BaseDialog confirmation before a call, titled with the kind of call, and runs onConfirm
 * only when the user confirms.
 */
package com.gallarex.say.im.dialog

import androidx.fragment.app.FragmentActivity
import com.gallarex.say.common.base.BaseDialog
import com.hefeizhigang.banai.R

/**
 * Asks before a call is placed from the chat; type 1 is a voice call, 2 a video call.
 */
object MessageCallDialog {
    fun show(activity: FragmentActivity, uid: String, type: Int, onConfirm: () -> Unit) {
        // Only type 2 picks the video string; 1 and any other value fall back to the audio string,
        // which also fills the im_call_confirm format.
        val name = activity.getString(if (type == 2) R.string.im_video_call else R.string.im_audio_call)
        BaseDialog.show(
            activity,
            title = name,
            content = activity.getString(R.string.im_call_confirm, name),
            confirmText = activity.getString(R.string.im_call_start),
            onConfirm = onConfirm,
        )
    }
}
