/*
 * Exercises the home area from a real app start. login() drops earlier activities and logs a user
 * in, and startApp() runs the splash through to HomeActivity. Each test then taps views and waits
 * on shown text or server state, sometimes pushing socket messages with server.emit. Seeded users
 * are found by phone through seeded(), and their nicknames are the texts the screens are searched
 * for. Screens opened by a click are started by hand with openFromClick(), and the age filter is
 * set with synthetic touch events on its bar.
 */
package com.gallarex.say.home

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import testsupport.forgetLastClick
import app.user.ActivityStack
import app.user.UserManager
import com.gallarex.say.common.dialog.FastHeartDialog
import com.gallarex.say.home.ui.detail.NewUserDetailActivity
import com.gallarex.say.home.ui.filter.FilterHomeActivity
import com.gallarex.say.home.ui.relation.view.RelationActivity
import com.google.gson.JsonObject
import com.hefeizhigang.banai.R
import com.hefeizhigang.banai.RouteRecorder
import com.hefeizhigang.banai.TestMainApplication
import com.lxj.xpopup.util.XPopupUtils
import com.youth.banner.Banner
import databinding.ActivityFilterHomeBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.Calendar
import testsupport.TestSession
import testsupport.findInDialogs
import testsupport.findText
import testsupport.openRoute
import testsupport.startNext
import testsupport.waitUntil

