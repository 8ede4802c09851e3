/*
 * Is the base for profile pages that edit one text field. A subclass supplies the title, the
 * length limit and how the text becomes an EditRequest. initView sets up the field from the
 * INFO_KEY extra; the title bar's right action trims the text and either shows a toast or passes
 * the request to EditFieldViewModel.save. Success from detailState closes the page.
 */
package com.gallarex.say.mine.ui.edit

import android.text.InputFilter
import androidx.activity.viewModels
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.net.entity.EditRequest
import com.gallarex.say.common.util.AppToast
import databinding.ActivityEditFieldBinding
import userinfo.EditFieldViewModel

/**
 * A page of the profile editor for one text: opened with the current text (INFO_KEY); save sends
 * it (POST /user/edit) and closes the page once it is saved. An empty text is not sent.
 */
abstract class EditFieldActivity : BaseActivity<ActivityEditFieldBinding>() {

    abstract val pageTitle: String

    abstract val maxLength: Int

    abstract fun request(text: String): EditRequest

    private val viewModel: EditFieldViewModel by viewModels()

    override fun createBinding() = ActivityEditFieldBinding.inflate(layoutInflater)

    override fun initView() {
        binding.titleBar.setTitle(pageTitle)
        // LengthFilter also applies to the setText below, so an incoming text that is too long is
        // cut; a 20-character nickname opens as its first 16.
        binding.fieldEdit.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        binding.fieldEdit.setText(intent.getStringExtra("INFO_KEY"))
        binding.titleBar.setRightMoreClick {
            // The text is trimmed before the empty check, so input made only of spaces counts as
            // empty and gets the 请输入 toast.
            val text = binding.fieldEdit.text.toString().trim()
            if (text.isEmpty()) AppToast.show("请输入$pageTitle") else viewModel.save(request(text))
        }
        // Only success closes the page; on failure the page stays open with the text as typed.
        viewModel.detailState().observeState(this) { onSuccess { finish() } }
    }
}
