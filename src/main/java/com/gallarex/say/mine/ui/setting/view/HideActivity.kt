/*
 * Lets the user hide another user by entering their ID. The add button stays disabled until the
 * field holds text. A click sends the trimmed text to HideListViewModel.addHide. The add state is
 * then observed, so a success shows a toast and closes the page half a second later.
 */
package com.gallarex.say.mine.ui.setting.view

import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.util.AppToast
import databinding.ActivityHideBinding
import click.setOnClick
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.common.KeyboardUtils
import viewmodel.HideListViewModel

@Route(path = "/mine/hide")
class HideActivity : BaseActivity<ActivityHideBinding>() {

    val viewModel by viewModels<HideListViewModel>()

    override fun initView() {
    }

    override fun initData() {
        // Brings up the keyboard on the ID field as soon as data setup runs, so the user can type
        // at once.
        KeyboardUtils.showKeyboardDelayed(binding.nicknameEdit)
    }

    override fun initObserve() {
        binding.nicknameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Null text counts as empty. Any other text, even spaces only, enables the button,
                // because trimming happens only when the click sends the ID.
                val canNext = (s ?: "").isNotEmpty()
                if (canNext) binding.addButton.isEnabled = true
                else binding.addButton.isEnabled = false
            }
        })
        binding.addButton.setOnClick {
            // The field holds the other user's ID; leading and trailing whitespace is trimmed before
            // it is sent.
            val userId = binding.nicknameEdit.text?.toString() ?: ""
            viewModel.addHide(userId.trim())
        }
        // Results of addHide arrive here, and only the success branch acts on them.
        viewModel.addHideState().observeState(this) {
            onSuccess {
                AppToast.show("添加成功")
                // Close the page shortly after the toast is shown
                lifecycleScope.launch { delay(500); finish() }
            }
            onFailure { _, _ -> }
        }
    }

    override fun createBinding(): ActivityHideBinding {
        return ActivityHideBinding.inflate(layoutInflater)
    }
}
