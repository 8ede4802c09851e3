/*
 * Collects a new password twice and submits it with a code taken from the launching intent. The
 * confirm button is enabled only while both fields hold 8 to 16 characters, and that check runs
 * whenever the confirm field changes. A tap on the button first checks that the two entries match,
 * then checks the format with PasswordValidator, and shows an error message if either check fails.
 * Only when both pass is viewModel.submit called, and the activity finishes once resultState
 * reports a result.
 */
package com.gallarex.say.mine.ui.password.view

import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import databinding.PasswordSetBinding
import passwordmodel.PasswordSetViewModel
import passwordmodel.PasswordValidator
import res.AppResources
import app.common.ResourceUtils
import click.setOnClick
import app.common.KeyboardUtils

@Route(path = "/mine/setPassword")
class PasswordSetActivity : BaseActivity<PasswordSetBinding>() {
    val viewModel: PasswordSetViewModel by viewModels()
    /**
     * Read lazily from the "INFO_KEY" extra. When the extra is absent this becomes an empty
     * string, and that empty value is still passed to submit.
     */
    val code: String by lazy { intent.getStringExtra("INFO_KEY") ?: "" }

    override fun inflateBinding(): PasswordSetBinding = PasswordSetBinding.inflate(layoutInflater)

    override fun initView() {
    }


    override fun bindEvents() {
        binding.root.setOnClickListener { KeyboardUtils.hideKeyboard(it) }
        // Any result from the submission closes this screen.
        viewModel.resultState.observeState(this) { onResult { finish() } }
        binding.passwordConfirmEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val confirm = s.toString()
                    // The button state is recomputed only when the confirm field changes, so
                    // editing passwordEdit alone leaves it as it was. For example, with a
                    // 10-character password and a 7-character confirmation the button is disabled,
                    // and typing an eighth confirm character enables it.
                    val passwordLength = binding.passwordEdit.text?.length ?: 0
                    binding.confirmButton.isEnabled =
                        confirm.length in 8..16 && passwordLength in 8..16
                }
                // Every edit hides the previous error message, even when s is null.
                binding.errorText.isVisible = false
            }
        })
        binding.confirmButton.setOnClick {
            val password = binding.passwordEdit.text?.toString() ?: ""
            val confirm = binding.passwordConfirmEdit.text?.toString() ?: ""
            // The match is checked before the format, so a mismatched pair only ever shows the
            // mismatch message.
            if (confirm != password) {
                binding.errorText.text = ResourceUtils.getString(this, AppResources.StringRes.passwordNotMatch)
                binding.errorText.isVisible = true
                return@setOnClick
            }
            // Only password is validated because it equals confirm at this point.
            if (!PasswordValidator.isValid(password)) {
                binding.errorText.text = ResourceUtils.getString(this, AppResources.StringRes.passwordFormatError)
                binding.errorText.isVisible = true
                return@setOnClick
            }
            viewModel.submit(password, code)
        }
    }

    override fun loadData() {
    }
}
