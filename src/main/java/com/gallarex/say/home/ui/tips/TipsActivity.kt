/*
 * Shows one note at a time and lets the user switch to another note, reply by text or voice, play
 * the note's audio, write a new note, or report the note's writer. initData starts a load through
 * the view model. The observers in observeViewModel render the results through the view model's
 * bind helpers. Taps in clickListener trigger further fetches or sends, and their results come
 * back through the same observers. One-time warnings and a once-per-day paid-switch prompt are
 * tracked in LocalCache under the three key fields, so they last beyond this screen.
 */
package com.gallarex.say.home.ui.tips

import android.view.View
import androidx.activity.viewModels
import audio.AudioPlayer
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.extension.setOnClickListeners
import com.gallarex.say.common.http.entity.HttpError
import com.gallarex.say.common.net.entity.BuyDiamondViewFrontPage
import com.gallarex.say.common.util.AppToast
import databinding.ActivityTipsBinding
import app.common.ResourceUtils
import app.route.RouteNavigator
import user.ReportManager
import app.common.ClickDispatcher
import app.common.TimeFormat
import com.gallarex.say.common.dialog.VoiceSignDialog
import app.common.LocalCache
import viewmodel.TipsViewModel
import app.obronor.EmojiInputDialog

@Route(path = "/tips/tips")
class TipsActivity : BaseActivity<ActivityTipsBinding>() {

    val viewModel by viewModels<TipsViewModel>()
    /**
     * Kept as a field so the sendState observer can dismiss the reply input after a successful
     * send.
     */
    var dialog: EmojiInputDialog? = null
    /**
     * Flag with a default of true: the warning shown on the first switch away from a visible note
     * clears it, so that warning appears at most once.
     */
    val switchKey = "TIPS_SWITCH_KEY"
    /**
     * Same one-shot pattern as switchKey, applied to leaving the screen while a note is shown.
     */
    val finishKey = "TIPS_FINISH_KEY"
    /**
     * Holds the millisecond time the paid-switch prompt was last shown. The click handler and two
     * observers all read and write it, so whichever shows the prompt first uses up the day's
     * prompt for all three.
     */
    val switchTimeKey = "SWITCH_TIME_KEY"

