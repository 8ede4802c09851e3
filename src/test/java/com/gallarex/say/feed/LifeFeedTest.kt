/*
 * Drives the life feed screens end to end against the test application's server. Each test logs a
 * user in through TestSession and seeds moments either through the UI or straight through the
 * server API. It then opens screens by route and waits for the expected text or server state.
 * open() routes through RouteNavigator and starts the resulting activity by hand, tap() is used
 * for clicks, and feeds() reads the server's feed list under its lock. Several tests switch the
 * logged-in user midway, so what the UI sends after a switch belongs to the latest login.
 */
package com.gallarex.say.feed

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import testsupport.forgetLastClick
import app.route.RouteNavigator
import app.user.ActivityStack
import app.user.UserManager
import com.gallarex.say.common.net.entity.FeedTopic
import com.gallarex.say.feed.tag.FeedTopicActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hefeizhigang.banai.R
import com.hefeizhigang.banai.TestMainApplication
import com.luck.picture.lib.entity.LocalMedia
import life.feed.LifeFeedAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Feed
import testsupport.TestSession
import testsupport.findText
import testsupport.startNext
import testsupport.waitUntil
import java.io.File

/** The life feed: publishing, the feed and a user's page, praise, comments, the praise log, topics and hot stories. */
@RunWith(RobolectricTestRunner::class)
class LifeFeedTest {

    /**
     * Read through the application on every use, so it is always the server of the current test's
     * application.
     */
    private val server get() = TestMainApplication.server

    /** Screens of earlier tests (another application) must not start this test's routes. */
    @Before
    fun forgetEarlierScreens() {
        ActivityStack.instance.activities.forEach { ActivityStack.instance.remove(it) }
    }

    /**
     * Holds the server's state lock so the list is not read while server threads change it. filter
     * returns a new list, so callers poll again inside waitUntil rather than keeping the result.
     */
    private fun feeds(filter: (Feed) -> Boolean): List<Feed> = synchronized(server.state) { server.state.feeds.filter(filter) }

    /** Routes pass ARouter's interceptors on a worker thread first. */
    private fun open(path: String, value: Any? = null, block: (com.alibaba.android.arouter.facade.Postcard) -> Any? = {}): Activity {
        // Navigation only leads to a start intent once the interceptors have run. The wait catches
        // that intent, and startNext() then creates the activity, which callers cast to the screen
        // they expect.
        RouteNavigator.navigate(path, value, block)
        waitUntil("the screen $path") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return startNext()
    }

    private fun tap(view: View) {
        // Called before every tap so that the previous click does not bear on this one.
        forgetLastClick()
        // performClick() is true only when a click listener ran, so a view without a listener
        // fails here instead of timing out later.
        assertTrue(view.performClick())
    }

    /** A moment posted straight to the server by the logged-in user; its id. */
    private fun post(content: String, topicId: Int? = null): Int {
        // The body carries the content, one fixed image URL and, only when given, feedTopicId. The
        // new moment's id is read from the response's id field.
        val body = JsonObject().apply {
            addProperty("content", content)
            add("imgs", JsonArray().apply { add("http://img/1.png") })
            topicId?.let { addProperty("feedTopicId", it) }
        }
        return TestSession.call("feed/post", body, UserManager.getToken()).asJsonObject.get("id").asInt
    }

    /**
     * Looks only through dialogs that are still showing and takes the first one holding a view
     * with this id. firstNotNullOf throws when none does.
     */
    private fun dialogButton(id: Int): View =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOf { it.findViewById<View>(id) }

