/*
 * Shows the sign-in result in a BaseDialog, with the SignSuccess title as the heading and its desc
 * as the body.
 */
package com.gallarex.say.home.ui.home.dialog

import android.content.Context
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.net.entity.SignSuccess

/** Tells the day's sign-in result: its title and reward text. */
object SignInSuccessDialog {

    fun show(context: Context, success: SignSuccess) {
        BaseDialog.show(context, title = success.title, content = success.desc, isLeft = false)
    }
}
