/*
 * Tests the black list and the hide list pages by building their activities directly, without
 * routes. Each test seeds or changes entries in the logged-in user's server maps and waits for the
 * list to load. It then removes an entry through its confirm dialog and checks both the adapter
 * and the server record. The hide page's add path is checked for a success toast followed by
 * closing, and for refusing the user's own id.
 */
package com.gallarex.say.mine

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.mine.ui.black.view.BlackActivity
import com.gallarex.say.mine.ui.setting.view.HideActivity
import com.gallarex.say.mine.ui.setting.view.HideListActivity
import com.hefeizhigang.banai.R
import com.hefeizhigang.banai.TestMainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.TestSession
import testsupport.findInDialogs
import testsupport.findText
import testsupport.waitUntil
import java.time.Duration

/** The black list and the hide list (settings, privacy): what they show and what they change on the server. */
@RunWith(RobolectricTestRunner::class)
class SettingsListsTest {

    private val server get() = TestMainApplication.server



    @Test
    fun theBlackListShowsTheBlockedUserAndALongPressRemovesThemOnTheServer() {
        // other logs in first only to create that account. me logs in last and is the session the
        // activities use.
        val other = TestSession.login("13810000001")
        val me = TestSession.login("13810000002")
        // The blacklist map is keyed by the blocked uid, with the time it was added.
        server.withUser(me) { it.blacklist[other] = System.currentTimeMillis() }

        val activity = Robolectric.buildActivity(BlackActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil("the blocked user") { activity.findText("测试13810000001") != null }

        // A long press opens a menu dialog. performLongClick returns true only when a listener
        // handled it.
        assertTrue(list.getChildAt(0).performLongClick())
        tap(findInDialogs("移出黑名单")!!)
        tap(dialogConfirm())

        // Checking itemCount rather than childCount means the adapter's data is empty, not only
        // the laid-out rows.
        waitUntil("the removal") { list.adapter!!.itemCount == 0 }
        assertFalse(server.withUser(me) { it.blacklist.containsKey(other) })
        assertTrue(activity.findViewById<View>(R.id.tv_empty).isShown)
    }

    @Test
    fun aUserAddedToTheHideListIsSentByIdListedAndRemovedOnTheServer() {
        val other = TestSession.login("13810000011")
        val me = TestSession.login("13810000012")

        val add = Robolectric.buildActivity(HideActivity::class.java).setup().get()
        // The id is padded with spaces, and the server still receives the bare id, so the page
        // trims the input before sending it.
        add.binding.nicknameEdit.setText(" $other ")
        tap(add.binding.addButton)
        waitUntil("the addition") { ShadowToast.getTextOfLatestToast() == "添加成功" }
        assertTrue(server.withUser(me) { it.hideList.containsKey(other) })
        // Advancing the clock 600 ms lets the page's delayed close run after the success toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertTrue(add.isFinishing)

        val list = Robolectric.buildActivity(HideListActivity::class.java).setup().get()
        waitUntil("the hidden-from user") { list.findText("测试13810000011") != null }
        assertFalse(list.binding.llEmpty.isShown)

        // Each row carries its own remove_button, and the removal only goes out after the confirm
        // dialog.
        tap(list.binding.recyclerView.getChildAt(0).findViewById(R.id.remove_button))
        tap(dialogConfirm())
        waitUntil("the removal") { list.binding.recyclerView.adapter!!.itemCount == 0 }
        assertFalse(server.withUser(me) { it.hideList.containsKey(other) })
    }

    @Test
    fun anEmptyHideListShowsItsEmptyStateAndHidingFromOneselfIsRefused() {
        val me = TestSession.login("13810000021")

        val list = Robolectric.buildActivity(HideListActivity::class.java).setup().get()
        waitUntil("the empty state") { list.binding.llEmpty.isShown }

        val add = Robolectric.buildActivity(HideActivity::class.java).setup().get()
        // The add button stays disabled while the field is empty.
        assertFalse(add.binding.addButton.isEnabled)
        // Entering my own id is refused by a toast. After the same 600 ms the page is still open
        // and the server list stays empty.
        add.binding.nicknameEdit.setText(me)
        tap(add.binding.addButton)
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "不能添加自己" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertFalse(add.isFinishing)
        assertTrue(server.withUser(me) { it.hideList.isEmpty() })
    }
}
