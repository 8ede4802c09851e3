/*
 * Switches teenager mode using the local flag in UserManager. When the mode is off, the button
 * sends the typed password to OpenTeenagerViewModel, and on success it marks the mode on, shows a
 * toast and refreshes. When the mode is on, the button opens CloseTeenagerDialog, whose onClosed
 * callback refreshes the state. showState is the one place that sets the label, the password field
 * and the button from the flag.
 */
package com.gallarex.say.mine.ui.teenager.view

import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.user.UserManager
import click.setOnClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.util.AppToast
import databinding.ActivityTeenagerModeBinding
import teenager.CloseTeenagerViewModel
import teenager.OpenTeenagerViewModel

/**
 * Teenager mode: off, the user sets a password and turns it on; on, the password (or an SMS code,
 * from the close dialog) turns it off.
 */
@Route(path = "/mine/teenagerMode")
class TeenagerModeActivity : BaseActivity<ActivityTeenagerModeBinding>() {

    private val openViewModel by viewModels<OpenTeenagerViewModel>()
    private val closeViewModel by viewModels<CloseTeenagerViewModel>()

    override fun createBinding() = ActivityTeenagerModeBinding.inflate(layoutInflater)

    override fun initView() {
        binding.btnMode.setOnClick {
            // The flag is read at tap time, so the button always acts on the current mode rather
            // than the mode shown when the page opened.
            if (UserManager.getInstance().isTeenModeOn()) {
                CloseTeenagerDialog.show(this, closeViewModel) { showState() }
            } else {
                // A null Editable is sent as an empty string.
                openViewModel.setPassword(binding.passwordEdit.text?.toString() ?: "") {
                    UserManager.getInstance().markTeenModeOn()
                    AppToast.show("青少年模式已开启")
                    showState()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on resume covers changes made on other screens, such as turning the mode off
        // through the SMS code screen.
        showState()
    }

    private fun showState() {
        val on = UserManager.getInstance().isTeenModeOn()
        binding.tvState.text = if (on) "青少年模式已开启" else "青少年模式未开启"
        binding.passwordEdit.isVisible = !on
        // The password field is cleared on every refresh, so a typed password never stays after a
        // mode change.
        binding.passwordEdit.text = null
        binding.btnMode.text = if (on) "关闭青少年模式" else "开启青少年模式"
    }
}
