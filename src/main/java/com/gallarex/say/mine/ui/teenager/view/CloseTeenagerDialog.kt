/*
 * Shows a centred XPopup dialog for turning teenager mode off. Confirm passes the typed password
 * to CloseTeenagerViewModel.verifyPassword. Its success callback marks the mode off locally,
 * dismisses the dialog and then runs onClosed. The forgot-password link hands this dialog to
 * sendPhoneCode.
 */
package com.gallarex.say.mine.ui.teenager.view

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import app.user.UserManager
import click.setOnClick
import com.hefeizhigang.banai.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import teenager.CloseTeenagerViewModel

/**
 * Turns teenager mode off with its password; "forgot password" sends an SMS code instead (the view
 * model closes this dialog once the code is sent and opens the code screen).
 */
class CloseTeenagerDialog(
    context: Context,
    private val viewModel: CloseTeenagerViewModel,
    private val onClosed: () -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_close_teenager

    /**
     * The dialog is 80% of the screen width; on a 1080px-wide screen that is 864px.
     */
    override fun getPopupWidth(): Int = (resources.displayMetrics.widthPixels * 0.8f).toInt()

    override fun onCreate() {
        super.onCreate()
        val password = findViewById<EditText>(R.id.et_password)
        findViewById<TextView>(R.id.tv_confirm).setOnClick {
            // A null Editable is sent as an empty string, so the view model always receives a
            // non-null password.
            viewModel.verifyPassword(password.text?.toString() ?: "") {
                // The local flag is cleared before onClosed runs, so the caller's refresh reads
                // the mode as off.
                UserManager.getInstance().markTeenModeOff()
                dismiss()
                onClosed()
            }
        }
        // The dialog itself is passed so the view model can dismiss it.
        findViewById<TextView>(R.id.tv_forget).setOnClick { viewModel.sendPhoneCode(this) }
    }

    companion object {
        fun show(context: Context, viewModel: CloseTeenagerViewModel, onClosed: () -> Unit) {
            XPopup.Builder(context)
                .asCustom(CloseTeenagerDialog(context, viewModel, onClosed))
                .show()
        }
    }
}