    private fun picture(): LocalMedia = LocalMedia().apply {
        // A real three-byte temp file gives the publish screen a path it can read and upload.
        realPath = File.createTempFile("moment", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path
        mimeType = "image/png"
    }

    @Test
    fun aMomentWithTextAndAPictureIsPostedAndShownInTheFeedAndOnTheUsersPage() {
        val me = TestSession.login("13850000001")
        // The picture arrives as the pic list, which is what enables the publish button checked
        // next.
        val page = open("/life/publish") { it.withParcelableArrayList("pic", arrayListOf(picture())) } as LifePostActivity
        assertTrue(page.binding.btnPublish.isEnabled)
        page.binding.etContent.setText("今天去看海了")
        tap(page.binding.btnPublish)
        // Matches on author, text and exactly one image, so a moment posted without its picture
        // keeps the wait going.
        waitUntil("the moment on the server") { feeds { it.uid == me && it.content == "今天去看海了" && it.imgs.size == 1 }.isNotEmpty() }
        val url = feeds { it.uid == me }.single().imgs.single()
        // The stored URL carries the object key after /oss/, and the server must hold a file under
        // that key, which proves the upload happened.
        assertTrue(server.ossFile(url.substringAfter("/oss/")) != null)
        waitUntil("the page closes") { page.isFinishing }

        // A bare FragmentActivity hosts the /life/home fragment. commitNow() attaches it
        // synchronously, so the wait below covers only loading.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, RouteNavigator.getFragment("/life/home") as Fragment).commitNow()
        waitUntil("the moment in the feed") { host.findText("今天去看海了") != null }

        val mine = open("/life/user")
        waitUntil("the moment on the user's page") { mine.findText("今天去看海了") != null }
    }

    @Test
    fun anotherUsersPraiseAndCommentReachTheMomentAndThePraiseLog() {
        TestSession.login("13850000002")
        val id = post("周末爬山")
        // From here on the UI acts as this second user, and the praise is checked against this
        // uid.
        val other = TestSession.login("13850000003") { it.sex = 2; it.nickname = "路人乙" }
        val page = open("/life/detail", id.toString()) as FeedDetailActivity
        waitUntil("the moment") { page.findText("周末爬山") != null }

        page.binding.rvMoment.getChildAt(0).findViewById<View>(R.id.iv_star).performClick()
        // Both sides must agree: the server records the praise under the praiser's uid, and the
        // counter on the row reads 1.
        waitUntil("the praise") { feeds { it.id == id }.single().praises.containsKey(other) &&
            page.binding.rvMoment.getChildAt(0).findViewById<android.widget.TextView>(R.id.tv_star).text.toString() == "1" }

        page.binding.etComment.setText("风景真好")
        tap(page.binding.btnSend)
        waitUntil("the comment") { page.binding.rvComment.findText("风景真好") != null }
        assertEquals(1, feeds { it.id == id }.single().comments.size)

        // Deleting asks first, so the confirm button in the shown dialog must be clicked before
        // the server drops the comment.
        page.binding.rvComment.getChildAt(0).findViewById<View>(R.id.tv_delete).performClick()
        dialogButton(R.id.tv_dialog_confirm).performClick()
        waitUntil("the comment deleted") { feeds { it.id == id }.single().comments.isEmpty() && page.binding.rvComment.findText("风景真好") == null }

        // Logs back in as the author, whose praise log must name the praiser by the nickname set
        // at that login.
        TestSession.login("13850000002")
        val log = open("/life/praise")
        waitUntil("the praise log") { log.findText("路人乙") != null }
    }

    @Test
    fun theHeartOnAMomentInTheFeedGreetsItsAuthorAndShowsItGreeted() {
        val author = TestSession.login("13850000008") { it.sex = 2; it.nickname = "小雨" }
        post("海边的日落")
        val me = TestSession.login("13850000009")
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, RouteNavigator.getFragment("/life/home") as Fragment).commitNow()
        waitUntil("the moment in the feed") { host.findText("海边的日落") != null }
        // Walks up from the text to the view tagged with the MomentViewHolder, the row's root. The
        // cast throws if no ancestor carries that tag.
        var row: View = host.findText("海边的日落")!!
        while (row.tag !is LifeFeedAdapter.MomentViewHolder) row = row.parent as View
        val heart = row.findViewById<View>(R.id.iv_heartbeat)
        tap(heart)
        waitUntil("the moment shown greeted") { heart.isSelected }
        // greetedBy holds pairs whose first element is the greeter's uid.
        assertTrue(server.withUser(author) { a -> a.greetedBy.any { it.first == me } })
    }

    @Test
    fun aTappedCommentIsRepliedToWithItsId() {
        TestSession.login("13850000010")
        val id = post("新买的相机")
        TestSession.login("13850000011") { it.sex = 2; it.nickname = "小林" }
        // The second user comments through the API, so the author's page starts with one comment.
        TestSession.call("feed/comment", JsonObject().apply { addProperty("feedId", id); addProperty("content", "求链接") }, UserManager.getToken())
        TestSession.login("13850000010")
        val page = open("/life/detail", id.toString()) as FeedDetailActivity
        waitUntil("the comment") { page.binding.rvComment.findText("求链接") != null }
        // Tapping a comment row makes it the reply target, shown as a hint with the commenter's
        // nickname.
        tap(page.binding.rvComment.getChildAt(0))
        assertEquals("回复 小林：", page.binding.etComment.hint.toString())
        page.binding.etComment.setText("私信你了")
        tap(page.binding.btnSend)
        waitUntil("the reply shown") { page.binding.rvComment.findText("回复 小林") != null }
        val comments = feeds { it.id == id }.single().comments
        // The reply is stored second and points at the first comment through parentId.
        assertEquals(comments[0].id, comments[1].parentId)
    }

