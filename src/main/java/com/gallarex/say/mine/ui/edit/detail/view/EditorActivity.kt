/*
 * Builds the profile-editing screen: it binds one click dispatcher to every editable row, observes
 * the view model's profile detail to fill the form, and opens dialogs, pickers or other routes for
 * each field. Edits go back through view-model update methods, and the whole detail is reloaded on
 * every resume. Avatar and video-cover picks use two separate picker instances. A pending flag in
 * the view model records which of the two was opened last, and onActivityResult uses that flag to
 * choose the picker that gets the result. Voice-signature playback drives the player manager and
 * resets the UI when playback completes.
 */
package com.gallarex.say.mine.ui.edit.detail.view

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import audio.AudioPlayerManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.base.SingleSelectorDialog
import com.gallarex.say.common.dialog.BirthdayDialog
import com.gallarex.say.common.dialog.VideoPopup
import com.gallarex.say.common.dialog.VoiceSignDialog
import com.gallarex.say.common.extension.bindClick
import com.gallarex.say.common.extension.setTitle
import com.gallarex.say.common.util.AppToast
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import databinding.ActivityEditBinding
import model.EditUserViewModel
import res.AppResources
import app.route.RouteNavigator
import app.common.ClickDispatcher
import app.common.DisplayUtil
import app.user.AvatarUploader
import app.user.CertifyRepository
import app.user.CommonConfigManager
import user.MediaResult
import app.user.UserManager
import click.setOnClick
import app.common.screenWidth
import app.common.toPx

@Route(path = "/user/edit")
class EditorActivity : BaseActivity<ActivityEditBinding>() {

    /**
     * Holds the loaded profile detail that nearly every click branch reads; a branch that finds no
     * data returns early or falls back to a default.
     */
    val viewModel: EditUserViewModel by viewModels()
    /**
     * The avatar and video pickers are separate instances, so each has its own resultLiveData and
     * each result reaches its own handler in bindEvents.
     */
    val avatarPicker by lazy { CertifyRepository() }
    val videoPicker by lazy { CertifyRepository() }

