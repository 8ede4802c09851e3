/*
 * Drives the mine tab's screens end to end under Robolectric. Each test logs users in through
 * TestSession, seeds or reads the shared server state, opens a screen with openScreen and moves on
 * with tap and nextScreen from SettingsScreens. It then waits for the asynchronous loads with
 * waitUntil before asserting on the screen and on the server. Server state is read inside
 * synchronized blocks or withUser because it is shared with the code that answers the app's
 * requests.
 */
package com.gallarex.say.mine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.user.UserManager
import com.gallarex.say.mine.task.TakActivity
import com.gallarex.say.mine.ui.edit.detail.view.EditorActivity
import com.gallarex.say.mine.ui.feedback.FeedbackActivity
import com.gallarex.say.mine.ui.report.ReportCenterActivity
import com.gallarex.say.mine.ui.report.ReportCenterDetailActivity
import com.gallarex.say.mine.ui.seeme.view.WhoSeeMeActivity
import com.google.gson.JsonObject
import com.hefeizhigang.banai.R
import com.hefeizhigang.banai.TestMainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestSession
import testsupport.findText
import testsupport.waitUntil

/** Pages of the mine tab: the report center and its detail, who saw me, and the tasks (the first group on screen). */
@RunWith(RobolectricTestRunner::class)
class MinePagesTest {

    /**
     * This is a getter rather than a stored value, so each access reads TestMainApplication's
     * server as it stands at that moment.
     */
    private val server get() = TestMainApplication.server

    @Test
    fun theReportCenterListsMyReportsAndItsDetailCancelsAPendingOne() {
        // The reported user logs in first only to obtain a uid. The second login makes the
        // reporter the current session, whose token the report call and the screens then use.
        val other = TestSession.login("13840000002")
        TestSession.login("13840000001")
        val report = JsonObject().apply {
            addProperty("targetUid", other)
            addProperty("reason", "骚扰")
            addProperty("content", "发广告拉人")
        }
        // The report is posted directly, not through the UI, so the center starts with one known
        // report. Its id is taken as the last entry of the server's list right after.
        TestSession.call("app/report", report, UserManager.getLoginToken())
        val id = synchronized(server.state) { server.state.reports.last().id }

        val center = openScreen("/mine/reportCenter") as ReportCenterActivity
        waitUntil("my report") { center.findText("发广告拉人") != null }
        assertNotNull(center.findText("处理中"))
        // The first report_item row is the only report, so tapping it opens that report's detail.
        tap(center.findViewById(R.id.report_item))

        val detail = nextScreen() as ReportCenterDetailActivity
        waitUntil("the detail") { detail.binding.tvStateText.text.toString() == "处理中" }
        assertEquals("撤销举报", detail.binding.btnAction.text.toString())
        // Tapping the action button revokes the report. The test checks the label and also the
        // server's stored state for the same id.
        tap(detail.binding.btnAction)
        waitUntil("the revoked state") { detail.binding.tvStateText.text.toString() == "已撤销" }
        assertEquals(5, synchronized(server.state) { server.state.reports.first { it.id == id }.state })
        // Once the report is revoked, the action button is no longer shown.
        assertFalse(detail.binding.btnAction.isShown)
    }

    @Test
    fun whoSawMeListsTheServersVisitorsAndOffersMembershipToAMan() {
        // The visitor is a separate logged-in account, so the server has a real profile to list.
        // Logging in as me afterwards leaves me as the session.
        val visitor = TestSession.login("13840000012") { it.sex = 2; it.nickname = "来访的人" }
        val me = TestSession.login("13840000011")
        // Writing the visit straight into my record with the current time puts one entry into the
        // visitors map that /see/me loads.
        server.withUser(me) { it.visitors[visitor] = System.currentTimeMillis() }

        val page = openScreen("/see/me") as WhoSeeMeActivity
        waitUntil("the visitor") { page.findText("来访的人") != null }
        // The membership offer and the non-empty list must both show at once.
        assertTrue(page.binding.llBecomeMember.isShown)
        assertFalse(page.binding.llEmpty.isShown)
    }

    @Test
    fun theTaskPageShowsTheServersTasksWithWhatIsDone() {
        // Setting idCardState = 1 makes the real-name task row report its finished status while
        // the avatar row does not.
        TestSession.login("13840000021") { it.sex = 1; it.idCardState = 1 }
        val page = openScreen("/mine/task") as TakActivity
        waitUntil("the tasks") { page.findText("完成实名认证") != null }
        assertNotNull(page.findText("新手任务"))
        assertEquals("已完成", statusOf(page.findText("完成实名认证")!!))
        assertEquals("去完成", statusOf(page.findText("上传头像")!!))
        assertNotNull(page.findText("+2.00元"))
        // The loop climbs from the title text to the enclosing row with id item_click. tap asserts
        // that performClick returns true, which needs the view that holds the click listener.
        var row: View = page.findText("上传头像")!!
        while (row.id != R.id.item_click) row = row.parent as View
        tap(row)
        // The unfinished avatar task leads to the profile editor.
        assertTrue(nextScreen() is EditorActivity)
    }

    @Test
    fun aSmallPhotoPickedForFeedbackLandsCompressedInItsGrid() {
        TestSession.login("13840000031")
        val page = openScreen("/user/feedback") as FeedbackActivity
        // The grid's first child is its add cell. Tapping its image starts the pick that
        // pickInGallery answers.
        tap(page.binding.recyclerView.getChildAt(0).findViewById(R.id.image_iv))
        // picture(40) gives about 40 * 40 * 3 = 4 800 bytes of noise, the small case.
        pickInGallery(page, picture(40))
        // Two children means the picked photo plus the add cell.
        waitUntil("the photo in the grid") { page.binding.recyclerView.childCount == 2 }
        // The stored path lies under luban_disk_cache, which shows that compression ran even for a
        // small image.
        assertTrue(page.adapter.photos.single().contains("luban_disk_cache"))
    }

    /** The status label of the task row holding [title]. */
    private fun statusOf(title: TextView): String {
        // The walk goes up parents until it reaches the row with id container. A title outside
        // such a row ends in a ClassCastException once a parent is not a View.
        var row: View = title
        while (row.id != R.id.container) row = row.parent as View
        return (row as ViewGroup).findViewById<TextView>(R.id.status_view).text.toString()
    }
}