    /**
     * One listener handles every clickable view, and the view identity chooses the branch. It is
     * attached to the views at the end of observeViewModel.
     */
    val clickListener = object : ClickDispatcher() {
        override fun onClick(view: View?) {
            if (view == binding.switchLayout || view == binding.switchBottomLayout) {
                // The warning appears only when there is a note to lose. With no note loaded, the
                // click goes straight on to the switch logic below.
                if (LocalCache.getBoolean(switchKey, true)) {
                    val paperTapeInfo = viewModel.tipsState.value?.data?.paperTapeInfo
                    if (paperTapeInfo?.isEmpty() == false) {
                        LocalCache.putBoolean(switchKey, false)
                        BaseDialog.show(
                            context = view.context,
                            message = "换掉后就再也看不到了，请珍惜每一张纸条",
                            confirmText = "确定换掉",
                            onConfirm = {
                                // The warning is shown only once; repeat the click to switch
                                onClick(view)
                            }
                        )
                        return
                    }
                }
                if (viewModel.tipsState.value?.data?.isFreeTimes == true) {
                    viewModel.fetchTips()
                } else {
                    // When free switches are used up, the first paid switch of the day asks for
                    // confirmation. Later switches that day stop the audio and fetch without
                    // asking. The price falls back to 2 if no state has loaded.
                    if (!TimeFormat.isSameDay(LocalCache.getLong(switchTimeKey, 0))) {
                        LocalCache.putLong(switchTimeKey, System.currentTimeMillis())
                        BaseDialog.show(
                            context = this@TipsActivity,
                            message = "继续查看小纸条，需要消耗${viewModel.tipsState.value?.data?.paperTapePrice ?: 2}\uD83D\uDC8E每条，是否确认查看？",
                            title = "免费次数已用完",
                            onConfirm = { viewModel.fetchTips()
                                AudioPlayer.instance.stop()
                            }
                        )
                    } else {
                        AudioPlayer.instance.stop()
                        viewModel.fetchTips()
                    }
                }
            } else if (view == binding.editTv || view == binding.editLayout) {
                // Writing is blocked only when neither the tip state nor the count state reports
                // isSend as true. If either one allows it, the edit screen opens.
                if (viewModel.tipsState.value?.data?.isSend != true
                    && viewModel.tipsCountState.value?.data?.isSend != true
                ) {
                    AppToast.show("次数已达上限，明天在写吧~")
                } else {
                    RouteNavigator.navigate("/tips/edit")
                }
            } else if (view == binding.replyLayout) {
                // The first lambda sends typed text. The second opens the voice recorder dialog,
                // whose result is sent as its info string (empty when null) together with its
                // length.
                dialog = EmojiInputDialog(this@TipsActivity, { text ->
                    viewModel.sendReply(text)
                }) {
                    VoiceSignDialog.show(this@TipsActivity, 0, "", false) { editInfo ->
                        viewModel.sendVoice(editInfo.info ?: "", editInfo.audioLength)
                    }
                }
                dialog?.show()
            } else if (view == binding.voiceSignLayout) {
                // Taps are ignored while audio is still loading. Otherwise the tap toggles
                // playback, and starting playback also starts the view model's animation if its
                // reference is still set.
                if (!AudioPlayer.instance.isLoading) {
                    if (AudioPlayer.instance.isPlaying) {
                        AudioPlayer.instance.stop()
                    } else {
                        AudioPlayer.instance.play(
                            viewModel.tipsState.value?.data?.paperTapeInfo?.audio,
                            viewModel.playId
                        )
                        viewModel.lottieRef?.get()?.playAnimation()
                    }
                }
            } else if (view == binding.menuIv) {
                // Reporting needs a tip on screen. Without one, the click does nothing. The report
                // is filed against the tip's writer.
                viewModel.tipsState.value?.data?.paperTapeInfo?.let { data ->
                    ReportManager.open(
                        view.context,
                        listOf("举报")
                    ) {
                        RouteNavigator.navigate("/common/report", data.uid)
                    }
                }
            }
        }
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .init()
    }

    override fun createBinding(): ActivityTipsBinding {
        return ActivityTipsBinding.inflate(layoutInflater)
    }

    /**
     * Top padding equal to the status bar height keeps content below the status bar.
     */
    override fun initView() {
        binding.rootLayout.setPadding(0, ResourceUtils.getStatusBarHeight(this), 0, 0)
    }

    /**
     * The first time the user leaves while a note is shown, a warning appears and finishing waits
     * for confirm. Cancelling keeps the screen open. Every later exit, or any exit with no note,
     * finishes at once.
     */
    override fun finish() {
        if (viewModel.tipsState.value?.data?.paperTapeInfo?.isEmpty() == false) {
            if (LocalCache.getBoolean(finishKey, true)) {
                LocalCache.putBoolean(finishKey, false)
                BaseDialog.show(
                    context = this@TipsActivity,
                    message = "退出后，这张就再也看不到了，请珍惜每一张纸条",
                    cancelText = "我再看看",
                    confirmText = "退出",
                    onConfirm = {
                        super.finish()
                    }
                )
                return
            }
        }
        super.finish()
    }

    override fun initData() {
        // An id above 0 opens that specific note. A missing extra gives 0, which loads the default
        // note instead.
        val id = intent.getIntExtra("INFO_KEY", 0)
        if (id > 0) {
            viewModel.loadTipsById(id)
        } else {
            viewModel.loadTips()
        }
    }