    /**
     * One dispatcher serves every view registered in bindEvents; a view that is not matched in the
     * when block does nothing.
     */
    private val clickListener = object : ClickDispatcher() {
        override fun onClick(view: View?) {
            when (view) {
                binding.clRealAuth -> {
                    val overview = viewModel.detail.value?.data
                    // The check is `!= true`, so missing detail data also opens the real-auth
                    // center; only a profile that is already verified stays here.
                    if (overview?.isRealPortrait() != true) {
                        RouteNavigator.navigate("/mine/realCenter", 1)
                    }
                }
                binding.leftIv -> finish()
                // When detail data is missing the warning check is false, so the circular-crop
                // avatar picker still opens.
                binding.portraitIv -> {
                    val overview = viewModel.detail.value?.data
                    if (overview?.isWarningPortrait() == true) {
                        AppToast.show("头像正在审核中")
                    } else {
                        // The avatar picker is now the one opened last (see onActivityResult).
                        viewModel.setVideoCoverPending(false)
                        avatarPicker.pickMedia(this@EditorActivity, isCrop = true, circleCrop = true)
                    }
                }
                binding.audioSignPlayIv -> handleVoicePlay()
                binding.audioSignLayout -> {
                    // While the live-on flag is set, the voice-signature editor stays closed and
                    // only a tip is shown.
                    if (UserManager.getInstance().isLiveOnFlag) {
                        AppToast.show(BaseApplication.instance.getString(AppResources.StringRes.liveOnTip))
                        return
                    }
                    viewModel.detail.value?.data?.let { info ->
                        if (info.isAudioChecking()) {
                            AppToast.show(getString(AppResources.StringRes.reviewingTip))
                        } else {
                            // When the dialog returns, its result is saved through the view model,
                            // with a null info stored as an empty string.
                            VoiceSignDialog.show(this@EditorActivity, info.audioLength, info.audio ?: "", isSelf = true) { result ->
                                viewModel.saveAudioInfo(result.info ?: "", result.audioLength)
                            }
                        }
                    }
                }
                binding.wishLayout -> {
                    viewModel.detail.value?.data?.let { info ->
                        if (info.isWishChecking()) {
                            AppToast.show(getString(AppResources.StringRes.reviewingTip))
                        } else {
                            // Passes the current sign text, or an empty string if there is none,
                            // to the introduce editor.
                            RouteNavigator.navigateWithValue("/edit/introduce", viewModel.detail.value?.data?.sign ?: "")
                        }
                    }
                }
                binding.itemSelfGoodTag -> {
                    // Both tag rows open the same route. They differ only in the type int and in
                    // which list, satisfied or expected, is preselected; it is copied into an
                    // ArrayList because the postcard needs one.
                    RouteNavigator.navigateWithPostcard("/edit/tag") { postcard ->
                        postcard.withInt("type", 1008)
                        val list = viewModel.detail.value?.data?.bodyPartSatisfied ?: emptyList()
                        postcard.withStringArrayList("selectedList", ArrayList(list))
                    }
                }
                binding.itemExpectTag -> {
                    RouteNavigator.navigateWithPostcard("/edit/tag") { postcard ->
                        postcard.withInt("type", 1009)
                        val list = viewModel.detail.value?.data?.bodyPartExpected ?: emptyList()
                        postcard.withStringArrayList("selectedList", ArrayList(list))
                    }
                }
                binding.videoCoverIv -> {
                    val overview = viewModel.detail.value?.data
                    if (overview != null) {
                        // Any voice-signature playback is stopped before the video preview or the
                        // upload flow starts.
                        AudioPlayerManager.instance.stop()
                        // Without a playable video the tap falls through to the upload flow
                        if (overview.bgVideo.isNullOrBlank()) {
                            binding.videoCoverLayout.performClick()
                        } else if (overview.isWarningVideoCover()) {
                            binding.videoCoverLayout.performClick()
                        } else {
                            VideoPopup.show(this@EditorActivity, overview.bgVideo, overview.bgVideoImage, binding.videoCoverIv)
                        }
                    }
                }
                binding.videoCoverLayout -> {
                    // The flag is set before any check, so a later activity result goes to the
                    // video picker even if this branch leads to the verification dialog.
                    viewModel.setVideoCoverPending(true)
                    val overview = viewModel.detail.value?.data ?: return
                    // Without video-edit rights, a dialog is shown whose submit button opens the
                    // real-auth center, the same route used by clRealAuth.
                    if (!overview.canEditBgVideo) {
                        val detail = viewModel.detail.value
                        if (detail?.data != null) {
                            BaseDialog.show(
                                view!!.context,
                                content = "上传视频封面前，请先进行真人认证",
                                submitText = "去认证",
                                btnSubmitListener = {
                                    RouteNavigator.navigate("/mine/realCenter", 1)
                                }
                            )
                        }
                    } else {
                        if (overview.isVedioCoverChecking()) {
                            AppToast.show(getString(AppResources.StringRes.reviewingTip))
                        } else {
                            videoPicker.pickVideo(this@EditorActivity)
                        }
                    }
                }
                binding.itemNickname -> {
                    RouteNavigator.navigateWithValue("/edit/nickname", viewModel.detail.value?.data?.nickname ?: "")
                }
                binding.itemBirthday -> {
                    // The row's current text is passed as the preselected date. The picked date is
                    // zero-padded, so 1995/3/7 becomes "1995-03-07".
                    val current = binding.itemBirthday.content
                    BirthdayDialog.show(this@EditorActivity, current, { year, month, day ->
                        val m = String.format("%02d", month)
                        val d = String.format("%02d", day)
                        viewModel.updateBirthday("$year-$m-$d")
                    })
                }
                binding.itemHeight -> {
                    // Each selector waits for the user config before showing its options, because
                    // the option lists come from that config.
                    CommonConfigManager.fetchUserConfig(this@EditorActivity) { config ->
                        var content = binding.itemHeight.content
                        // Preselect a typical height when none has been set yet
                        if (content.isNullOrBlank()) {
                            // Preselection only: nothing is saved unless the user picks a value in
                            // the dialog.
                            content = if (UserManager.getInstance().isMale) "170cm" else "160cm"
                        }
                        SingleSelectorDialog.show(
                            this@EditorActivity,
                            getString(AppResources.StringRes.heightTitle),
                            selected = content,
                            options = config.heightOption,
                            onSelected = { viewModel.updateHeight(it) }
                        )
                    }
                }
                binding.itemWeight -> {
                    // Unlike height, the current text is read before the config fetch and is
                    // passed unchanged, even when it is blank.
                    val content = binding.itemWeight.content
                    CommonConfigManager.fetchUserConfig(this@EditorActivity) { config ->
                        SingleSelectorDialog.show(
                            this@EditorActivity,
                            getString(AppResources.StringRes.weightTitle),
                            selected = content,
                            options = config.weightOption,
                            onSelected = { viewModel.updateWeight(it) }
                        )
                    }
                }
                binding.itemProfession -> {
                    RouteNavigator.start("/edit/profession")
                }
                binding.itemIncome -> {
                    val content = binding.itemIncome.content
                    CommonConfigManager.fetchUserConfig(this@EditorActivity) { config ->
                        SingleSelectorDialog.show(
                            this@EditorActivity,
                            getString(AppResources.StringRes.incomeTitle),
                            selected = content,
                            options = config.incomeNameList,
                            onSelected = { viewModel.updateIncome(config.getIncomeId(it)) }
                        )
                    }
                }
                binding.itemHometown -> {
                    // Hometown and address selection are handed off completely to the view model,
                    // which also gets the binding so it can update the rows.
                    viewModel.selectHometown(this@EditorActivity, binding)
                }
                binding.itemAddress -> {
                    viewModel.selectAddress(this@EditorActivity, binding)
                }
                binding.itemTarget -> {
                    val content = binding.itemTarget.content
                    CommonConfigManager.fetchUserConfig(this@EditorActivity) { config ->
                        SingleSelectorDialog.show(
                            this@EditorActivity,
                            getString(AppResources.StringRes.targetTitle),
                            selected = content,
                            options = config.datingPurposeOption,
                            onSelected = { viewModel.updateDatingPurpose(it) }
                        )
                    }
                }
            }
        }
    }

