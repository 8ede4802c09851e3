/*
 * Shows one video full screen on black inside XPopup's image viewer, with a FeedImageLoader doing
 * the playback. show builds the popup with a single FeedVideoBean and that loader, then links it
 * to the tapped thumbnail. onCreate hooks the loader's callbacks. A tap toggles the controls,
 * play-state changes swap the icon and restart progress polling, and readiness wires the play
 * button. changeProgress keeps one polling coroutine in changeJob. Dismissal and destruction
 * cancel that coroutine, and dismissal also resets the loader. Lifecycle pause and resume events
 * are passed on to the loader.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.XPopupUtils
import compat.WindowInsetsHelper
import databinding.VideoPopupBinding
import app.common.ResourceUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import media.VideoPlayer
import com.lxj.xpopup.XPopup
import util.FeedImageLoader
import app.common.FeedVideoBean
import app.common.TimeFormatter

open class VideoPopup(context: Context) : ImageViewerPopupView(context) {

    /**
     * Set to null in onDestroy, so the ?. chains in late callbacks and polling ticks do nothing
     * after destruction.
     */
    var binding: VideoPopupBinding? = null
    /**
     * Holds the most recent polling coroutine, so a single cancel stops the loop.
     */
    var changeJob: Job? = null

    override fun onCreate() {
        XPopupUtils.context2Activity(this)?.let {
            WindowInsetsHelper.getInsetsController(it.window.decorView)?.setLightStatusBars(false)
        }

        // The status bar change above is made before the base onCreate runs.
        super.onCreate()
        binding = VideoPopupBinding.bind(customView)
        // Keep the content below the status bar
        binding?.root?.setPadding(
            0,
            ResourceUtils.getStatusBarHeight(context) + ResourceUtils.dp2px(10),
            0,
            0
        )
        bgColor = Color.BLACK

        binding?.btnClose?.setOnClickListener { onCloseClick(it) }

        val imageLoader = this.imageLoader
        // The callbacks are attached only for a FeedImageLoader. With any other loader, the
        // controls never react.
        if (imageLoader is FeedImageLoader) {
            imageLoader.setOnTapListener {
                binding?.controls?.apply {
                    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }

            imageLoader.setOnPlayStateChangedListener { playing ->
                if (playing) {
                    binding?.ivState?.setImageResource(res.R.drawable.ic_video_playing)
                    val player = imageLoader.player
                    if (player != null) {
                        changeProgress(player)
                    }
                } else {
                    binding?.ivState?.setImageResource(res.R.drawable.ic_video_paused)
                }
            }

            imageLoader.setOnTitleChangedListener { name ->
                binding?.tvTitle?.text = name
            }

            imageLoader.setOnReadyListener {
                if (this@VideoPopup.imageLoader is FeedImageLoader) {
                    binding?.ivState?.setOnClickListener {
                        imageLoader.togglePlay()
                    }
                    // Readiness is taken to mean the player exists, so a null player here throws.
                    val player = imageLoader.player!!
                    changeProgress(player)
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        (imageLoader as FeedImageLoader).reset()
        changeJob?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
        changeJob?.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        imageLoader?.let {
            // runCatching swallows the cast failure when the loader is not a FeedImageLoader, along with
            // any error from pause.
            kotlin.runCatching { (it as FeedImageLoader).pause() }
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        imageLoader?.let {
            kotlin.runCatching { (it as FeedImageLoader).resume() }
        }
    }

    // Refreshes progress and elapsed time every 100 ms until playback reaches the end
    fun changeProgress(player: VideoPlayer) {
        // Cancelling first stops a play-state change and the ready callback from running two
        // polling loops at once.
        changeJob?.cancel()
        // Each tick launches a new coroutine through the recursive call and replaces changeJob, so
        // cancel always reaches the current tick.
        changeJob = lifecycleScope.launch {
            var progress = 0
            if (player.getDuration() != 0L) {
                // For example, a position of 45000 in a duration of 90000 gives progress 45 000 ×
                // 100 / 90 000 = 50, and the time is formatted from 45.
                progress = (player.getCurrentPosition() * 100 / player.getDuration()).toInt()
                binding?.progressBar?.progress = progress
                binding?.tvTime?.text = TimeFormatter.format(
                    (player.getCurrentPosition() / 1000).toInt()
                )
            }
            // Polling stops only at exactly 100. While the duration is 0, progress stays 0 and
            // polling keeps going every 100 ms.
            if (progress != 100) {
                delay(100)
                changeProgress(player)
            }
        }
    }

    override fun doDismissAnimation() {
        super.doDismissAnimation()
        // The reset is posted, so it runs after the dismiss animation has started rather than
        // during the call.
        post { (imageLoader as FeedImageLoader).reset() }
    }

    override fun getImplLayoutId(): Int = res.R.layout.popup_video

    private fun onCloseClick(v: View) {
        dismiss()
    }

    companion object {
        fun show(
            context: Context,
            video: String,
            videoFirst: String,
            srcView: ImageView
        ): VideoPopup {
            val vp = VideoPopup(context)
            vp.setImageUrls(
                listOf(
                    FeedVideoBean(
                        video = video,
                        videoFirst = videoFirst,
                    )
                )
            )
            vp.isShowIndicator(false)
            vp.isShowSaveButton(false)
            vp.setXPopupImageLoader(FeedImageLoader(true))

            // Posted, so updateSrcView runs on a later pass of the message loop, after the popup
            // setup below.
            vp.post { bindSourceView(vp, srcView) }

            XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .isDestroyOnDismiss(true)
                .isViewMode(true)
                .dismissOnTouchOutside(false)
                .asCustom(vp)
                .show()
            // The popup is returned, so the caller can dismiss it or forward lifecycle events to
            // it.
            return vp
        }

        private fun bindSourceView(
            vp: VideoPopup,
            srcView: ImageView
        ) {
            vp.updateSrcView(srcView)
        }
    }
}
