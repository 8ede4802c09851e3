package util

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.common.FeedVideoBean
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.lxj.xpopup.photoview.PhotoView
import media.VideoPlayer

/**
 * Shows a feed video (FeedVideoBean) in an image viewer: its first frame while it loads, then the
 * video on a player view, played at once when autoPlay is set. The viewer hears taps, play state,
 * the title and when the player is ready through the listeners.
 */
class FeedImageLoader(private val autoPlay: Boolean = false) : XPopupImageLoader {

    var player: VideoPlayer? = null
        private set

    private var onTap: () -> Unit = {}
    private var onPlayState: (Boolean) -> Unit = {}
    private var onTitle: (String) -> Unit = {}
    private var onReady: () -> Unit = {}

    fun setOnTapListener(listener: () -> Unit) { onTap = listener }

    fun setOnPlayStateChangedListener(listener: (Boolean) -> Unit) { onPlayState = listener }

    fun setOnTitleChangedListener(listener: (String) -> Unit) { onTitle = listener }

    fun setOnReadyListener(listener: () -> Unit) { onReady = listener }

    override fun loadImage(uri: Any, snapshot: PhotoView, srcView: ImageView?) {
        Glide.with(snapshot).load((uri as? FeedVideoBean)?.videoFirst ?: uri).into(snapshot)
    }

    override fun createView(position: Int, uri: Any, popupView: ImageViewerPopupView, snapshot: PhotoView?, progressBar: ProgressBar): View {
        val video = uri as? FeedVideoBean
        val view = StyledPlayerView(popupView.context)
        view.useController = false
        view.setOnClickListener { onTap() }
        val url = video?.video ?: return view
        reset()
        val newPlayer = VideoPlayer(popupView.context, url)
        player = newPlayer
        view.player = newPlayer.exoPlayer
        newPlayer.exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) = onPlayState(isPlaying)

            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_READY) onReady()
            }
        })
        onTitle(url.substringAfterLast('/'))
        if (autoPlay) newPlayer.play()
        return view
    }

    fun togglePlay() {
        val p = player ?: return
        if (p.isPlaying) p.pause() else p.play()
    }

    fun pause() = player?.pause()

    fun resume() = player?.play()

    /** Stops and lets go of the player. */
    fun reset() {
        player?.release()
        player = null
    }
}