    private fun handleVoicePlay() {
        // Branch order matters. With no audio recorded, the toggle is inverted and the tap goes to
        // the voice-signature layout. An unchecked toggle then means stop. A warned recording goes
        // to the layout as well, and only the remaining case plays.
        val overview = viewModel.detail.value?.data ?: return
        if (overview.audio.isNullOrBlank()) {
            binding.audioSignPlayIv.isChecked = !binding.audioSignPlayIv.isChecked
            binding.audioSignLayout.performClick()
        } else if (!binding.audioSignPlayIv.isChecked) {
            AudioPlayerManager.instance.stop()
        } else if (overview.isWarningAudioSign()) {
            binding.audioSignLayout.performClick()
        } else {
            // Starts the view model's progress timer for audioLength seconds before playback;
            // onComplete cancels that same timer.
            viewModel.startAudioPlay(binding, overview.audioLength)
            AudioPlayerManager.instance.play(overview.audio, object : AudioPlayerManager.AudioPlayListener {
                override fun onComplete(success: Boolean?) {
                    viewModel.currentTimer?.cancel()
                    binding.audioSignPlayIv.isChecked = false
                    binding.audioProgress.progress = 0
                    // Restores the length label, for example "15s" for a 15-second recording,
                    // after the progress display has replaced it.
                    binding.audioLengthTv.text = "${overview.audioLength}s"
                }
            })
        }
    }

    private fun refreshOnClick(view: View) {
        viewModel.refresh(binding)
    }

    private fun onAvatarPicked(result: MediaResult) {
        val media = result.selectedMedia
        if (!media.isNullOrEmpty()) {
            // Only the first selected item is used, and the compressed path is uploaded. An empty
            // selection or a blank path is ignored silently.
            val avatar = media[0].compressPath
            if (!avatar.isNullOrBlank()) {
                // After the upload callback returns the file id, that id is what the view model
                // saves as the avatar.
                AvatarUploader.upload(this, "avatar", avatar) { fileId ->
                    viewModel.updateAvatar(fileId)
                }
            }
        }
    }

