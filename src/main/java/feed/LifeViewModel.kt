/*
 * Holds the feed screens' results as one ApiLiveData per kind. Each method starts launch with a
 * suspend call into a lazily created LifeRepo and names the ApiLiveData it belongs to. Observers
 * subscribe to those fields, and calling a method again reuses the same field.
 */
package feed

import app.user.UserManager
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.CommentNumber
import com.gallarex.say.common.net.entity.EntertainTable
import com.gallarex.say.common.net.entity.FeedComment
import com.gallarex.say.common.net.entity.FeedNewBean
import com.gallarex.say.common.net.entity.FeedTopic
import com.gallarex.say.common.net.entity.LifeMoment
import com.gallarex.say.common.net.entity.PageBean
import com.gallarex.say.common.net.entity.PraiseLog
import unnamed.ApiLiveData
import viewmodel.FeedViewModel

/** The feed screens' data, through LifeRepo: lists, a moment with its comments, the praise log. */
class LifeViewModel : BaseViewModel() {

    /**
     * Created on the first call that touches repo.
     */
    private val repo by lazy { LifeRepo() }

    val table = ApiLiveData<EntertainTable>()
    val topics = ApiLiveData<List<FeedTopic>>()
    val feeds = ApiLiveData<PageBean<FeedNewBean>>()
    val moments = ApiLiveData<PageBean<LifeMoment>>()
    val info = ApiLiveData<LifeMoment>()
    val comments = ApiLiveData<List<FeedComment>>()
    val commentCount = ApiLiveData<CommentNumber>()
    val praiseLog = ApiLiveData<PageBean<PraiseLog>>()

    fun loadTable() = launch({ repo.getTable() }, table)

    /**
     * The topic show type is a constant from FeedViewModel.
     */
    fun loadTopics() = launch({ repo.getFeedTopics(FeedViewModel.TOPIC_SHOW_TYPE) }, topics)

    /**
     * type, lastId and topicId pass to the repo unchanged, nulls included.
     */
    fun loadFeeds(type: Int, lastId: Int?, topicId: Int?) = launch({ repo.getListFeed(type, lastId, topicId) }, feeds)

    /** The user's own moments (GET /feed/mylist) when uid is empty or the user's, else another user's. */
    fun loadMoments(uid: String?, lastId: Int?) = launch({
        // For example, a null or empty uid, or the signed-in user's own uid, loads the own list;
        // any other uid loads that user's list.
        if (uid.isNullOrEmpty() || uid == UserManager.instance.uid) repo.getMyFeedList(lastId) else repo.getUserFeedList(uid, lastId)
    }, moments)

    fun loadInfo(id: Int) = launch({ repo.getFeedInfo(id) }, info)

    fun loadComments(id: Int) = launch({ repo.getCommentList(id) }, comments)

    /**
     * Posting and deleting a comment both target commentCount, so its observers see the result of
     * either call. The repo takes content first, then id.
     */
    fun comment(id: Int, content: String, commentId: Int? = null) = launch({ repo.postComment(content, id, commentId) }, commentCount)

    fun deleteComment(commentId: Int) = launch({ repo.deleteComment(commentId) }, commentCount)

    fun loadPraiseLog(lastId: Int?) = launch({ repo.praiseLog(lastId) }, praiseLog)
}
