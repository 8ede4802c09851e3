/*
 * Covers the messages tab's sub-pages and the store's share screen. Each test logs in fresh and
 * prepares the server's state directly: notices, intimacy, IM messages, bags and follows. It then
 * drives the UI from startApp() or a route. Rows are found by walking up from a text to a given
 * container id. Long presses open selector dialogs, whose picker and confirm button are set and
 * clicked directly. After a gift, the bag counts on both sides are checked on the server.
 */
package com.gallarex.say.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import testsupport.forgetLastClick
import app.user.ActivityStack
import app.user.UserManager
import com.gallarex.say.common.net.entity.StoreSendBean
import com.gallarex.say.home.ui.home.view.HomeActivity
import com.gallarex.say.home.ui.home.view.SystemNotificationActivity
import com.gallarex.say.home.ui.storeshare.view.StoreShareActivity
import com.google.gson.JsonObject
import com.hefeizhigang.banai.R
import com.hefeizhigang.banai.SplashActivity
import com.hefeizhigang.banai.TestMainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.TestSession
import testsupport.findInDialogs
import testsupport.findText
import testsupport.openRoute
import testsupport.startNext
import testsupport.waitUntil
import java.time.Duration

/** The messages tab's call records, system notifications and close friends; sharing a store item with a friend. */
@RunWith(RobolectricTestRunner::class)
class MessagesAndStoreShareTest {

    private val server get() = TestMainApplication.server

    @Test
    fun callRecordsListACallMadeOnTheStandIn() {
        val uid = login("13920000001")
        val target = seeded(0)
        // The caller is given 100 diamonds before the call is created straight through the API.
        server.withUser(uid) { it.diamond = 100 }
        TestSession.call("zego/createRoom", JsonObject().apply { addProperty("calledUserId", target); addProperty("sceneType", "2") }, UserManager.getToken())
        val home = openMessagesTab()
        click(home.findViewById(R.id.tv_tab_calls))
        // The record must show the called user and the call kind.
        waitUntil("the call record") { home.findText("小美") != null && home.findText("语音通话") != null }
    }

    @Test
    fun noCallRecordsShowTheEmptyPageWhoseButtonGoesBackToTheChats() {
        login("13920000002")
        val home = openMessagesTab()
        click(home.findViewById(R.id.tv_tab_calls))
        val button = home.findViewById<View>(R.id.contact_button)
        // With no records, the empty page's button becomes visible.
        waitUntil("the empty call records") { button.isShown }
        click(button)
        waitUntil("the chats page") { !button.isShown && home.findViewById<View>(R.id.tv_tab_chat).isSelected }
        // The selected tab's text colour must differ from the other tab's.
        assertNotEquals(home.findViewById<TextView>(R.id.tv_tab_chat).currentTextColor, home.findViewById<TextView>(R.id.tv_tab_calls).currentTextColor)
    }

    @Test
    fun systemNotificationsAreListedInTheirChat() {
        val uid = login("13920000003")
        // Posted before the app starts, so the notification chat exists on first load.
        server.notice(uid, "头像审核通过", "你的新头像已通过审核")
        val home = openMessagesTab()
        waitUntil("the notification chat") { home.findText("系统通知") != null }
        click(row(home.findText("系统通知")!!, R.id.layout_conversation))
        waitUntil("the notification screen") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val page = startNext() as SystemNotificationActivity
        waitUntil("the notice") { page.findText("头像审核通过") != null && page.findText("你的新头像已通过审核") != null }
        // A notice posted while the page is open must appear without reopening the page, next to
        // the first one.
        server.notice(uid, "实名认证通过", "你已完成实名认证")
        waitUntil("the new notice") { page.findText("你已完成实名认证") != null }
        assertNotNull(page.findText("头像审核通过"))
    }

    @Test
    fun closeFriendsAreListedAndOneRemovedLeavesTheServersList() {
        val uid = login("13920000004")
        val friend = seeded(2)
        // An intimacy of 20.0 under the server's pair key makes the seeded user a close friend.
        synchronized(server.state) { server.state.intimacy[server.state.pairKey(uid, friend)] = 20.0 }
        val home = openMessagesTab()
        click(home.findViewById(R.id.tv_tab_close_friends))
        waitUntil("the close friend") { home.findText("夏夏") != null }
        assertTrue(row(home.findText("夏夏")!!, R.id.layout_conversation).performLongClick())
        waitUntil("the choice") { findInDialogs("夏夏") != null }
        val dialog = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        // Picks the picker's second entry (index 1); confirming it removes the friend here and
        // records the removal on the server.
        dialog.findViewById<NumberPicker>(R.id.np_first).value = 1
        click(dialog.findViewById(R.id.tv_selector_confirm))
        waitUntil("the friend removed") { home.findText("夏夏") == null }
        assertTrue(server.withUser(uid) { friend in it.closeFriendsRemoved })
    }

