/*
 * Shows user-profile banners in a full-screen image viewer, rendering a banner with a background
 * video as a player view and any other banner as a zoomable image. Video playback relies on the
 * player kept by BaseImageLoader: createVideoView first calls initPlayer, then attaches
 * currentPlayer() to the inflated view. pausePlayback and resumePlayback extend the base behaviour
 * by pausing the player, or by resetting its volume and resuming it.
 */
package banner

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.gallarex.say.common.extension.loadUrl
import com.gallarex.say.common.net.entity.UserDetailBanner
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.photoview.PhotoView
import common.BaseImageLoader
import databinding.BannerVideoBinding
import com.google.android.exoplayer2.Player
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import app.user.UserManager

class BannerImageViewer : BaseImageLoader(false) {

    override fun pausePlayback() {
        super.pausePlayback()
        currentPlayer()?.pause()
    }

    override fun resumePlayback() {
        super.resumePlayback()
        // Volume is reapplied on every resume: 0f when isPremiumUser() is true, 1f otherwise,
        // matching the value set in createVideoView.
        currentPlayer()?.volume = if (UserManager.getInstance().isPremiumUser()) 0f else 1f
        // play() runs only when the player is ready (state 3).
        if (currentPlayer()?.playbackState == Player.STATE_READY) {
            currentPlayer()?.play()
        }
    }

    /**
     * Inflates the video layout without a parent and loads the banner's still image into it, so
     * something is visible before the first video frame arrives.
     */
    fun createVideoView(data: UserDetailBanner, popupView: ImageViewerPopupView): View {
        val playerView = BannerVideoBinding.inflate(
            LayoutInflater.from(popupView.context),
            null,
            false
        )
        playerView.ivVideoFirst.loadUrl(data.image)
        this.initPlayer(popupView.context)
        this.currentPlayer()?.let {
            playerView.videoView.player = it
            // The player is prepared but not started here; playback begins later through
            // resumePlayback once the state is ready.
            it.playWhenReady = false
            it.volume = if (UserManager.getInstance().isPremiumUser()) 0f else 1f
            it.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(state: Int) {
                    super.onPlaybackStateChanged(state)
                    // Idle brings the still image back; the first rendered frame hides it.
                    if (state == Player.STATE_IDLE) {
                        playerView.ivVideoFirst.visibility = View.VISIBLE
                    }
                }

                override fun onRenderedFirstFrame() {
                    super.onRenderedFirstFrame()
                    playerView.ivVideoFirst.visibility = View.GONE
                }
            })
            // The ready callback fires only when a player exists, after the view, volume and
            // listener are all in place.
            this.playerReadyCallback()?.invoke()
        }
        return playerView.root
    }

    /**
     * Only UserDetailBanner sources are loaded, at original size; any other type leaves the
     * snapshot unchanged.
     */
    override fun loadImage(uri: Any, snapshot: PhotoView, view: ImageView?) {
        if (uri is UserDetailBanner) {
            Glide.with(snapshot)
                .load(uri.image)
                .override(Target.SIZE_ORIGINAL).into(snapshot)
        }
    }

    override fun createView(
        position: Int,
        bean: Any,
        popupView: ImageViewerPopupView,
        snapshot: PhotoView?,
        progressBar: ProgressBar
    ): View {
        // The cast throws if the viewer is given anything other than a UserDetailBanner.
        val banner = bean as UserDetailBanner
        return if (banner.bgVideo != null) {
            createVideoView(banner, popupView)
        } else createImageView(position, banner.image, popupView, snapshot, progressBar)
    }
}
