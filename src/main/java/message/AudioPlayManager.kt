/*
 * Uses one shared player for the whole process. Each play stops and releases the previous clip,
 * prepares the new one asynchronously and starts it once ready. Completion releases it again.
 * Speaker routing is set separately on the system AudioManager.
 */
package message

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import com.gallarex.say.common.base.BaseApplication

/**
 * Plays chat voice clips and routes them to the speaker or the earpiece.
 */
class AudioPlayManager private constructor() {
    private var player: MediaPlayer? = null

    /**
     * False with no player; runCatching also turns an exception from isPlaying into false.
     */
    val isPlaying: Boolean get() = runCatching { player?.isPlaying == true }.getOrDefault(false)

    fun setSpeakerphoneOn(on: Boolean) {
        val audioManager = BaseApplication.instance.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        // The earpiece uses communication mode with the speakerphone off; the speaker uses normal
        // mode.
        audioManager.mode = if (on) AudioManager.MODE_NORMAL else AudioManager.MODE_IN_COMMUNICATION
        audioManager.isSpeakerphoneOn = on
    }

    fun play(url: String) {
        // Keeps only one clip playing at a time.
        stop()
        player = MediaPlayer().apply {
            setDataSource(url)
            setOnPreparedListener { it.start() }
            setOnCompletionListener { stop() }
            prepareAsync()
        }
    }

    fun stop() {
        // stop may throw in some player states; runCatching lets release still run.
        player?.let { runCatching { it.stop() }; it.release() }
        player = null
    }

    companion object {
        private val shared by lazy { AudioPlayManager() }

        @JvmStatic
        fun getInstance(): AudioPlayManager = shared
    }
}
