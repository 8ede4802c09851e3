/*
 * Creates a new common word or edits one, and saves it through AddTopicViewModel. The route's info
 * extra carries the word's id and TEXT_KEY carries its text; without an id the screen writes a new
 * word. The title bar's right action saves, and the screen closes only after editResult succeeds.
 */
package com.gallarex.say.home.ui.home.view

import androidx.activity.viewModels
import app.home.vm.AddTopicViewModel
import app.route.ImRoutes
import app.route.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.net.entity.EditCommonWordsRequest
import com.gallarex.say.common.util.AppToast
import com.hefeizhigang.banai.R
import databinding.ActivityEditTopicBinding

/** Writes one common word: a new one, or (INFO_KEY = its id, TEXT_KEY = its text) an existing one. */
@Route(path = ImRoutes.redactTopicPath)
class EditTopicActivity : BaseActivity<ActivityEditTopicBinding>() {

    private val viewModel: AddTopicViewModel by viewModels()
    /**
     * Read from the intent on every access. A missing extra gives 0, which save() turns into a
     * null id.
     */
    private val wordId: Int get() = intent.getIntExtra(RouteNavigator.INFO_KEY, 0)

    override fun createBinding() = ActivityEditTopicBinding.inflate(layoutInflater)

    override fun initView() {
        binding.etContent.setText(intent.getStringExtra(TEXT_KEY))
        binding.titleBar.setRightMoreClick { save() }
    }

    private fun save() {
        val text = binding.etContent.text.toString().trim()
        // The text is trimmed first, so an entry of only spaces is refused like an empty one.
        if (text.isEmpty()) {
            AppToast.show(getString(R.string.topic_empty))
            return
        }
        // Only the text and the id are filled in. An id of 0 or less becomes null, so the request
        // carries no id, as for a new word.
        viewModel.editCommonWords(EditCommonWordsRequest(text, null, null, null, null, wordId.takeIf { it > 0 }))
    }

    override fun observeViewModel() {
        viewModel.editResult.observeState(this) {
            onSuccess {
                AppToast.show(getString(R.string.topic_saved))
                finish()
            }
        }
    }

    companion object {
        const val TEXT_KEY = "TEXT_KEY"
    }
}
