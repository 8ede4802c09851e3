package viewmodel

import androidx.fragment.app.FragmentActivity
import app.user.AvatarUploader
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.FeedTopic
import feed.LifeRepo
import unnamed.ApiLiveData

/**
 * The publish page: its topics (GET /feed/topics), the chosen topic and media kind, and the post:
 * the files are uploaded first (pictures as imgs, a video as videoId), then POST /feed/post;
 * stateObserver gets the post's result.
 */
class FeedViewModel : BaseViewModel() {

    private val repo by lazy { LifeRepo() }

    val topics = ApiLiveData<List<FeedTopic>>()

    val stateObserver = ApiLiveData<Any>()

    private var selectedTopic: FeedTopic? = null
    val topic: FeedTopic? get() = selectedTopic

    private var video = false
    val isVideoSelected: Boolean get() = video

    fun load() = launch({ repo.getFeedTopics(TOPIC_SHOW_TYPE) }, topics)

    fun setVideo(isVideo: Boolean) {
        video = isVideo
    }

    fun setTopic(topic: FeedTopic?) {
        selectedTopic = topic
    }

    fun publish(context: FragmentActivity, text: String, files: List<String>) {
        showLoading()
        if (files.isEmpty()) return post(text, emptyList())
        val urls = arrayOfNulls<String>(files.size)
        files.forEachIndexed { i, path ->
            AvatarUploader.upload(context, "feed", path, fail = { hideLoading() }) { url ->
                urls[i] = url
                if (urls.all { it != null }) post(text, urls.filterNotNull())
            }
        }
    }

    private fun post(text: String, urls: List<String>) {
        launch({
            if (video) repo.feedPost(text, video = urls.firstOrNull(), topicId = topic?.id)
            else repo.feedPost(text, imgs = urls, topicId = topic?.id)
        }, { stateObserver.value = it }, complete = { hideLoading() })
    }

    companion object {
        const val TOPIC_SHOW_TYPE = 1
    }
}