    private fun onVideoPicked(result: MediaResult) {
        val media = result.selectedMedia
        if (!media.isNullOrEmpty()) {
            // The video upload uses the real path instead of a compressed one, under a separate
            // upload key with the video flag set.
            val filePath = media[0].realPath
            if (!filePath.isNullOrBlank()) {
                AvatarUploader.uploadVideo(this, "user_video_cover", filePath, isVideo = true) { fileId ->
                    viewModel.updateVideoCover(fileId)
                }
            }
        }
    }

    override fun initView() {
        binding.titleTv.setTitle("编辑资料")
        binding.photoRv.setHasFixedSize(true)
        // The photo grid has four columns spaced by 8 converted to pixels. Change animations are
        // turned off so that rebinding items does not cross-fade.
        binding.photoRv.layoutManager = GridLayoutManager(this, 4)
        binding.photoRv.addItemDecoration(GridSpacingItemDecoration(4, 8.toPx(), false))
        binding.photoRv.itemAnimator?.changeDuration = 0L
        val params = binding.videoCoverIv.layoutParams as RelativeLayout.LayoutParams
        // The cover is square with a side of 21.33% of the screen width, so a 1080 px screen gives
        // (1080 × 0.2133).toInt() = 230 px.
        val widthPx = (screenWidth(this) * 0.2133f).toInt()
        params.height = widthPx
        params.width = widthPx
        binding.videoCoverIv.layoutParams = params
        val topParams = binding.topBar.layoutParams as LinearLayout.LayoutParams
        val statusBarHeight = DisplayUtil.getStatusBarHeight(this)
        // Pushes the top bar down by the status-bar height, since the immersive status bar set in
        // initStatusBar draws over the content.
        topParams.topMargin = statusBarHeight
    }

    override fun bindEvents() {
        // The save button reloads the detail through the view model; it is registered separately
        // from the shared dispatcher.
        binding.saveButton.setOnClick { view -> refreshOnClick(view) }
        val views = arrayOf(
            binding.leftIv,
            binding.portraitIv,
            binding.clRealAuth,
            binding.audioSignPlayIv,
            binding.audioSignLayout,
            binding.videoCoverLayout,
            binding.videoCoverIv,
            binding.itemNickname,
            binding.itemBirthday,
            binding.itemHeight,
            binding.itemWeight,
            binding.itemProfession,
            binding.itemIncome,
            binding.itemHometown,
            binding.itemTarget,
            binding.itemAddress,
            binding.itemSelfGoodTag,
            binding.itemExpectTag,
            binding.wishLayout
        )
        bindClick(clickListener, *views)
        viewModel.detail.observeState(this) {
            // On success the loading and no-network views are hidden and the form is filled from
            // the data. On error only loading and no-network change, so a container that is
            // already visible stays visible.
            onSuccess { data ->
                binding.noNetworkLayout.visibility = View.GONE
                binding.loadingLottie.visibility = View.GONE
                binding.container.visibility = View.VISIBLE
                viewModel.bindContent(this@EditorActivity, binding, data)
            }
            onError {
                binding.loadingLottie.visibility = View.GONE
                binding.noNetworkLayout.visibility = View.VISIBLE
            }
        }
        avatarPicker.resultLiveData.observe(this) { result ->
            onAvatarPicked(result)
        }
        videoPicker.resultLiveData.observe(this) { result ->
            onVideoPicked(result)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the detail each time the screen returns to the foreground, including after the
        // routes opened from this screen.
        viewModel.refresh(binding)
    }

    override fun onStop() {
        super.onStop()
        // Stops playback when the screen leaves view, so the voice signature does not keep playing
        // in the background.
        AudioPlayerManager.instance.stop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is offered to the photo grid's picker and to one of the two local pickers
        // below; only the picker that started the pick takes it.
        viewModel.pickerHolder?.picker?.handleResult(requestCode, resultCode, data)
        // The result belongs to whichever picker was opened last
        if (viewModel.isVideoCoverMode()) {
            videoPicker.handleResult(requestCode, resultCode, data)
        } else {
            avatarPicker.handleResult(requestCode, resultCode, data)
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .init()
    }

    override fun inflateBinding(): ActivityEditBinding {
        return ActivityEditBinding.inflate(layoutInflater)
    }

    override fun requestPermissions() {
        // Starts loading the user config early; the selector rows later read it through
        // fetchUserConfig.
        CommonConfigManager.loadUserConfig()
    }
}
