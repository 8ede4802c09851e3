/*
 * Drives the tips page, the common-words screens, the user's own scrip list and the home greet tip
 * under Robolectric. Each test logs in its own phone number, so one test's data never shows up in
 * another's checks. Screens are opened by route, and results are checked both on screen and in the
 * server's shared state. That state is read under a lock on server.state or through withUser,
 * because the server changes it from other threads. Clicks go through click, which first clears
 * the app's repeat-click guard, and waitUntil polls until asynchronous results land.
 */
package com.gallarex.say.home

import android.view.View
import android.widget.EditText
import app.common.LocalCache
import testsupport.forgetLastClick
import app.route.RouteNavigator
import app.user.ActivityStack
import com.gallarex.say.common.activity.report.ReportActivity
import com.gallarex.say.home.ui.home.view.AddTopicActivity
import com.gallarex.say.home.ui.home.view.EditTopicActivity
import com.gallarex.say.home.ui.tips.EditTipsActivity
import com.gallarex.say.home.ui.tips.TipsActivity
import com.hefeizhigang.banai.R
import com.hefeizhigang.banai.TestMainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import server.Catalog
import server.PaperTape
import server.Calendar as ServerCalendar
import java.util.Calendar
import testsupport.TestSession
import testsupport.findInDialogs
import testsupport.findText
import testsupport.openRoute
import testsupport.startNext
import testsupport.waitUntil

/** Paper tapes (write, read, reply, own list), common words, and the home list's greet tip. */
@RunWith(RobolectricTestRunner::class)
class TipsAndWordsTest {

    /**
     * A getter rather than a stored value, so each access reads the application's current server.
     */
    private val server get() = TestMainApplication.server

    @Test
    fun aTipIsWrittenAndShownOnTheTipsPage() {
        // login empties the activity stack first. The uid it returns is the writer that the report
        // intent's extra must carry later.
        val writer = login("13920000001")
        val edit = openRoute("/tips/edit") as EditTipsActivity
        // Without a voice clip, fewer than 5 characters are refused.
        edit.binding.contentEdit.setText("你好呀")
        click(edit.binding.sendTv)
        // The refusal happens before any call, so no tape may exist for the writer yet.
        assertEquals("请至少输入5个字", ShadowToast.getTextOfLatestToast())
        assertTrue(tapesOf(writer).isEmpty())

        edit.binding.contentEdit.setText("今晚有人一起看星星吗")
        click(edit.binding.sendTv)
        // The edit screen finishes only after the send returns, so the tape is on the server
        // before tapesOf reads it; single() also fails if the short text had been saved.
        waitUntil("the sent tape") { edit.isFinishing }
        val tape = tapesOf(writer).single()

        // A second user opens the tape, so the page shows someone else's tape with its reply area.
        login("13920000002")
        // The tape id passed as the route argument makes the page show that tape rather than fetch
        // one.
        val tips = openRoute("/tips/tips", tape.id) as TipsActivity
        waitUntil("the tape") { tips.findText("今晚有人一起看星星吗") != null }
        assertEquals(View.VISIBLE, tips.binding.replyLayout.visibility)
        // The menu's report option opens the report form for the tape's writer.
        click(tips.binding.menuIv)
        // Item 0 of the menu dialog is the report entry; the class of the started activity
        // confirms it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitUntil("the report form") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val report = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ReportActivity::class.java.name, report.component?.className)
        // The writer's uid travels as the RouteNavigator.INFO_KEY extra.
        assertEquals(writer, report.getStringExtra(RouteNavigator.INFO_KEY))
    }

    @Test
    fun aFetchedTipIsRepliedFromTheInputDialog() {
        val reader = login("13920000003")
        val tips = openRoute("/tips/tips") as TipsActivity
        // Free views are left, so the counts lead straight to a tape.
        waitUntil("a tape") { tips.viewModel.tipsState.value?.data?.paperTapeInfo?.isEmpty() == false }
        assertEquals("3", tips.binding.freeTimesTv.text.toString())
        // The fetched tape's id is kept so its replies can be found on the server.
        val id = tips.viewModel.tipsState.value!!.data!!.paperTapeInfo!!.paperTapeId

        click(tips.binding.replyLayout)
        // The reply click sets tips.dialog; the !! fails the test if no dialog was made.
        val dialog = tips.dialog!!
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.et_text).setText("我也想聊聊")
        click(dialog.findViewById(R.id.tv_send))
        // Replies are (uid, text) pairs, as the seeding in theOwnScripListLoads shows, so a pair
        // whose first element is the reader proves the reply was stored.
        waitUntil("the reply") { synchronized(server.state) { server.state.paperTapes.first { it.id == id }.replies.any { it.first == reader } } }
        waitUntil("the sent toast") { ShadowToast.getTextOfLatestToast() == "发送成功" }
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun thePaidTipPromptLastShownOnThisDayLastYearShowsAgain() {
        val uid = login("13920000007")
        // Marks all of today's free views as used, keyed by the server calendar's day, so only the
        // paid path is left.
        server.withUser(uid) { it.paperTapeFreeUsed[ServerCalendar.today()] = Catalog.FREE_PAPER_TAPES }
        // No free view is left and the paid prompt showed last on this day of last year.
        val lastYear = Calendar.getInstance().apply { val day = get(Calendar.DAY_OF_YEAR); add(Calendar.YEAR, -1); set(Calendar.DAY_OF_YEAR, day) }
        // The stored time is a full year old, and the test expects the prompt to show again
        // anyway.
        LocalCache.putLong("SWITCH_TIME_KEY", lastYear.timeInMillis)
        openRoute("/tips/tips")
        waitUntil("the paid prompt") { findInDialogs("免费次数已用完") != null }
    }

