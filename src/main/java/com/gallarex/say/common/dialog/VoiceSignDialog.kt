/*
 * A bottom popup around RecordButton. onCreate preloads a given clip and shows the length in
 * seconds while recording goes on. On save, the popup stops recording and builds an EditInfoBean,
 * which goes to onResult either straight away or after an upload through AvatarUploader.
 * Dismissing the popup cancels any recording still in progress.
 */
package com.gallarex.say.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.user.AvatarUploader
import com.gallarex.say.common.base.BaseBottomPopupView
import com.gallarex.say.common.net.entity.EditInfoBean
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.mine.ui.edit.detail.view.RecordButton
import com.hefeizhigang.banai.R
import com.lxj.xpopup.XPopup

/**
 * Records a voice sign (up to 60 s, RecordButton) and hands it on: the user's own sign (isSelf) is
 * uploaded first and handed on as its URL (info); otherwise the local file is handed on
 * (audioLocalPath). A clip given as audio/audioLength shows until a new one is recorded.
 */
@SuppressLint("ViewConstructor")
class VoiceSignDialog(
    context: Context,
    private val audioLength: Int,
    private val audio: String,
    private val isSelf: Boolean,
    private val onResult: (EditInfoBean) -> Unit,
) : BaseBottomPopupView(context) {

    /**
     * Starts at the given length and then follows the recorder, so saving without a new recording
     * keeps the given clip's length.
     */
    private var seconds = audioLength

    override fun getImplLayoutId(): Int = R.layout.dialog_voice_sign

    override fun onCreate() {
        super.onCreate()
        val timeTv = findViewById<TextView>(R.id.tv_voice_time)
        val record = findViewById<RecordButton>(R.id.record_button)
        if (audio.isNotBlank()) {
            record.audioPath = audio
            record.state = 3
        }
        // A length of zero or less shows the record prompt instead of a number of seconds.
        timeTv.text = if (seconds > 0) "${seconds}s" else "点击录音"
        record.onRecording = { time ->
            seconds = (time / 1000).toInt()
            timeTv.text = "${seconds}s"
        }
        findViewById<TextView>(R.id.tv_voice_save).setOnClickListener {
            val path = record.audioPath
            // Saving is refused when there is no path and while the button's state is 2.
            if (path.isNullOrBlank() || record.state == 2) {
                AppToast.show("请先录制语音")
                return@setOnClickListener
            }
            record.cancelRecording()
            val result = EditInfoBean(audioLocalPath = path, audioLength = seconds, type = TYPE_AUDIO)
            // A path starting with http is taken as already uploaded and goes back unchanged as
            // info, and so does any path when isSelf is false.
            if (!isSelf || path.startsWith("http")) {
                dismiss()
                onResult(result.apply { info = path })
            } else {
                AvatarUploader.upload(context as FragmentActivity, "audio", path) { url ->
                    dismiss()
                    onResult(result.apply { info = url })
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancelling here also stops a recording left running when the popup closes without
        // saving.
        findViewById<RecordButton>(R.id.record_button)?.cancelRecording()
    }

    companion object {
        const val TYPE_AUDIO = 3

        fun show(activity: Context, audioLength: Int, audio: String, isSelf: Boolean, onResult: (EditInfoBean) -> Unit) {
            XPopup.Builder(activity)
                .asCustom(VoiceSignDialog(activity, audioLength, audio, isSelf, onResult))
                .show()
        }
    }
}
