/*
 * Backs the paper-tape page: it loads today's counts, then a tape by id or the next one chosen by
 * the server, and sends text or voice replies. Each request posts into a public ApiLiveData that
 * the page observes. The reply calls read the tape id from the latest tipsState value at the
 * moment they are sent, so they answer whichever tape was loaded last. The bind methods switch
 * layouts on the binding from the page's data, and they stop any playing clip whenever a tape is
 * shown.
 */
package viewmodel

import android.view.View
import audio.AudioPlayer
import com.airbnb.lottie.LottieAnimationView
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.PaperTapeInfo
import com.gallarex.say.common.net.entity.TipsCountBean
import com.gallarex.say.common.net.entity.TipsResponse
import databinding.ActivityTipsBinding
import home.tips.TipsRepo
import unnamed.ApiLiveData
import java.lang.ref.WeakReference

/** The paper-tape page: today's counts, the tape on show, and replies to it. */
class TipsViewModel : BaseViewModel() {
    private val repo by lazy { TipsRepo() }

    val tipsState = ApiLiveData<TipsResponse>()
    val tipsCountState = ApiLiveData<TipsCountBean>()
    val sendState = ApiLiveData<Any>()

    /** Names the voice clip AudioPlayer plays for this page. */
    val playId = hashCode()
    /**
     * Weak, so the ViewModel does not keep the page's animation view alive after the page is gone.
     */
    var lottieRef: WeakReference<LottieAnimationView>? = null

    /** The counts first; the page fetches a tape once they say a free view is left. */
    fun loadTips() = launch({ repo.getTipsCount() }, tipsCountState)

    fun loadTipsById(id: Int) = launch({ repo.getTips(id) }, tipsState)

    /** The next tape (the server picks it). */
    fun fetchTips() = launch({ repo.getTips(0) }, tipsState)

    /**
     * Falls back to 0 until a response with paperTapeInfo has arrived. It is read on every call,
     * so a reply goes to the tape on show when it is sent.
     */
    private val paperTapeId: Int get() = tipsState.value?.data?.paperTapeInfo?.paperTapeId ?: 0

    fun sendReply(text: String) = launch({ repo.replyTips(paperTapeId, text) }, sendState)

    fun sendVoice(audio: String, audioLength: Int) = launch({ repo.replyTips(paperTapeId, audio, audioLength) }, sendState)

    /** Free views left: the plain switch; none left: the switch with its price. */
    fun bindFreeTimes(binding: ActivityTipsBinding, isFreeTimes: Boolean) {
        binding.switchLayout.visibility = if (isFreeTimes) View.VISIBLE else View.GONE
        binding.switchBottomLayout.visibility = if (isFreeTimes) View.GONE else View.VISIBLE
    }

    fun bindPaperTape(binding: ActivityTipsBinding, info: PaperTapeInfo?) {
        // A null info and one whose isEmpty() is true both show the empty layout and hide the
        // reply box.
        val empty = info == null || info.isEmpty()
        binding.emptyLayout.visibility = if (empty) View.VISIBLE else View.GONE
        binding.replyLayout.visibility = if (empty) View.GONE else View.VISIBLE
        // Set even for an empty tape, so a null info clears the text.
        binding.contentTv.text = info?.content
        if (empty) binding.noPaperTv.text = "没有纸条了"
    }

    /** The voice button shows only for a tape with a clip; a new tape stops the old clip. */
    fun bindVoice(binding: ActivityTipsBinding, info: PaperTapeInfo?) {
        // Stops playback every time, even when the new tape has no clip.
        AudioPlayer.instance.stop()
        // Null and empty audio both hide the voice button.
        binding.voiceSignLayout.visibility = if (info?.audio.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
