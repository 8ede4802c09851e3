/*
 * Opens the shared BaseDialog with the caller's text, a disagree button and an agree button. Only
 * confirming runs onPositive. No cancel handler is passed, so declining calls nothing here.
 */
package com.gallarex.say.login.ui.dialog

import android.app.Activity
import com.gallarex.say.common.base.BaseDialog
import com.hefeizhigang.banai.R

/** Asks for the protocols' agreement before a login when the agree box is not checked; agreeing runs onPositive. */
object LoginProtocolDialog {
    fun show(activity: Activity, content: String, onPositive: () -> Unit) {
        BaseDialog.show(
            activity,
            content = content,
            cancelText = activity.getString(R.string.user_protocol_disagree),
            confirmText = activity.getString(R.string.user_protocol_agree),
            onConfirm = onPositive
        )
    }
}
