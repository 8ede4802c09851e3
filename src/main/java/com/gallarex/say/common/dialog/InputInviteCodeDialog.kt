/*
 * A centered popup with a code field: the confirm button checks the trimmed code and sends it
 * through UserRepository, while cancel just closes the popup. The soft keyboard opens together
 * with it.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.user.UserRepository
import click.setOnClick
import com.gallarex.say.common.util.AppToast
import com.hefeizhigang.banai.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import databinding.DialogInputInviteCodeBinding
import launcher.CoroutineLauncher

/** Asks for the inviter's code and saves it (POST /user/saveInviteCode); onSaved runs once it is kept. */
class InputInviteCodeDialog(context: Context, private val onSaved: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_input_invite_code

    override fun onCreate() {
        super.onCreate()
        val binding = DialogInputInviteCodeBinding.bind(popupImplView)
        binding.btnCancel.setOnClick { dismiss() }
        binding.btnConfirm.setOnClick {
            // Surrounding spaces are removed, so "  AB12 " is sent as "AB12" and an entry of only
            // spaces counts as empty.
            val code = binding.etCode.text.toString().trim()
            if (code.isEmpty()) {
                AppToast.show(R.string.invite_code_empty)
                return@setOnClick
            }
            CoroutineLauncher.launch(lifecycleScope, { UserRepository().saveInviteCode(code) }, onSuccess = {
                if (it.isSuccess()) {
                    AppToast.show(R.string.invite_code_saved)
                    // The popup closes before onSaved runs.
                    dismiss()
                    onSaved()
                }
            })
        }
    }

    companion object {
        fun show(context: Context, onSaved: () -> Unit = {}) {
            XPopup.Builder(context).autoOpenSoftInput(true).asCustom(InputInviteCodeDialog(context, onSaved)).show()
        }
    }
}
