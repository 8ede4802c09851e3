/*
 * Builds an AudioVideoCallBean for the partner and passes it to ImNotifier's audio or video start.
 * The room id is left null for the call screens to fill.
 */
package app.user

import androidx.fragment.app.FragmentActivity
import com.gallarex.say.common.net.entity.AudioVideoCallBean
import com.gallarex.say.common.net.entity.TTCallSourceType

/**
 * Places a call with a user: hands the partner to the call screen, which ImNotifier opens once the
 * app is free for a call. The call screens (calls area) set the call up with the server.
 */
class CallManager private constructor() {

    fun startCall(
        activity: FragmentActivity?,
        isVideo: Boolean,
        uid: String?,
        nickname: String?,
        avatar: String?,
        source: TTCallSourceType,
        frontPage: String? = null,
        extra: String? = null,
    ) {
        // Without an activity or a user id, no call is placed and nothing is reported back.
        if (activity == null || uid.isNullOrEmpty()) return
        val bean = AudioVideoCallBean(
            userId = uid, roomId = null, faceUrl = avatar, nickname = nickname,
            pageSource = source, callContent = extra,
        )
        if (isVideo) ImNotifier.startVideoCall(bean) else ImNotifier.startAudioCall(bean)
    }

    companion object {
        val instance: CallManager by lazy { CallManager() }
    }
}
