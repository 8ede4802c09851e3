/*
 * A one-button shortcut over BaseDialog.show.
 */
package com.gallarex.say.common.base

import android.content.Context
import com.lxj.xpopup.core.BasePopupView

/** The confirm dialog with one button; onSure runs when it is tapped. */
object BaseSureDialog {
    /**
     * Back and outside taps don't close it, and with no onCancel, dismissing the returned popup
     * runs nothing.
     */
    fun show(
        context: Context,
        title: String?,
        content: String?,
        sureText: String? = null,
        onSure: () -> Unit = {},
    ): BasePopupView = BaseDialog.show(context, title, content, confirmText = sureText, isLeft = false, onConfirm = onSure)
}
