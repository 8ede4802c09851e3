/*
 * Runs the screen for composing a life post: text with a length counter shown against 500, up to
 * nine pictures or one video, and an optional topic. On start it restores a draft saved in
 * LocalCache under "LifeFeed". It then appends any media passed in the intent, and finally applies
 * a topic passed in the intent. The adapter's count callback and the text watcher keep both
 * publish controls enabled only while media is present. Publishing goes through FeedViewModel,
 * whose success state clears the draft, posts "post_feed_success" and finishes; pressing back
 * either discards the edit or saves it as a draft.
 */
package com.gallarex.say.feed

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.net.entity.FeedTopic
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.feed.dialog.SelectTagDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupStatus
import databinding.ActivityLifePostBinding
import app.common.dp
import click.setOnClick
import media.MediaAdapter
import app.common.DisplayUtil
import app.common.KeyboardUtils
import app.common.LocalCache
import viewmodel.FeedViewModel

@Route(path = "/life/publish")
class LifePostActivity: BaseActivity<ActivityLifePostBinding>() {

    private val viewModel by viewModels<FeedViewModel>()

    /**
     * Applied at the end of initView, after the draft has been restored, so it replaces any topic
     * the draft carried.
     */
    private val topicArg by lazy { intent.getParcelableExtra<FeedTopic>("feedTopic") }
    /**
     * Media chosen before this screen opened; each item adds its compressPath when isCompressed is
     * set, otherwise its realPath.
     */
    private val mediaArg by lazy {
        intent.getParcelableArrayListExtra<LocalMedia>("pic")
    }
    private val isVideoArg by lazy {
        intent.getBooleanExtra("isVideo", false)
    }

    /**
     * The count callback keeps mediaCount in step with the adapter. When the count drops to 0,
     * video mode and the one-item limit are reset, so the next pick may be pictures again.
     */
    private val adapter by lazy {
        MediaAdapter(this, enableAdd = true, onItemCountChanged = {
            mediaCount = it
            if (it == 0) {
                viewModel.setVideo(false)
                updateMaxSelect(false)
            }
            binding.titleBar.setRightMoreEnable(hasSelectedMedia)
            binding.btnPublish.isEnabled = hasSelectedMedia
        })
    }

    /**
     * Also set by hand in initView, where paths are put straight into adapter.items.
     */
    private var mediaCount = 0
    private val hasSelectedMedia: Boolean
        get() = mediaCount > 0

    /**
     * Kept so the insets callback can tell whether the tag dialog is currently showing.
     */
    private var tagDialog: BasePopupView? = null

    /**
     * Shape of the draft stored under "LifeFeed"; list holds media paths in adapter order.
     */
    data class Feed(
        val content: String = "",
        val list: List<String> = emptyList(),
        val isVideo: Boolean = false,
        val topic: FeedTopic? = null,
    )