    @Test
    fun aTopicListsItsMomentsAndAHotStoryIsBlessedOnce() {
        val me = TestSession.login("13850000004")
        // Only this moment is in topic 2. The next one has no topic and must be absent from the
        // topic page.
        post("早餐吃了豆浆油条", topicId = 2)
        post("不在话题里")
        val topic = open("/life/topic", FeedTopic(2, "美食")) as FeedTopicActivity
        waitUntil("the topic's moment") { topic.findText("早餐吃了豆浆油条") != null }
        assertEquals(null, topic.findText("不在话题里"))

        val id = post("一段热门故事")
        // This route takes the id as an Int, while /life/detail takes it as a String.
        val hot = open("/life/hotDetail", id) as HotDetailActivity
        waitUntil("the hot story") { hot.binding.tvContent.text.toString() == "一段热门故事" }
        assertEquals("0", hot.binding.tvCount.text.toString())
        tap(hot.binding.btnBless)
        // The counter goes from 0 to 1. Afterwards the server holds the praise under this user and
        // the button is disabled, so a second blessing cannot be sent.
        waitUntil("the blessing") { hot.binding.tvCount.text.toString() == "1" }
        assertTrue(feeds { it.id == id }.single().praises.containsKey(me))
        assertFalse(hot.binding.btnBless.isEnabled)
    }

    @Test
    fun publishingNeedsAPictureOrVideoAndADraftIsKeptWhenAsked() {
        TestSession.login("13850000005")
        val page = open("/life/publish") { it.withParcelableArrayList("pic", arrayListOf(picture())) } as LifePostActivity
        page.binding.etContent.setText("草稿内容")
        // Removing the only picture leaves nothing to publish, which must disable the button even
        // though text is present.
        page.binding.rvPics.getChildAt(0).findViewById<View>(R.id.iv_delete).performClick()
        assertFalse(page.binding.btnPublish.isEnabled)

        // Leaving with content asks first. Cancel is the choice that keeps the draft, and it still
        // closes the page.
        page.onBackPressed()
        dialogButton(R.id.tv_dialog_cancel).performClick()
        assertTrue(page.isFinishing)
        // Reopened without extras, the page restores the draft text but no picture, so publishing
        // stays disabled.
        val again = open("/life/publish") as LifePostActivity
        assertEquals("草稿内容", again.binding.etContent.text.toString())
        assertFalse(again.binding.btnPublish.isEnabled)
    }

    @Test
    fun aKeptVideoDraftIsPublishedAsAVideo() {
        val me = TestSession.login("13850000012")
        val video = LocalMedia().apply {
            realPath = File.createTempFile("moment", ".mp4").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path
            mimeType = "video/mp4"
        }
        val page = open("/life/publish") { it.withParcelableArrayList("pic", arrayListOf(video)).withBoolean("isVideo", true) } as LifePostActivity
        page.binding.etContent.setText("海边的视频")
        page.onBackPressed()
        dialogButton(R.id.tv_dialog_cancel).performClick()
        // The reopened page gets no extras, so whatever it publishes comes from the kept draft.
        val again = open("/life/publish") as LifePostActivity
        tap(again.binding.btnPublish)
        waitUntil("the moment on the server") { feeds { it.uid == me }.isNotEmpty() }
        val posted = feeds { it.uid == me }.single()
        assertTrue(posted.video != null && posted.imgs.isEmpty())
    }

    @Test
    fun aBlankCommentIsRefusedAndADeletedMomentClosesItsPage() {
        TestSession.login("13850000006")
        val id = post("会被删掉的动态")
        TestSession.login("13850000007")
        val page = open("/life/detail", id.toString()) as FeedDetailActivity
        waitUntil("the moment") { page.findText("会被删掉的动态") != null }
        // Whitespace only must count as blank.
        page.binding.etComment.setText("   ")
        tap(page.binding.btnSend)
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "请输入评论内容" }
        assertTrue(feeds { it.id == id }.single().comments.isEmpty())

        // Marks the moment deleted directly in the server state, under its lock, with no UI
        // involved.
        synchronized(server.state) { server.state.feeds.single { it.id == id }.deleted = true }
        val gone = open("/life/detail", id.toString())
        waitUntil("the page closes with the server's word") { gone.isFinishing && ShadowToast.getTextOfLatestToast() == "动态不存在或已删除" }
    }
}
