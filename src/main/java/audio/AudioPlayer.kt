/*
 * One shared instance holds at most one recorder and one player, because startRecord and play
 * release the previous one first. play(url, id) builds on the callback form and keeps playId and
 * isLoading for callers to read. stop clears both the flag and the player.
 */
package audio

import android.media.MediaPlayer
import android.media.MediaRecorder
import com.gallarex.say.common.base.BaseApplication
import java.io.File

/**
 * Records a voice clip to a file in the cache (MediaRecorder, AAC) and plays a file or URL
 * (MediaPlayer). A Callback hears the end of a playback (true) or a failure (false).
 */
class AudioPlayer private constructor() {

    interface Callback {
        fun onComplete(success: Boolean?)
    }

    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null
    private var recordPath: String? = null

    fun startRecord(callback: Callback) {
        stopRecord()
        // recordPath is set before the recorder is built, so it always names the newest attempt.
        val file = File(BaseApplication.instance.cacheDir, "voice_${System.currentTimeMillis()}.m4a")
        recordPath = file.path
        recorder = runCatching {
            // MediaRecorder needs this order: source, format, encoder, file, prepare, start. Any
            // throw is caught, reported as false, and leaves recorder null.
            MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.path)
                prepare()
                start()
            }
        }.getOrElse {
            callback.onComplete(false)
            null
        }
    }

    fun stopRecord() {
        // stop() throws when no valid audio was captured, for example right after start; that
        // throw is ignored and release still runs.
        recorder?.let { runCatching { it.stop() }; it.release() }
        recorder = null
    }

    fun getRecordPath(): String? = recordPath

    fun play(path: String?, callback: Callback) {
        stopPlay()
        if (path.isNullOrBlank()) {
            callback.onComplete(false)
            return
        }
        val mp = MediaPlayer()
        player = mp
        mp.setOnCompletionListener { callback.onComplete(true) }
        // Returning true keeps MediaPlayer from also calling the completion listener after an
        // error.
        mp.setOnErrorListener { _, _, _ -> callback.onComplete(false); true }
        mp.setOnPreparedListener { it.start() }
        runCatching {
            mp.setDataSource(path)
            mp.prepareAsync()
        }.onFailure { callback.onComplete(false) }
    }

    fun stopPlay() {
        player?.release()
        player = null
    }

    /** True from play(url, id) until the clip starts or fails. */
    var isLoading = false
        private set

    /**
     * MediaPlayer.isPlaying can throw in an error state; any throw reads as false, and so does a
     * null player.
     */
    val isPlaying: Boolean get() = runCatching { player?.isPlaying == true }.getOrDefault(false)

    /** What play(url, id) plays now (the id the caller gave). */
    var playId = 0
        private set

    fun play(url: String?, id: Int) {
        playId = id
        isLoading = !url.isNullOrBlank()
        play(url, object : Callback {
            override fun onComplete(success: Boolean?) {
                isLoading = false
            }
        })
        // Replaces the prepared listener that play set, so isLoading falls just before playback
        // starts. When the url was blank, player is null and this does nothing.
        player?.setOnPreparedListener { isLoading = false; it.start() }
    }

    fun stop() {
        isLoading = false
        stopPlay()
    }

    companion object {
        val instance by lazy { AudioPlayer() }

        @JvmName("instanceOf") fun getInstance(): AudioPlayer = instance
    }
}
