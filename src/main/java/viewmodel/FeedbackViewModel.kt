package viewmodel

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.api.ApiClient
import app.base.BaseRepository
import app.user.AvatarUploader
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.BaseRequest
import com.gallarex.say.common.util.AppToast
import databinding.ActivityFeedbackBinding

/** Feedback: a text and up to 4 pictures; the pictures are uploaded first, then the feedback is sent. */
class FeedbackViewModel : BaseViewModel() {

    private val repository by lazy { FeedbackRepository() }

    /** Submit ("提交" on the title bar) is on only while there is text. */
    fun updateSubmitState(activity: Activity, binding: ActivityFeedbackBinding) {
        binding.titleBar.setRightMoreEnable(!binding.contentEdit.text.isNullOrBlank())
    }

    fun submit(activity: FragmentActivity, content: String, files: List<String>) {
        if (files.isEmpty()) return send(activity, content, emptyList())
        val urls = mutableListOf<String>()
        files.forEach { path ->
            AvatarUploader.upload(activity, "feedback", path) { url ->
                urls.add(url)
                if (urls.size == files.size) send(activity, content, urls)
            }
        }
    }

    private fun send(activity: Activity, content: String, imgs: List<String>) {
        launch({ repository.sendFeedback(content, imgs) }, {
            if (it.isSuccess()) {
                AppToast.show("提交成功，感谢你的反馈")
                activity.finish()
            }
        })
    }
}

class FeedbackRepository : BaseRepository() {
    suspend fun sendFeedback(content: String, imgs: List<String>) = request<Any> {
        ApiClient.userApi.sendFeedback(BaseRequest(content = content, imgs = imgs))
    }
}
