/*
 * Feedback screen where the user types text and adds photos in a four-column grid. The view model
 * is built by ViewModelLazy from this activity's store, factory and extras providers. Text edits
 * and picked media both call updateSubmitState, and the title bar's right action submits the text
 * with the adapter's photo list. A default subtitle with a customer-service link is shown at start
 * and replaced by the configured contact text when that text is not blank.
 */
package com.gallarex.say.mine.ui.feedback

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.extension.setActionText
import com.gallarex.say.common.net.entity.UserConfigBean
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import app.common.ResourceUtils
import databinding.ActivityFeedbackBinding
import app.common.KeyboardUtils
import app.photo.PhotoGridAdapter
import res.AppResources
import app.user.CommonConfigManager
import user.MediaResult
import viewmodel.FeedbackViewModel

@Route(path = "/user/feedback")
class FeedbackActivity : BaseActivity<ActivityFeedbackBinding>() {

    private val adapterLazy = lazy { PhotoGridAdapter(this, 4, false) }
    val adapter: PhotoGridAdapter get() = adapterLazy.value

    /**
     * Store, factory and extras are read from this activity on first access of viewModel. The null
     * producer makes the extras fall back to the activity defaults.
     */
    private val viewModelLazy =
        ViewModelLazy(FeedbackViewModel::class,
            ViewModelStoreProvider(this), ViewModelFactoryProvider(this), CreationExtrasProvider(null, this)
            )
    val viewModel: FeedbackViewModel get() = viewModelLazy.value

    override fun createBinding(): ActivityFeedbackBinding = ActivityFeedbackBinding.inflate(layoutInflater)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Hide the keyboard on a quick tap
        ev?.let {
            if (ev.action == MotionEvent.ACTION_UP) {
                // Only a quick tap hides the keyboard. A down at 1000 ms and an up at 1080 ms
                // gives 80 < 100, so it hides, while longer presses and drags leave it open.
                if (ev.eventTime - ev.downTime < 100) {
                    KeyboardUtils.hideKeyboard(binding.root)
                }
            }
        }
        // The event is always passed on, so the tap still reaches the touched view.
        return super.dispatchTouchEvent(ev)

    }

    override fun initView() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        // The span count here matches the four-column layout manager.
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(4, ResourceUtils.dp2px(4), false))
        binding.recyclerView.adapter = adapter
    }

    override fun initData() {
        // The default text shows right away, and the user config callback may replace it later.
        showSubtitle("可通过联系24小时在线客服及时解决您的问题")
        CommonConfigManager.observeUserConfig(this, UserConfigCallback())
    }

    override fun initListeners() {
        binding.contentEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Runs after every edit, so the submit state follows the current text.
                viewModel.updateSubmitState(this@FeedbackActivity, binding)
            }

        })
        binding.titleBar.setRightMoreClick(SubmitClickListener())
        adapter.picker.selectedMedia.observe(this) {
            handleSelectedMedia(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        adapter.picker.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleSelectedMedia(result: MediaResult) {
        for (localMedia in result.mediaList) {
            // Each item's compressPath is added, and the submit state is refreshed once after the
            // whole batch.
            adapter.addPhoto(localMedia.compressPath)
        }
        viewModel.updateSubmitState(this, binding)
    }

    fun showSubtitle(data: String) {
        // The "在线客服" part of the text is drawn in the link color with an underline, and clicking
        // it runs FeedbackClickListener.
        binding.subtitleTv.setActionText(data, color = getColor(AppResources.color.text_link), actionStr = "在线客服", underline = true, click = FeedbackClickListener)
    }

    private inner class SubmitClickListener : ()->Unit{
        override fun invoke() {
            // A null text becomes an empty string, so submit always receives a non-null string.
            val content = binding.contentEdit.text?.toString() ?: ""
            val files = adapter.photos
            viewModel.submit(this@FeedbackActivity, content, files)
        }
    }

    private inner class UserConfigCallback : (UserConfigBean)->Unit{
        override fun invoke(userConfigBean: UserConfigBean) {
            val content = userConfigBean.feedbackContactUs

            // A null, empty or whitespace-only value keeps the subtitle that is already shown.
            if (!content.isNullOrBlank()) {
                showSubtitle(content)
            }
        }
    }
}