/** The home area from the app's start: home list, filter, a user's page, the messages and mine tabs. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val server get() = TestMainApplication.server

    @Test
    fun homeListFromTheStartAndTheSessionSocket() {
        val uid = login("13910000001")
        val home = startApp()
        // A man is offered the seeded women, on the home tab.
        waitUntil("the home list") { home.findText("小美") != null }
        assertNotNull(home.findText("晴天"))
        // Absent from this user's list, while the two names above are present.
        assertNull(home.findText("阿杰"))
        assertEquals(0, home.currentTab)
        // emit() only reaches the app once the server sees this session's socket as connected.
        waitUntil("the socket") { server.isSocketConnected(uid) }
        // The server's connect-limit message (1016) opens its popup.
        server.emit(uid, 1016, mapOf("title" to "今日招呼已达上限", "content" to "明天再来", "type" to 1))
        waitUntil("the limit popup") { findInDialogs("今日招呼已达上限") != null }
        // The fast tip (1021) shows its popup over this home page (earlier tests' pages hear it too); its button closes it.
        server.emit(uid, 1021, mapOf("button_text" to "马上去看看"))
        // Only showing dialogs attached to this test's home page count, so a tip shown over an
        // earlier test's page does not end the wait.
        fun tip() = ShadowDialog.getShownDialogs().filter { it.isShowing && XPopupUtils.context2Activity(it.context) === home }
            .firstNotNullOfOrNull { it.window?.decorView?.findText("马上去看看") }
        waitUntil("the fast tip") { tip() != null }
        click(tip()!!)
        waitUntil("the fast tip closed") { tip() == null }
    }

    @Test
    fun filterByAgeNarrowsTheHomeList() {
        val uid = login("13910000002")
        val home = startApp()
        waitUntil("the home list") { home.findText("小美") != null }
        val filter = openFromClick(home.findViewById(R.id.tv_filter)) as FilterHomeActivity
        dragAgeEndTo(filter, 29)
        click(filter.binding.titleBar.tvRightMoreBar!!)
        // The stored value is compared as a Double parsed from its string, so an integer 29 and
        // 29.0 both match.
        waitUntil("the saved filter") { server.withUser(uid) { it.makeFriendCond["ageEnd"] }?.toString()?.toDouble() == 29.0 }
        // The home list reloads under the saved filter: one seeded name leaves and another stays.
        waitUntil("the filtered list") { home.findText("小美") == null && home.findText("夏夏") != null }
        assertTrue(filter.isFinishing)
    }

    @Test
    fun aUserPageGreetsAndFollows() {
        val uid = login("13910000003")
        val target = seeded(0)
        val home = startApp()
        waitUntil("the home list") { home.findText("小美") != null }
        // The page is opened by clicking the whole row, found by walking up from the nickname.
        val page = openFromClick(row(home.findText("小美")!!)) as NewUserDetailActivity
        waitUntil("the profile") { page.findText("小美") != null }
        click(page.findViewById(R.id.btn_greet))
        waitUntil("the greeting") { server.withUser(target) { t -> t.greetedBy.any { it.first == uid } } }
        click(page.findViewById(R.id.btn_follow))
        waitUntil("the follow") { server.withUser(uid) { it.follows.contains(target) } }
        waitUntil("the follow shown") { page.findText("已关注") != null }
    }

    @Test
    fun messagesTabShowsTheGreetingAndTheFollow() {
        val uid = login("13910000004")
        val target = seeded(1)
        // The greeting and the follow are on the server before the app starts, so the messages tab
        // must show them on its first load.
        TestSession.call("gift/greet", JsonObject().apply { addProperty("userId", target) }, UserManager.getToken())
        server.withUser(uid) { it.follows += target }
        val home = startApp()
        click(home.findViewById(R.id.tab_message))
        // The messages tab is tab index 2.
        assertEquals(2, home.currentTab)
        waitUntil("the conversation") { home.findText("晴天") != null && home.findText("你好，很高兴认识你") != null }
        val relation = openFromClick(home.findViewById(R.id.tv_follow)) as RelationActivity
        waitUntil("the followed user") { relation.findText("晴天") != null }
    }

    @Test
    fun mineTabShowsTheProfileSignsInAndOpensItsEntries() {
        val uid = login("13910000005") { it.sex = 2; it.nickname = "测试13910000005"; it.idCardState = 1 }
        val home = startApp()
        // Installed before the clicks so that the routes opened by the settings and fans entries
        // are recorded.
        RouteRecorder.install()
        click(home.findViewById(R.id.tab_mine))
        waitUntil("the profile") { home.findText("测试13910000005") != null }
        // the banner's rows and the passed real-name verification, as /v2/getMyInfo gives them
        waitUntil("the verification") { home.findViewById<View>(R.id.tv_realname).findText("已认证") != null }
        assertEquals(1, home.findViewById<Banner<*, *>>(R.id.banner).realCount)
        click(home.findViewById(R.id.layout_sign))
        waitUntil("the sign dialog") { findInDialogs("立即签到") != null }
        click(findInDialogs("立即签到")!!)
        // Calendar.today() is the day key the server files sign-ins under.
        waitUntil("the sign-in") { server.withUser(uid) { it.signInDays.contains(Calendar.today()) } }
        waitUntil("the sign result") { findInDialogs("签到成功") != null }
        click(home.findViewById(R.id.tv_setting))
        click(home.findViewById(R.id.tv_fans))
        // The entries only need to start their routes. Their screens are never opened.
        waitUntil("the routes") { RouteRecorder.paths.containsAll(listOf("/mine/setting", "/contact/relation")) }
    }

    @Test
    fun aGreetingOverTheDailyLimitIsRefused() {
        val uid = login("13910000006")
        val target = seeded(2)
        // Twenty greetings are already counted today. The next one must be refused, so the
        // target's greetedBy stays without this uid and no sent notice shows.
        server.withUser(uid) { it.greets[Calendar.today()] = 20 }
        val page = openRoute("/home/userDetail", target) as NewUserDetailActivity
        waitUntil("the profile") { page.findText("夏夏") != null }
        click(page.findViewById(R.id.btn_greet))
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "今日打招呼次数已达上限" }
        assertFalse(server.withUser(target) { t -> t.greetedBy.any { it.first == uid } })
        assertNull(page.findText("招呼已发送"))
    }

    @Test
    fun leavingTheFilterWithUnsavedChangesAsksAndKeepsTheServersFilter() {
        val uid = login("13910000007")
        val filter = openRoute("/home/filter") as FilterHomeActivity
        dragAgeEndTo(filter, 40)
        // What leaving the screen calls (the back key, the title bar's back).
        filter.finish()
        waitUntil("the quit question") { findInDialogs(filter.getString(R.string.filter_quit_content)) != null }
        // The finish is held back while the question shows, and nothing reaches the server.
        assertFalse(filter.isFinishing)
        assertNull(server.withUser(uid) { it.makeFriendCond["ageEnd"] })
    }

    @Test
    fun aPickInTheFastGreetStaysWithItsUserWhenTheGridScrolls() {
        // One greeting today already, so the server offers no fast greet of its own on connecting.
        val uid = login("13910000010") { it.sex = 1; it.greets[Calendar.today()] = 1 }
        // Thirty more users, phones 13930000010 to 13930000039, are created under the state lock.
        // Their uids fill the recommendation in that order.
        val others = synchronized(server.state) { (10..39).map { server.state.newUser("139300000$it").uid } }
        startApp()
        waitUntil("the socket") { server.isSocketConnected(uid) }
        server.emit(uid, 1014, mapOf("recommend" to others.map { mapOf("uid" to it, "nickname" to "推荐$it") }))
        // This test's dialog (an earlier test's may be the last shown until this one shows).
        fun dialog() = FastHeartDialog.current?.get()?.takeIf { it.list.firstOrNull()?.uid == others[0] }
        waitUntil("the fast greet") { (dialog()?.findViewById<RecyclerView>(R.id.recycler_view)?.childCount ?: 0) > 0 }
        val grid = dialog()!!.findViewById<RecyclerView>(R.id.recycler_view)
        // The first row is picked, then the grid is scrolled to its end as a finger does.
        val picked = (0..2).map { grid.findViewHolderForAdapterPosition(it)!!.itemView.apply { performClick() } }
        // Scrolls 30 pixels at a time and idles the main looper after each step, so rows leave the
        // screen and are recycled.
        while (grid.canScrollVertically(1)) {
            grid.scrollBy(0, 30)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A user shown in a picked user's recycled row is not picked until tapped.
        val row = picked.first { it.parent === grid && grid.getChildAdapterPosition(it) > 2 }
        assertFalse(row.findViewById<CheckBox>(R.id.check_box).isChecked)
        row.performClick()
        // The expected greetings are the three first picks plus the user now shown in the recycled
        // row.
        val greeted = listOf(0, 1, 2, grid.getChildAdapterPosition(row)).map { others[it] }
        click(dialog()!!.findViewById(R.id.btn_confirm))
        waitUntil("the greetings") { greeted.all { t -> server.withUser(t) { it.greetedBy.any { g -> g.first == uid } } } }
    }

    @Test
    fun aFanIsFollowedBackFromTheFansList() {
        val uid = login("13910000008")
        val fan = seeded(0)
        // The seeded user now follows this one, which places them in the list the relation screen
        // opens on with "2".
        server.withUser(fan) { it.follows += uid }
        val relation = openRoute("/contact/relation", "2") as RelationActivity
        waitUntil("the fan") { relation.findText("小美") != null && relation.findText("回关") != null }
        click(relation.findText("回关")!!)
        waitUntil("the follow back") { server.withUser(uid) { it.follows.contains(fan) } }
    }

    // ---- helpers ----

    /** A logged-in user; activities of earlier tests (another application) must not take this test's screens. */
    private fun login(phone: String, edit: (server.User) -> Unit = { it.sex = 1; it.nickname = "测试$phone" }): String {
        ActivityStack.instance.activities.forEach { ActivityStack.instance.remove(it) }
        return TestSession.login(phone, edit)
    }

    /**
     * Seeded phones are 1380000000 followed by i, so i from 0 to 9 gives eleven digits. The !!
     * throws if no user has that phone.
     */
    private fun seeded(i: Int): String = server.userIdOfPhone("1380000000$i")!!

    private fun click(view: View) {
        forgetLastClick()
        assertTrue(view.performClick())
    }

    /** Clicks a view that opens a route, then starts the screen asked for. */
    private fun openFromClick(view: View): Activity {
        click(view)
        // The click only leads to a start intent, and startNext() creates that activity.
        waitUntil("the next screen") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        return startNext()
    }

    /** The clickable row holding a text. */
    private fun row(view: View): View {
        var v = view
        // Climbs the parents until it reaches the layout_user view. A text outside such a row
        // fails once the walk leaves the view tree.
        while (v.id != R.id.layout_user) v = v.parent as View
        return v
    }

    /** Drags the age bar's upper thumb from the end to [age], as a finger does. */
    private fun dragAgeEndTo(filter: FilterHomeActivity, age: Int) {
        val bar = (filter.binding as ActivityFilterHomeBinding).seekBar
        // Waits until the view model has loaded the filter and the bar is laid out, since the
        // touch positions need the bar's width.
        waitUntil("the filter") { filter.viewModel.homeFilter().value != null && bar.width > 0 }
        val edge = 10 * filter.resources.displayMetrics.density
        // Maps an age linearly onto the track, inset by edge at each end. With zero paddings,
        // density 1, width 1000, min 20 and max 60, age 40 lies at 10 + 0.5 * 980 = 500.
        fun x(v: Double) = (bar.paddingLeft + edge + (v - bar.min) / (bar.max - bar.min) * (bar.width - bar.paddingLeft - bar.paddingRight - 2 * edge)).toFloat()
        val y = bar.height / 2f
        // One time serves as both down time and event time of all three events, so they form one
        // gesture.
        val t = SystemClock.uptimeMillis()
        // Pressing at the max value takes hold of the upper thumb, which is then moved to the age
        // and released there.
        for ((action, pos) in listOf(MotionEvent.ACTION_DOWN to x(bar.max), MotionEvent.ACTION_MOVE to x(age.toDouble()), MotionEvent.ACTION_UP to x(age.toDouble()))) {
            val e = MotionEvent.obtain(t, t, action, pos, y, 0)
            bar.dispatchTouchEvent(e)
            e.recycle()
        }
        // The upper value must land exactly on the age.
        assertEquals(age.toDouble(), bar.progressHigh, 0.0)
    }
}
