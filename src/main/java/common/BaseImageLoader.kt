/*
 * The viewer asks createView for each page, and this base answers with createImageView, a
 * PhotoView loaded by Glide. Video support is a set of hooks. initPlayer replaces the single
 * player that currentPlayer exposes. The playback and ready hooks do nothing until a subclass
 * overrides them.
 */
package common

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.lxj.xpopup.photoview.PhotoView

/**
 * Base of the image viewer's loaders: each page is a picture (createImageView) unless a subclass
 * makes another view; a page with a video plays it on the one player made by initPlayer, which
 * starts at once when autoPlay is set. A tap on a picture closes the viewer.
 */
open class BaseImageLoader(private val autoPlay: Boolean) : XPopupImageLoader {

    /**
     * Null until initPlayer runs; at most one player exists at a time.
     */
    private var player: ExoPlayer? = null

    fun currentPlayer(): ExoPlayer? = player

    /** Lets go of the last player and makes a new one for the page being shown. */
    fun initPlayer(context: Context) {
        // The previous player is released before the new one is built, so only the current page's
        // player holds decoders.
        player?.release()
        // playWhenReady makes playback begin as soon as media is prepared when autoPlay is true;
        // otherwise it waits for an explicit start.
        player = ExoPlayer.Builder(context).build().apply { playWhenReady = autoPlay }
    }

    /** Called once a video page has its player; null when nobody waits for it. */
    open fun playerReadyCallback(): (() -> Unit)? = null

    open fun pausePlayback() = Unit

    open fun resumePlayback() = Unit

    fun createImageView(position: Int, url: Any?, popupView: ImageViewerPopupView, snapshot: PhotoView?, progressBar: ProgressBar): View {
        val photoView = PhotoView(popupView.context)
        // Glide is bound to the view, so the load is cancelled with the view.
        Glide.with(photoView).load(url).into(photoView)
        photoView.setOnClickListener { popupView.dismiss() }
        return photoView
    }

    override fun loadImage(uri: Any, snapshot: PhotoView, srcView: ImageView?) {
        // The snapshot gets the same URI as the page itself.
        Glide.with(snapshot).load(uri).into(snapshot)
    }

    override fun createView(position: Int, uri: Any, popupView: ImageViewerPopupView, snapshot: PhotoView?, progressBar: ProgressBar): View =
        createImageView(position, uri, popupView, snapshot, progressBar)
}