    @Test
    fun aPinnedChatShowsOnTopAndItsMenuOffersUnpinning() {
        val uid = login("13920000007")
        // A message delivered through the server's IM creates the chat before the app starts.
        server.im.deliver(seeded(1), uid, JsonObject().apply { addProperty("elemType", 1); addProperty("text", "置顶我吧") })
        val home = openMessagesTab()
        waitUntil("the chat") { home.findText("置顶我吧") != null }
        assertTrue(row(home.findText("置顶我吧")!!, R.id.layout_conversation).performLongClick())
        waitUntil("the menu") { findInDialogs("晴天") != null }
        // Confirming the menu with its first entry pins the chat.
        click(ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView.findViewById(R.id.tv_selector_confirm))
        waitUntil("the pinned row") { home.findViewById<View>(R.id.rv_pinned).isShown }
        assertTrue(row(home.findText("置顶我吧")!!, R.id.layout_conversation).performLongClick())
        waitUntil("the menu offering 取消置顶") {
            // Once pinned, the menu's first entry must offer unpinning.
            ShadowDialog.getShownDialogs().any { it.isShowing && it.window!!.decorView.findViewById<NumberPicker?>(R.id.np_first)?.displayedValues?.get(0) == "取消置顶" }
        }
    }

    @Test
    fun storeShareSendsAProductToAFriend() {
        val uid = login("13920000005")
        val friend = befriend(uid, 4)
        // The sender holds 3 of item 2 before the share.
        server.withUser(uid) { it.bag[2] = 3 }
        val share = openShareOn("好友", StoreSendBean(id = "2", name = "棒棒糖", num = 3))
        // idle() lets the pager finish turning to the tab before the friend list is searched.
        waitUntil("the friend") { idle(); share.findText("大海") != null }
        click(row(share.findText("大海")!!, R.id.layout_conversation))
        waitUntil("the send dialog") { findInDialogs("[棒棒糖]") != null }
        // One press of + before 赠送. Afterwards the sender has 1 left and the friend 2, so 2 were
        // sent.
        click(findInDialogs("+")!!)
        click(findInDialogs("赠送")!!)
        waitUntil("the page closed") { share.isFinishing }
        assertEquals(1, server.withUser(uid) { it.bag[2] })
        assertEquals(2, server.withUser(friend) { it.bag[2] })
    }

    @Test
    fun sendingMoreThanTheBagHoldsIsRefusedAndNothingMoves() {
        val uid = login("13920000006")
        val friend = befriend(uid, 3)
        server.withUser(uid) { it.bag[2] = 1 }
        val share = openShareOn("好友", StoreSendBean(id = "2", name = "棒棒糖", num = 3))
        waitUntil("the friend") { idle(); share.findText("阿杰") != null }
        click(row(share.findText("阿杰")!!, R.id.layout_conversation))
        waitUntil("the send dialog") { findInDialogs("[棒棒糖]") != null }
        // 全部 with only 1 in the bag must be refused: the dialog stays open and the friend's bag
        // gets no entry for the item at all.
        click(findInDialogs("全部")!!)
        click(findInDialogs("赠送")!!)
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "背包数量不足" }
        assertFalse(share.isFinishing)
        assertNotNull(findInDialogs("[棒棒糖]"))
        assertEquals(1, server.withUser(uid) { it.bag[2] })
        assertEquals(null, server.withUser(friend) { it.bag[2] })
    }

    // ---- helpers ----

    private fun login(phone: String): String {
        // Earlier tests' activities are dropped from the stack so that they cannot take this
        // test's screens.
        ActivityStack.instance.activities.forEach { ActivityStack.instance.remove(it) }
        return TestSession.login(phone)
    }

    /** The app's start with the session (IM SDK, SplashActivity, the home page), on the messages tab. */
    private fun openMessagesTab(): HomeActivity {
        val home = startApp()
        click(home.findViewById(R.id.tab_message))
        return home
    }

    /** Seeded user i follows uid and uid follows back: a friend. */
    private fun befriend(uid: String, i: Int): String {
        val friend = seeded(i)
        // Both follow records are added, which is what makes the pair friends here.
        server.withUser(uid) { it.follows += friend }
        server.withUser(friend) { it.follows += uid }
        return friend
    }

    /** /store/share with the item, turned to the tab titled [tab] by a tap on the title. */
    private fun openShareOn(tab: String, bean: StoreSendBean): Activity {
        val share = openRoute("/store/share", bean) as StoreShareActivity
        // The tab is chosen by tapping its title text.
        click(share.findText(tab)!!)
        return share
    }

    /** Runs the main looper on for a while (the pager turns with an animation). */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Seeded phones are 1380000000 followed by i. The !! throws when no user has that phone.
     */
    private fun seeded(i: Int): String = server.userIdOfPhone("1380000000$i")!!

    private fun click(view: View) {
        // Clears the last click first, and fails at once if the view has no click listener.
        forgetLastClick()
        assertTrue(view.performClick())
    }

    private fun row(view: View, id: Int): View {
        var v = view
        // Climbs the parents until it reaches the view with this id, and fails once the walk
        // leaves the view tree.
        while (v.id != id) v = v.parent as View
        return v
    }
}
