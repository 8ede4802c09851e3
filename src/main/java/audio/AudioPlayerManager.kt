/*
 * Passes each result from the shared AudioPlayer to the listener unchanged. stop releases the
 * shared player, so it also ends playback that other callers started.
 */
package audio

/** Plays one voice sign at a time (over AudioPlayer); a new play stops the one before. */
class AudioPlayerManager private constructor() {

    interface AudioPlayListener {
        fun onComplete(success: Boolean?)
    }

    fun play(url: String?, listener: AudioPlayListener) =
        AudioPlayer.getInstance().play(url, object : AudioPlayer.Callback {
            override fun onComplete(success: Boolean?) = listener.onComplete(success)
        })

    fun stop() = AudioPlayer.getInstance().stopPlay()

    companion object {
        val instance by lazy { AudioPlayerManager() }
    }
}