    override fun observeViewModel() {
        // Count result: if free times remain, a note is fetched right away. Otherwise the empty
        // layout and the price are shown, and the once-per-day paid prompt may appear, which
        // fetches on confirm.
        viewModel.tipsCountState.observeState(this) {
            onSuccess { data ->
                binding.freeTimesTv.text = data.todaySurplusFreeTimes.toString()
                binding.subTitleTv.text = data.subTitle

                viewModel.bindFreeTimes(binding, data.isFreeTimes)
                if (data.isFreeTimes) {
                    viewModel.fetchTips()
                } else {
                    binding.switchLayout.visibility = View.GONE
                    binding.replyLayout.visibility = View.GONE
                    binding.emptyLayout.visibility = View.VISIBLE
                    binding.freeUsedTv.text = "今日免费次数已用光"
                    binding.noPaperTv.text = "没有纸条了"

                    binding.priceTv.text = data.paperTapePrice.toString()
                    binding.diamondTv.text = "${data.paperTapePrice}钻石"
                    if (!TimeFormat.isSameDay(LocalCache.getLong(switchTimeKey, 0))) {
                        LocalCache.putLong(switchTimeKey, System.currentTimeMillis())
                        BaseDialog.show(
                            context = this@TipsActivity,
                            message = "继续查看小纸条，需要消耗${data.paperTapePrice}\uD83D\uDC8E每条，是否确认查看？",
                            title = "免费次数已用完",
                            onConfirm = { viewModel.fetchTips() }
                        )
                    }
                }
            }
        }
        // Every successful fetch refreshes the counters and the price, then binds the note text,
        // the free-times state and the voice views.
        viewModel.tipsState.observeState(this) {
            onSuccess { data ->
                binding.freeTimesTv.text = data.todaySurplusFreeTimes.toString()
                binding.subTitleTv.text = data.subTitle

                binding.priceTv.text = data.paperTapePrice.toString()
                binding.diamondTv.text = "${data.paperTapePrice}钻石"

                viewModel.bindPaperTape(binding, data.paperTapeInfo)
                viewModel.bindFreeTimes(binding, data.isFreeTimes)
                viewModel.bindVoice(binding, data.paperTapeInfo)
            }

            // A not-enough-balance error opens the top-up screen, tagged with this feature's front
            // page value. Other errors are not handled here.
            onError { errorCode, _ ->
                if (errorCode == HttpError.CASH_NOT_ENOUGH_ERROR.code) {
                    RouteNavigator.navigate(
                        "/wallet/topup",
                        BuyDiamondViewFrontPage.SMALL_NOTE_GO.frontPage
                    )
                }
            }
        }
        // After a successful reply, the input dialog closes. If free times remain, the next note
        // loads. Otherwise the screen switches to the exhausted state, as in the count observer,
        // including the same shared daily prompt.
        viewModel.sendState.observeState(this) {
            onSuccess {
                dialog?.dismiss()
                AppToast.show("发送成功")
                viewModel.tipsState.value?.data?.let {
                    if (it.isFreeTimes) {
                        viewModel.fetchTips()
                    } else {
                        viewModel.bindFreeTimes(binding, it.isFreeTimes)
                        binding.switchLayout.visibility = View.GONE
                        binding.replyLayout.visibility = View.GONE
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.freeUsedTv.text = "今日免费次数已用光"
                        binding.noPaperTv.text = "没有纸条了"

                        if (!TimeFormat.isSameDay(LocalCache.getLong(switchTimeKey, 0))) {
                            LocalCache.putLong(
                                switchTimeKey,
                                System.currentTimeMillis()
                            )
                            BaseDialog.show(
                                context = this@TipsActivity,
                                message = "继续查看小纸条，需要消耗${it.paperTapePrice}\uD83D\uDC8E每条，是否确认查看？",
                                title = "免费次数已用完",
                                onConfirm = { viewModel.fetchTips() }
                            )
                        }
                    }
                }
            }
        }

        // The listener is attached after the observers are registered.
        setOnClickListeners(
            clickListener,
            binding.switchLayout,
            binding.switchBottomLayout,
            binding.editTv,
            binding.editLayout,
            binding.replyLayout,
            binding.voiceSignLayout,
            binding.menuIv
        )
    }

    override fun onStop() {
        super.onStop()
        // Stops playback so a note's audio does not keep playing after the screen is no longer
        // visible.
        AudioPlayer.instance.stop()
    }
}
