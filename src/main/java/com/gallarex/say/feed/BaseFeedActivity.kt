/*
 * Plays one video at a time in a RecyclerView feed with a single muted ExoPlayer shared by every
 * item. play() moves that player onto an item's StyledPlayerView, records the item's cover, poster
 * and progress views, and starts playback after preparation and a minimum delay. Player callbacks
 * switch between the still images and a remaining-time label that changeProgress refreshes each
 * second. bindRecyclerView asks subclasses to pick an item when scrolling stops and stops playback
 * when the playing item detaches, and onDestroy releases the player.
 */
package com.gallarex.say.feed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.gallarex.say.common.base.BaseActivity
import app.common.TimeFormatter
import databinding.ItemVideoBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.log.DebugLog
import media.LoadControls

abstract class BaseFeedActivity<T : ViewBinding> : BaseActivity<T>() {

    /**
     * These view fields point into whichever item play() last bound and stay null until then; the
     * player listener and detach handler act on them.
     */
    private var progressText : TextView? = null

    private var coverView : ImageView? = null

    private var posterView : ImageView? = null

    private var playerView: StyledPlayerView? = null

    /**
     * The latest play() coroutine, cancelled when a new one starts, on detach and on destroy.
     */
    private var playJob : Job? = null

    private var progressJob : Job? = null

    @get:JvmName("playerValue")
    private val player : ExoPlayer by lazy {
        ExoPlayer.Builder(this)
            .setLoadControl(LoadControls.create())
            .build()
            .apply {
                val activity = this@BaseFeedActivity
                volume = 0f
                playWhenReady = false
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // Idle or ended brings the cover and poster back and hides the countdown,
                        // so a stopped or finished video falls back to its still images.
                        if (playbackState == Player.STATE_IDLE || playbackState == Player.STATE_ENDED) {
                            activity.coverView?.visibility = View.VISIBLE
                            activity.posterView?.visibility = View.VISIBLE
                            activity.progressText?.visibility = View.GONE
                        }
                    }

                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        // The stills are hidden only once frames actually play, which also starts
                        // the countdown loop.
                        if (isPlaying) {
                            activity.coverView?.visibility = View.GONE
                            activity.posterView?.visibility = View.GONE
                            activity.progressText?.visibility = View.VISIBLE
                            activity.changeProgress()
                        }
                    }
                })
            }
    }

    fun play(binding: ItemVideoBinding, url: String, delayMillis: Int = 500) {
        // Only the newest request reaches player.play(), so two quick calls leave just the second
        // URL playing.
        playJob?.cancel()
        playJob = lifecycleScope.launch {
            // Detaches the player from the previous item and restores its stills, since the fields
            // still point at that item here.
            playerView?.player?.stop()
            playerView?.player = null
            coverView?.visibility = View.VISIBLE
            posterView?.visibility = View.VISIBLE
            player.setMediaItem(MediaItem.fromUri(url),)
            player.playWhenReady = false
            val prepareJob = async {
                player.prepare()
            }
            // With the default 500, playback starts no sooner than half a second after the call,
            // even when preparation finishes first.
            val delayJob = async {
                delay(delayMillis.toLong())
            }
            // The fields switch to the new item only now, so listener visibility changes apply to
            // it from here on.
            playerView = binding.playerView
            coverView = binding.cover
            posterView = binding.poster
            progressText = binding.progress
            playerView?.player = player
            DebugLog.e("test","准备播放${url}")
            // Start playback only after preparation and the minimum delay have both finished
            prepareJob.await()
            delayJob.await()
            player.play()
            DebugLog.e("test","开始播放${url}")
        }
    }

    /**
     * Receives the list and a delay in milliseconds once scrolling has settled.
     */
    abstract fun onScrollIdle(recyclerView: RecyclerView, delayMillis: Int)

    /**
     * Returns the player view inside an item view, or null; the detach handler matches it against
     * the playing one.
     */
    abstract fun findPlayerView(view: View): StyledPlayerView?

    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Dragging and flinging are ignored; only a settled list triggers selection.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    DebugLog.e("test",recyclerView.childCount.toString())
                    onScrollIdle(recyclerView,300)
                }
            }
        })
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener{
            override fun onChildViewAttachedToWindow(view: View) {

            }

            override fun onChildViewDetachedFromWindow(view: View) {
                val detachedPlayerView = findPlayerView(view)
                // Other items scrolling off are ignored; only the item holding the current
                // playerView stops playback.
                if(detachedPlayerView!=null&&detachedPlayerView==playerView){
                    DebugLog.e("test","结束播放")
                    // Cancels a pending start so a delayed play() cannot begin after its item left
                    // the screen.
                    playJob?.cancel()
                    playerView?.player?.stop()
                    playerView?.player = null
                    coverView?.visibility = View.VISIBLE
                    posterView?.visibility = View.VISIBLE
                    progressText?.visibility = View.GONE
                    player.playWhenReady = false
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared player is released here and must not be used afterwards.
        player.release()
        playJob?.cancel()
        progressJob?.cancel()
    }

    // Shows the remaining time in seconds and refreshes it once per second
    fun changeProgress() {
        // Each call cancels the previous loop and launches one that calls again after a second, so
        // only one loop is live.
        progressJob?.cancel()
        progressJob = lifecycleScope.launch {
            // For example, duration 60000 and position 15500 give 44500 / 1000 = 44 seconds.
            progressText?.text = TimeFormatter.formatSeconds(((player.duration-player.currentPosition)/1000).toInt())
            delay(1000L)
            changeProgress()
        }
    }

    /*region Setter/Getter*/
    fun setProgressText(progressText: TextView?) {
        this.progressText = progressText
    }

    fun setCoverView(coverView: ImageView?) {
        this.coverView = coverView
    }

    fun setPosterView(posterView: ImageView?) {
        this.posterView = posterView
    }

    fun setPlayerView(playerView: StyledPlayerView?) {
        this.playerView = playerView
    }

    fun setPlayJob(playJob: Job?) {
        this.playJob = playJob
    }

    fun getProgressText(): TextView? {
        return progressText
    }

    fun getCoverView(): ImageView? {
        return coverView
    }

    fun getPosterView(): ImageView? {
        return posterView
    }

    fun getPlayerView(): StyledPlayerView? {
        return playerView
    }

    fun getPlayJob(): Job? {
        return playJob
    }

    /**
     * Reading this forces the lazy build if play() has not run yet.
     */
    fun getPlayer(): ExoPlayer {
        return player
    }
    /*endregion*/

}
