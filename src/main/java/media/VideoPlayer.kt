/*
 * Each instance owns one ExoPlayer, prepared at construction. Callers play, pause and read the
 * times, and call release when done; after that the player is not used again.
 */
package media

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player

/** One video on ExoPlayer: prepared from a URL, played and paused; times in milliseconds. */
class VideoPlayer(context: Context, url: String) {

    val exoPlayer: ExoPlayer = ExoPlayer.Builder(context).build().apply {
        setMediaItem(MediaItem.fromUri(url))
        repeatMode = Player.REPEAT_MODE_OFF
        prepare()
    }

    /**
     * Reports that play was requested, which is also true while buffering, not only while frames
     * are running.
     */
    val isPlaying: Boolean get() = exoPlayer.playWhenReady

    fun play() {
        // Repeat is off, so a clip that has ended starts again from 0.
        if (exoPlayer.playbackState == Player.STATE_ENDED) exoPlayer.seekTo(0)
        exoPlayer.play()
    }

    fun pause() = exoPlayer.pause()

    /**
     * An unknown duration, which is negative until it is known, reads as 0.
     */
    fun getDuration(): Long = exoPlayer.duration.coerceAtLeast(0)

    fun getCurrentPosition(): Long = exoPlayer.currentPosition

    fun release() = exoPlayer.release()
}
