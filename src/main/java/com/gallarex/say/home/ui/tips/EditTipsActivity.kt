/*
 * Lets the user write a tip of up to 50 characters, optionally with a voice clip from
 * VoiceSignDialog, and submits it through EditTipsViewModel.createTips. A TextWatcher sizes the
 * counter from contentText, which collapses repeated newlines. The click dispatcher checks length
 * rules before sending. The result observer closes the screen on success.
 */
package com.gallarex.say.home.ui.tips

import databinding.ActivityEditTipsBinding
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.activity.viewModels
import app.common.ClickDispatcher
import app.common.KeyboardUtils
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.base.BaseTranslucentActivity
import com.gallarex.say.common.dialog.VoiceSignDialog
import com.gallarex.say.common.extension.setClickListeners
import com.gallarex.say.common.util.AppToast
import home.tips.EditTipsViewModel
import com.hefeizhigang.banai.R

@Route(path = "/tips/edit")
class EditTipsActivity : BaseTranslucentActivity<ActivityEditTipsBinding>() {

    /** 最大字数 */
    val maxLength = 50

    val viewModel: EditTipsViewModel by viewModels()

    override fun inflateBinding(): ActivityEditTipsBinding {
        return ActivityEditTipsBinding.inflate(layoutInflater)
    }

    /**
     * Every touch first hides the soft keyboard for the focused view, including touches inside the
     * editor, and then dispatches as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        KeyboardUtils.hideKeyboard(currentFocus)
        return super.dispatchTouchEvent(ev)
    }

    override fun initView() {}

    override fun initData() {}

    override fun initListeners() {
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Length is measured on the collapsed text, not on s. For example, "ab" followed
                // by three newlines and "cd" counts as 5.
                val text = contentText
                val length = text.length
                if (length > maxLength) {
                    // Cutting the raw text at 50 is in range because the raw text is never shorter
                    // than the collapsed text that exceeded 50. setText fires this watcher again,
                    // which then updates the counter.
                    binding.contentEdit.setText(s?.toString()?.substring(0, maxLength))
                    binding.contentEdit.setSelection(binding.contentEdit.length())
                } else if (length == 0) {
                    // The counter is checked only when the text is exactly full. Empty and
                    // in-between lengths clear it.
                    binding.counter.text = "0/$maxLength"
                    binding.counter.isChecked = false
                } else if (length == maxLength) {
                    binding.counter.isChecked = true
                    binding.counter.text = "$maxLength/$maxLength"
                } else if (text.isBlank()) {
                    // This branch is reached for 1 to 49 characters that are all whitespace.
                    // Clearing the field re-runs the watcher with length 0.
                    binding.contentEdit.setText("")
                    binding.counter.text = "0/$maxLength"
                } else {
                    binding.counter.text = "$length/$maxLength"
                    binding.counter.isChecked = false
                }
            }
        })

        // The observer is tied to this activity's lifecycle. On success, finish runs before the
        // toast is shown.
        viewModel.result.observeState(this) {
            onSuccess {
                finish()
                AppToast.show("送出成功")
            }
            onResponse {
                viewModel.creating = false
            }
        }

        setClickListeners(clickListener, binding.titleLeft, binding.voiceSignTv, binding.sendTv)
    }

    /** 获取输入内容 */
    val contentText: String
        get() {
            var text = binding.contentEdit.text?.toString() ?: ""
            // 合并连续的空行
            while (text.contains("\n\n")) {
                text = text.replace("\n\n", "\n")
            }
            return text
        }

    /**
     * Registered in initListeners for the back, voice and send views. The when compares the
     * clicked view by identity with the bound views.
     */
    val clickListener = ClickDispatcher { v ->
        when (v) {
            binding.titleLeft -> {
                finish()
            }

            binding.sendTv -> {
                val content = contentText
                val audioLength = viewModel.editInfo?.audioLength ?: 0
                // With a voice clip, the text may be empty but otherwise needs 5 characters.
                // Without a clip, 5 or more characters are always required. For example, a clip
                // with "" is sent, a clip with "abc" shows the toast, and no clip with "" also
                // shows the toast.
                if (audioLength > 0) {
                    if (content.length < 5 && content.isNotEmpty()) {
                        AppToast.show("请至少输入5个字")
                    } else {
                        viewModel.createTips(content)
                    }
                } else {
                    if (content.length >= 5) {
                        viewModel.createTips(content)
                    } else {
                        AppToast.show("请至少输入5个字")
                    }
                }
            }

            binding.voiceSignTv -> {
                if (UserManager.getInstance().isLiveOnFlag) {
                    AppToast.show(BaseApplication.getInstance().getString(R.string.voice_sign_exists))
                } else {
                    // The dialog opens with the current clip's length and path, or 0 and "" when
                    // there is none. The callback stores the returned info, hides the voice hint,
                    // and shows the length on the button with a voice icon.
                    VoiceSignDialog.show(
                        this,
                        viewModel.editInfo?.audioLength ?: 0,
                        viewModel.editInfo?.audioLocalPath ?: "",
                        false
                    ) {
                        viewModel.editInfo = it
                        binding.voiceTipsLayout.visibility = View.GONE
                        binding.voiceSignTv.text = "${it.audioLength}\""
                        binding.voiceSignTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_voice, 0, 0, 0)
                    }
                }
            }
        }
    }
}
