/*
 * Covers one-to-one chat, common-word shortcuts, refused sends, scroll position, message reports
 * and the new-message banner. The app logs in through loginIm, and the partner is a plain server
 * user. The partner's messages are pushed with deliver, which waits until the app's IM listener
 * has seen each one. Screens are built from the intents the app starts. Checks read the rows laid
 * out in each RecyclerView, plus the server's message history and reports. waitFor moves the main
 * looper forward 20 ms per poll and then sleeps 50 ms, so posted UI work and replies from other
 * threads can both finish.
 */
package com.gallarex.say.im.view

import android.app.Activity
import android.content.Intent
import android.view.View
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.adapter.SimpleMessageAdapter
import app.user.ImNotifier
import com.gallarex.say.common.activity.report.ReportActivity
import com.google.gson.JsonObject
import com.hefeizhigang.banai.R
import com.hefeizhigang.banai.TestMainApplication
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import testsupport.TestSession
import com.tencent.imsdk.v2.V2TIMMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import server.CommonWord

/**
 * Chat and message report against the server stand-in: the app is one user, the other user acts
 * through the server's Kotlin API (its IM messages go through ImServer.deliver).
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val server get() = TestMainApplication.server

    @Test
    fun twoUsersExchangeTexts() {
        val me = TestSession.loginIm("13900000001")
        val peer = newUser("13900000002", "小红")
        // Starts the chat route with the partner; startNext builds the screen.
        ImNotifier.sendP2PMessage(peer, "", "小红")
        val chat = startNext() as P2PMessageActivity
        val fragment = chat.fragment()

        fragment.binding.etInput.setText("你好")
        fragment.binding.btnSend.performClick()
        // First the server's history must hold the sent text.
        waitUntil { server.im.history(peer, me).any { it.text() == "你好" } }
        // The row must show and carry no visible status line, such as a failed mark.
        waitUntil { rowTexts(fragment).contains("你好") && !subTexts(fragment).any { it.isNotEmpty() } }

        deliver(peer, me, "你好呀")
        waitUntil { rowTexts(fragment).contains("你好呀") }
        // Rows appear in send order: the app's text first, then the reply.
        assertEquals(listOf("你好", "你好呀"), rowTexts(fragment))
    }

    @Test
    fun historyReloadsAfterReopening() {
        val me = TestSession.loginIm("13900000011")
        val peer = newUser("13900000012", "小兰")
        // Messages in both directions exist before the chat opens, so they can only come from
        // history.
        deliver(peer, me, "第一条")
        deliver(me, peer, "第二条")
        val first = openChat(peer)
        waitUntil { rowTexts(first.fragment()) == listOf("第一条", "第二条") }
        // The screen is finished and a new one opened, and it must load the same two rows again.
        first.finish()

        val again = openChat(peer)
        waitUntil { rowTexts(again.fragment()) == listOf("第一条", "第二条") }
    }

    @Test
    fun aCommonWordSendsAndTheWordsHide() {
        val me = TestSession.loginIm("13900000021")
        val peer = newUser("13900000022", "小绿")
        // Puts a common word with id 9001 straight into the user's list on the server.
        server.withUser(me) { it.commonWords += CommonWord(9001, "常用语内容", null, null, null, null) }
        val fragment = openChat(peer).fragment()
        // The words list is shown with a row only once the words have loaded.
        waitUntil { fragment.binding.rvTopic.visibility == View.VISIBLE && fragment.binding.rvTopic.childCount > 0 }

        fragment.binding.rvTopic.getChildAt(0).performClick()
        waitUntil { rowTexts(fragment).contains("常用语内容") && fragment.binding.rvTopic.visibility == View.GONE }

        // Sent today: reopened, the chat offers the words no more.
        val again = openChat(peer).fragment()
        // Both the chat info and the topic data must have loaded, so the GONE check sees the
        // settled state.
        waitUntil { again.chatInfo != null && again.viewModel.topicLiveData.value != null }
        assertEquals(View.GONE, again.binding.rvTopic.visibility)
    }

    @Test
    fun aGoneCommonWordIsRefusedAndTheWordsReload() {
        val me = TestSession.loginIm("13900000031")
        val peer = newUser("13900000032", "小紫")
        server.withUser(me) { it.commonWords += CommonWord(9002, "旧常用语", null, null, null, null) }
        val fragment = openChat(peer).fragment()
        waitUntil { fragment.binding.rvTopic.childCount > 0 }
        // Removes the words on the server after they are shown, so the tap sends a word that no
        // longer exists.
        server.withUser(me) { it.commonWords.clear() }

        fragment.binding.rvTopic.getChildAt(0).performClick()
        // 120006: the words are asked for again, and with none left the list goes.
        waitUntil { fragment.binding.rvTopic.visibility == View.GONE }
        // Nothing was stored for the refused word.
        assertTrue(server.im.history(me, peer).isEmpty())
    }

    @Test
    fun aRefusedSendShowsTheReasonAndAFailedRow() {
        val me = TestSession.loginIm("13900000041")
        val peer = newUser("13900000042", "小黑")
        val fragment = openChat(peer).fragment()
        // The chat info is loaded before the partner blocks.
        waitUntil { fragment.chatInfo != null }
        // The partner blocks the user while the chat is open.
        server.withUser(peer) { it.blacklist[me] = System.currentTimeMillis() }

        fragment.binding.etInput.setText("在吗")
        fragment.binding.btnSend.performClick()
        // The row's visible status text equals the app's failed string.
        waitUntil { subTexts(fragment).contains(fragment.getString(R.string.im_status_failed)) }
        assertEquals("对方暂不支持发送消息", ShadowToast.getTextOfLatestToast())
        assertTrue(server.im.history(me, peer).isEmpty())
    }

    @Test
    fun aNewMessageWhileReadingBackDoesNotMoveTheList() {
        val me = TestSession.loginIm("13900000051")
        val peer = newUser("13900000052", "小橙")
        // 40 messages arrive, but the first page holds 30, as the next wait shows.
        repeat(40) { deliver(peer, me, "旧消息$it") }
        val fragment = openChat(peer).fragment()
        waitUntil { fragment.getMessageList().size == 30 }
        val list = fragment.binding.rvMsg
        // Scrolls near the top, away from the newest rows, and idles so the list lays out.
        list.scrollToPosition(1)
        ShadowLooper.idleMainLooper()
        val top = (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

        deliver(peer, me, "新消息")
        waitUntil { fragment.getMessageList().lastOrNull()?.timMessage?.textElem?.text == "新消息" }
        // An unchanged first visible position means the list did not jump to the new message.
        assertEquals(top, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertEquals(32, list.adapter!!.itemCount)
    }

    @Test
    fun aReportWithPickedMessagesReachesTheServer() {
        val me = TestSession.loginIm("13900000061")
        val peer = newUser("13900000062", "小灰")
        deliver(peer, me, "违规内容")
        deliver(peer, me, "另一条")
        // The form is built directly from an intent carrying the partner's uid under INFO_KEY.
        val controller = Robolectric.buildActivity(ReportActivity::class.java, reportIntent(peer)).setup()
        val form = controller.get()

        form.binding.llChatLog.performClick()
        val picker = startNext() as MessageReportActivity
        val list = picker.findViewById<RecyclerView>(R.id.recycler_view)
        // Both delivered messages are listed as rows.
        waitUntil { list.childCount == 2 }
        // Only the first row is picked, so the chat log sent later must hold the first text and
        // not the second.
        list.getChildAt(0).performClick()
        picker.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(picker.isFinishing)

        // Coming back to the form goes through pause and resume; after that it shows the picked
        // count.
        controller.pause().resume()
        assertEquals("已选1条", form.binding.tvChatCount.text.toString())
        // Checks the radio button whose id is 2; the server must then hold that reason's label.
        form.binding.rgReason.check(2)
        form.binding.etContent.setText("骚扰")
        form.binding.btnSubmit.performClick()
        waitUntil { form.isFinishing }
        val sent = server.state.reports.single { it.uid == me }
        assertEquals(peer, sent.targetUid)
        assertEquals("骚扰辱骂", sent.reason)
        assertTrue(sent.chatLog, sent.chatLog.contains("违规内容") && !sent.chatLog.contains("另一条"))
    }

    @Test
    fun theReportPickerScrolledUpTwiceWhileAPageLoadsListsEachMessageOnce() {
        val me = TestSession.loginIm("13900000091")
        val peer = newUser("13900000092", "小粉")
        // 150 messages, of which the first page shows 100.
        repeat(150) { deliver(me, peer, "消息$it") }
        val form = Robolectric.buildActivity(ReportActivity::class.java, reportIntent(peer)).setup().get()
        form.binding.llChatLog.performClick()
        val list = (startNext() as MessageReportActivity).findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { list.adapter!!.itemCount == 100 && list.childCount > 0 }

        // Up to the top, a little down and up again before the older page came.
        list.scrollBy(0, -100_000)
        list.scrollBy(0, 10)
        list.scrollBy(0, -100_000)
        waitUntil { list.adapter!!.itemCount >= 150 }
        // The second answer, for the same page, lands too.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        val adapter = list.adapter as SimpleMessageAdapter
        // Still 150: the page that came twice was added only once.
        assertEquals(150, adapter.itemCount)
        // Each row on screen shows the message at its position.
        for (row in (0 until list.childCount).map { list.getChildAt(it) }) {
            // Each row on screen must show the item at its adapter position.
            assertEquals(adapter.getItem(list.getChildAdapterPosition(row)).timMessage?.textElem?.text,
                row.findViewById<TextView>(R.id.tv_content).text.toString())
        }
    }

    @Test
    fun aReportWithoutAReasonIsRefused() {
        val me = TestSession.loginIm("13900000071")
        val peer = newUser("13900000072", "小白")
        val form = Robolectric.buildActivity(ReportActivity::class.java, reportIntent(peer)).setup().get()
        // No reason was chosen: a toast, the form stays open, and no report reaches the server.
        form.binding.btnSubmit.performClick()
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast())
        assertFalse(form.isFinishing)
        assertTrue(server.state.reports.none { it.uid == me })
    }

    @Test
    fun aNewMessageBannerOpensTheChat() {
        val me = TestSession.loginIm("13900000081")
        val peer = newUser("13900000082", "小蓝")
        val screen = Robolectric.buildActivity(ReportActivity::class.java, reportIntent(peer)).setup().get()
        // The banner shows only messages stamped after the login's server time.
        Thread.sleep(1100)
        deliver(peer, me, "在干嘛")
        val banner = waitFor { bannerView(screen) }
        assertEquals("在干嘛", banner.findViewById<TextView>(R.id.tv_content).text.toString())

        // The banner's open button starts the chat with the sender.
        banner.findViewById<View>(R.id.btn_open).performClick()
        val chat = startNext() as P2PMessageActivity
        waitUntil { rowTexts(chat.fragment()).contains("在干嘛") }
    }

    // ---- helpers ----

    private fun newUser(phone: String, nickname: String): String = synchronized(server.state) {
        // The user is made under the state lock, and only the uid is returned.
        server.state.newUser(phone).also { it.nickname = nickname }.uid
    }

    /** A message to the logged-in user is awaited until its push reached the app's IM, as when it came before the chat opened. */
    private fun deliver(from: String, to: String, text: String) {
        // If the receiver is not the app's logged-in IM user, no push will come, so the flag
        // starts true and the wait returns at once.
        val received = AtomicBoolean(to != V2TIMManager.getInstance().loginUser)
        val listener = object : V2TIMAdvancedMsgListener() {
            // Any incoming message with the same text sets the flag.
            override fun onRecvNewMessage(msg: V2TIMMessage?) { if (msg?.textElem?.text == text) received.set(true) }
        }
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener)
        server.im.deliver(from, to, JsonObject().apply {
            // The payload carries elemType 1 and the text; the listener matches on the message's
            // text element.
            addProperty("elemType", 1)
            addProperty("text", text)
        })
        waitUntil { received.get() }
        // Removed after the wait, so later deliveries leave this flag alone.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener)
    }

    /**
     * Null when the field is missing or JSON null.
     */
    private fun JsonObject.text(): String? = get("text")?.takeUnless { it.isJsonNull }?.asString

    private fun reportIntent(uid: String) =
        Intent(RuntimeEnvironment.getApplication(), ReportActivity::class.java).putExtra("INFO_KEY", uid)

    private fun openChat(peer: String): P2PMessageActivity {
        ImNotifier.sendP2PMessage(peer, "", "")
        return startNext() as P2PMessageActivity
    }

    /** Starts the activity the app asked for last (routes pass ARouter's interceptors on a worker thread first). */
    private fun startNext(): Activity {
        val next = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        // The controller is not kept, so screens here are never taken to destroyed.
        return Robolectric.buildActivity(type, next).setup().get()
    }

    private fun P2PMessageActivity.fragment(): MessageFragment =
        supportFragmentManager.findFragmentByTag(MessageFragment::class.java.simpleName) as MessageFragment

    /** The texts of the chat rows on screen, top to bottom. */
    private fun rowTexts(fragment: MessageFragment): List<String> = rows(fragment).mapNotNull {
        // mapNotNull skips rows without a message text view.
        it.findViewById<TextView>(R.id.tv_message_text)?.text?.toString()
    }

    private fun subTexts(fragment: MessageFragment): List<String> = rows(fragment).mapNotNull { row ->
        row.findViewById<TextView>(R.id.sub_text)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()
    }

    private fun rows(fragment: MessageFragment): List<View> {
        val list = fragment.binding.rvMsg
        // Only the rows laid out as children, not every adapter item.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /** The banner NewMessageUtil put into the window manager, or null. */
    private fun bannerView(activity: Activity): View? =
        Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
            .firstOrNull { it.findViewById<View>(R.id.btn_open) != null }

    private fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        waitFor(timeoutMs) { if (condition()) true else null }
    }

    private fun <T> waitFor(timeoutMs: Long = 10_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs what is due on the main thread and lets its clock move on (frames, delays).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(50)
        }
    }
}