    @Test
    fun aCommonWordIsAddedEditedAndShownOnReload() {
        val uid = login("13920000004")
        val list = openRoute("/add/commonWords") as AddTopicActivity
        // A new user has no words, so the empty view shows; seeing it also means the first load is
        // done.
        waitUntil("the empty list") { list.binding.tvEmpty.visibility == View.VISIBLE }
        // openFromClick builds the started activity from its intent, since under Robolectric a
        // start only records the intent.
        val add = openFromClick(list.binding.tvAdd) as EditTopicActivity
        // Empty text is refused before any call.
        click(add.binding.titleBar.tvRightMoreBar!!)
        assertEquals("请输入常用语", ShadowToast.getTextOfLatestToast())
        // words reads the user's list on the server; an empty list shows that no save call went
        // out.
        assertTrue(words(uid).isEmpty())

        add.binding.etContent.setText("你好，很高兴认识你")
        click(add.binding.titleBar.tvRightMoreBar!!)
        waitUntil("the saved word") { add.isFinishing }
        assertEquals(listOf("你好，很高兴认识你"), words(uid))

        val reloaded = openRoute("/add/commonWords") as AddTopicActivity
        waitUntil("the word in the list") { reloaded.findText("你好，很高兴认识你") != null }
        // Opening from a list row hands the existing word to the editor, so its text comes
        // prefilled.
        val editor = openFromClick(reloaded.findText("你好，很高兴认识你")!!) as EditTopicActivity
        assertEquals("你好，很高兴认识你", editor.binding.etContent.text.toString())
        editor.binding.etContent.setText("周末有空一起喝咖啡吗")
        click(editor.binding.titleBar.tvRightMoreBar!!)
        // The same word is changed, not a second one added.
        waitUntil("the saved edit") { editor.isFinishing }
        // Still a single element: the edit replaced the text instead of adding a word.
        assertEquals(listOf("周末有空一起喝咖啡吗"), words(uid))

        val again = openRoute("/add/commonWords") as AddTopicActivity
        waitUntil("the edited word in the list") { again.findText("周末有空一起喝咖啡吗") != null }
        assertNull(again.findText("你好，很高兴认识你"))
    }

    @Test
    fun theOwnScripListLoads() {
        val uid = login("13920000005")
        // Tapes are put straight into server state under its lock; s.id() gives each one a fresh
        // id.
        synchronized(server.state) {
            val s = server.state
            s.paperTapes += PaperTape(s.id(), uid, "第一张纸条，写给陌生人", null, System.currentTimeMillis())
            s.paperTapes += PaperTape(s.id(), uid, "第二张纸条，今天下雨了", null, System.currentTimeMillis())
                .apply { replies += "someone" to "我也喜欢下雨" }
        }
        val page = openRoute("/scrip/list")
        waitUntil("the list") { page.findText("第二张纸条，今天下雨了") != null }
        assertNotNull(page.findText("第一张纸条，写给陌生人"))
        // Only the second tape has a reply, so its single-reply count label must show.
        assertNotNull(page.findText("1人回复"))
    }

    @Test
    fun theGreetTipShowsOnceOverTheHomeList() {
        login("13920000006")
        val home = startApp()
        waitUntil("the greet tip") { findInDialogs("点这里打个招呼吧") != null }
        // Greeting closes the tip.
        click(home.findViewById<View>(R.id.btn_greet))
        // Polls until no showing dialog holds the tip text.
        waitUntil("the tip closed") { findInDialogs("点这里打个招呼吧") == null }
    }

    private fun login(phone: String): String {
        // Removes every recorded activity, so the new session starts with an empty stack.
        ActivityStack.instance.activities.forEach { ActivityStack.instance.remove(it) }
        return TestSession.login(phone)
    }

    /**
     * Takes the lock because the server changes the list from other threads; filter returns a
     * separate list.
     */
    private fun tapesOf(uid: String): List<PaperTape> = synchronized(server.state) { server.state.paperTapes.filter { it.uid == uid } }

    /**
     * The mapping runs inside withUser, so the texts are read while the block for that user runs.
     */
    private fun words(uid: String): List<String?> = server.withUser(uid) { u -> u.commonWords.map { it.text } }

    private fun click(view: View) {
        // Clears the app's guard against quick repeat clicks, so back-to-back clicks in a test are
        // not dropped; performClick returns false when no listener ran.
        forgetLastClick()
        assertTrue(view.performClick())
    }

    private fun openFromClick(view: View): android.app.Activity {
        click(view)
        // peek leaves the intent in place; startNext then takes it and builds the activity.
        waitUntil("the next screen") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return startNext()
    }
}