    override fun createBinding() = ActivityLifePostBinding.inflate(layoutInflater)

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.0f)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun initView() {
        val statusBarHeight = DisplayUtil.getStatusBarHeight(this)
        binding.titleBar.setPadding(0, statusBarHeight, 0, 0)
        // The draft is restored before the intent media so that the intent adds to it: 2 draft
        // items plus 3 passed items give a mediaCount of 5. A failure only prints the stack trace,
        // and the screen keeps whatever was filled before the error.
        try {
            val draft = LocalCache.get("LifeFeed", Feed::class.java)
            draft?.let {
                this.mediaCount = it.list.size
                adapter.items.addAll(it.list)
                binding.etContent.setText(it.content)
                showTopic(it.topic)
                viewModel.setVideo(it.isVideo)
                updateMaxSelect(it.isVideo)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            mediaArg?.let {
                mediaCount += it.size
                for (m in it) {
                    adapter.items += if (m.isCompressed) {
                        m.compressPath
                    } else {
                        m.realPath
                    }
                }
                // The intent's flag, which defaults to false, overrides the video mode restored
                // from the draft.
                viewModel.setVideo(isVideoArg)
                updateMaxSelect(isVideoArg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This path sends the text untrimmed, unlike btnPublish; the title action itself is hidden
        // on the next line.
        binding.titleBar.setRightMoreClick {
            viewModel.publish(
                context = this,
                text = binding.etContent.text?.toString() ?: "",
                files = adapter.items
            )
        }
        binding.titleBar.tvRightMoreBar?.isVisible = false
        binding.btnPublish.setOnClick {
            viewModel.publish(
                context = this,
                text = binding.etContent.text?.toString()?.trim() ?: "",
                files = adapter.items
            )
        }
        binding.rvPics.layoutManager = GridLayoutManager(this, 3)
        binding.rvPics.addItemDecoration(
            GridSpacingItemDecoration(
                3, dp(10), false
            )
        )
        binding.rvPics.adapter = adapter

        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Counts the raw, untrimmed length, so 12 characters show "12/500". Publishing
                // depends only on media, not on text.
                binding.tvCount.text = "${ binding.etContent.text.length }/500"
                binding.titleBar.setRightMoreEnable(hasSelectedMedia)
                binding.btnPublish.isEnabled = hasSelectedMedia
            }
        })

        // Sets the starting state once the draft and intent media have been counted.
        binding.titleBar.setRightMoreEnable(hasSelectedMedia)
        binding.btnPublish.isEnabled = hasSelectedMedia

        binding.titleBar.setIvBackClick {
            onBackPressed()
        }

        binding.root.setOnClickListener {
            KeyboardUtils.hideKeyboard(it)
        }
        binding.btnAddTag.setOnClick {
            KeyboardUtils.hideKeyboard(binding.etContent)
            // The chosen topic goes through showTopic, which stores it in the view model and hides
            // the add button.
            tagDialog = SelectTagDialog.show(this) {
                showTopic(it)
            }
        }
        // Clears the topic and brings the add button back, since showTopic always hides it.
        binding.ivDeleteTag.setOnClickListener {
            binding.groupTag.isVisible = false
            viewModel.setTopic(null)
            binding.btnAddTag.isVisible = true
        }

        // Keeps the add-tag button above the keyboard while it animates.
        ViewCompat.setWindowInsetsAnimationCallback(
            binding.root,
            object : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {

                override fun onProgress(
                    insets: WindowInsetsCompat,
                    runningAnimations: MutableList<WindowInsetsAnimationCompat>
                ): WindowInsetsCompat {
                    val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
                    // While the keyboard inset is under 16dp, the margin stays at 16dp. Otherwise
                    // the button sits 8dp above the keyboard: an inset of 300px gives 300 plus
                    // dp(8).
                    binding.btnAddTag.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        bottomMargin = if (imeInsets.bottom < dp(16)) {
                            dp(16)
                        } else {
                            imeInsets.bottom + dp(8)
                        }
                    }
                    return insets
                }

                override fun onEnd(animation: WindowInsetsAnimationCompat) {
                    super.onEnd(animation)
                    // Returns early unless the tag dialog is in the Show or Showing state, which
                    // includes when no dialog was ever opened. In that case the margin from the
                    // last onProgress is kept; otherwise it resets to 16dp.
                    if (tagDialog?.popupStatus != PopupStatus.Show &&
                        tagDialog?.popupStatus != PopupStatus.Showing) {
                        return
                    }
                    binding.btnAddTag.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        bottomMargin = dp(16)
                    }
                }
            })
        topicArg?.let {
            showTopic(it)
        }
    }

    override fun observeData() {
        // The result's video flag sets the mode and limit before its paths are appended through
        // adapter.add.
        adapter.events.result.observe(this) { result ->
            viewModel.setVideo(result.isVideo)
            updateMaxSelect(result.isVideo)

            result.list.forEach {
                adapter.add(if (it.isCompressed) it.compressPath else it.realPath)
            }
        }

        viewModel.stateObserver.observeState(this) {
            // Clears the draft before finishing so the next visit starts empty.
            onSuccess {
                AppToast.show("发布成功 等待审核")
                LocalCache.put("LifeFeed", null)
                LiveEventBus.get<Boolean>("post_feed_success").post(true)
                finish()
            }
            onError {
                hideLoading()
            }
        }

        viewModel.topics.observeState(this) {
            onSuccess { result ->
                binding.btnAddTag.isVisible = result.isNotEmpty()
                viewModel.topic?.let {
                    showTopic(result.find { topic -> it.id == topic.id})
                }
            }
        }
    }

    override fun loadData() {
        viewModel.load()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The adapter's events handle the picker's answer, and the picked media comes back through
        // the result observed in observeData.
        adapter.events.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // With no media and blank text there is nothing worth keeping, so any old draft is cleared
        // and the screen closes without asking.
        if (mediaCount <= 0 && binding.etContent.text.isBlank()) {
            LocalCache.put("LifeFeed", null)
            super.onBackPressed()
            return
        }
        // The positive choice discards the draft. The negative choice saves the current text,
        // media paths, video flag and topic before leaving.
        BaseDialog.show(
            this,
            content = "是否保留本次编辑？",
            positiveText = "不保留",
            negativeText = "保留",
            positiveCallback = {
                LocalCache.put("LifeFeed", null)
                super.onBackPressed()
            },
            negativeCallback = {
                val draft =
                    Feed(
                        content = binding.etContent.text.toString(),
                        list = adapter.items,
                        isVideo = viewModel.isVideoSelected,
                        topic = viewModel.topic
                    )
                LocalCache.put("LifeFeed", draft)
                super.onBackPressed()
            }
        )
    }

    // A video allows a single item, pictures up to nine.
    private fun updateMaxSelect(isVideo: Boolean) {
        if (isVideo) {
            adapter.setMaxSelectable(1)
        } else {
            adapter.setMaxSelectable(9)
        }
    }

    /**
     * Always hides the add button, even when the topic is null. Callers that need it visible again
     * must set it visible themselves.
     */
    private fun showTopic(topic: FeedTopic?) {
        viewModel.setTopic(topic)
        if (topic == null) {
            binding.groupTag.isVisible = false
        } else {
            binding.groupTag.isVisible = true
            binding.tvTag.text = topic.title
        }
        binding.btnAddTag.isVisible = false
    }
}
