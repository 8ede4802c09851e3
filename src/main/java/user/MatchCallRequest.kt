package user

import androidx.fragment.app.FragmentActivity
import app.user.ImNotifier
import com.gallarex.say.common.net.entity.AudioVideoCallBean

/**
 * A call to a fast-match offer (the bean carries its fastMatchLogId): a video call when the bean
 * asks for the camera, else a voice call.
 */
class MatchCallRequest(private val activity: FragmentActivity, private val bean: AudioVideoCallBean) {

    fun start() {
        if (activity.isFinishing) return
        if (bean.isCamera) ImNotifier.startVideoCall(bean) else ImNotifier.startAudioCall(bean)
    }

    /** Starts the call, then runs [block] (the offer's dialog closes). */
    fun onFinished(block: () -> Unit) {
        start()
        block()
    }
}
