/*
 * Tests voice and video calls with the app logged in as one user. The other user is created
 * directly in server state and acts by posting to the server's call endpoints with its own token.
 * Each test drives a call screen, then checks the server's CallRoom state and end reason, the call
 * records in the chat and the screens or dialogs shown. Activities are built from the intents the
 * app starts, and every controller is kept in screens: finished screens are destroyed during
 * waits, and all of them after each test. waitFor moves the main looper's clock forward in 50 ms
 * steps and sleeps in real time between them, so both timed UI work and network replies on other
 * threads can progress.
 */
package com.gallarex.say.im.view

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import testsupport.forgetLastClick
import app.home.commend.HomeCommendRepo
import app.user.CommonConfigManager
import app.route.RouteNavigator
import app.user.ImNotifier
import app.user.UserInfoViewModel
import com.gallarex.say.common.dialog.MatchVideoDialog
import com.gallarex.say.common.net.entity.MatchSocketBean
import com.gallarex.say.home.ui.detail.NewUserDetailActivity
import com.gallarex.say.home.ui.home.view.HomeActivity
import com.gallarex.say.mine.ui.effect.SettingsFaceunityActivity
import com.hefeizhigang.banai.R
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.launch
import com.gallarex.say.common.net.entity.AudioVideoCallBean
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hefeizhigang.banai.TestMainApplication
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.CallRoom
import testsupport.TestSession
import video.VideoManager
import testsupport.findText
import java.time.Duration

/**
 * Calls against the server stand-in: the app is one user and places or takes the call on its
 * screens; the other user acts through the server's HTTP API with its own token.
 */
@RunWith(RobolectricTestRunner::class)
class CallTest {
    private val server get() = TestMainApplication.server

    @Test
    fun aVideoCallFromTheChatIsAnsweredReportedHungUpAndRecordedInBothChats() {
        // The loginIm block sets the app user's balance: 1000 diamonds lets a call be placed, and
        // the tests that use 0 check what happens without them.
        val me = TestSession.loginIm("13900005001") { it.diamond = 1000 }
        val (peer, peerToken) = newUser("13900005002", "小红")
        val chat = openChat(peer)
        // The chat's MessageFragment is registered under its class's simple name as its tag.
        val fragment = chat.supportFragmentManager.findFragmentByTag(MessageFragment::class.java.simpleName) as MessageFragment
        // Granted before the icon is tapped, so placing the call is not held up by a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        waitUntil { fragment.binding.ivVideoCall.isShown }
        fragment.binding.ivVideoCall.performClick()
        // Tapping the dialog label places the call; startNext then builds the call screen the app
        // started.
        waitFor { dialogView("发起") }.performClick()
        val call = startNext() as VideoChatActivity
        // Polls until the server has a room with this user as caller.
        val room = waitFor { roomOf(me) }
        waitUntil { call.binding.tvStatus.text == "正在等待对方接听…" && call.binding.btnHangup.isShown }

        // The peer takes part only through its own API calls on the same room id, as the other
        // device would.
        peerCall("zego/createRoom", peerToken, "sourceId" to room.roomId, "sceneType" to "video")
        peerCall("zego/answerOrHangup", peerToken, "roomId" to room.roomId, "type" to 1)
        // Once the call is live, the status shows a mm:ss timer, which the regex matches; the
        // longer timeout covers the server round trips.
        waitUntil(20_000) { call.binding.tvStatus.text.matches(Regex("\\d\\d:\\d\\d")) }

        call.binding.tvReport.performClick()
        // A videoReports entry with this user and this room shows that the in-call report reached
        // the server.
        waitUntil { server.state.videoReports.any { it["uid"] == me && it["roomId"] == room.roomId } }
        waitUntil { ShadowToast.getTextOfLatestToast() == "举报成功" }

        call.binding.btnHangup.performClick()
        // A hang-up must both finish the screen and end the room.
        waitUntil { call.isFinishing && room.state == "ended" }
        waitUntil { chat.findText("通话时长") != null }
        // record keeps only messages whose customData parses as type 6; the peer-side history must
        // hold one with subtype 2.
        assertTrue(server.im.history(peer, me).any { record(it)?.get("subtype")?.asInt == 2 })
    }

    @Test
    fun aRefusedCallEndsTheScreenAndShowsTheRefusal() {
        val me = TestSession.loginIm("13900005011") { it.diamond = 1000 }
        val (peer, peerToken) = newUser("13900005012", "小兰")
        val chat = openChat(peer)
        // audio = true takes the audio route, which the !room.video check below confirms.
        val call = openCall(AudioVideoCallBean(userId = peer, roomId = null, faceUrl = null, nickname = "小兰", callContent = null), audio = true)
        val room = waitFor { roomOf(me) }
        assertTrue(!room.video)

        // After the peer refuses, the room's endReason reads "refused" and the chat shows the
        // refusal row.
        peerCall("zego/refuseCall", peerToken, "roomId" to room.roomId)
        waitUntil(20_000) { call.isFinishing }
        assertEquals("refused", room.endReason)
        waitUntil { chat.findText("对方已拒绝") != null }
    }

    @Test
    fun aCallNobodyAnswersEndsAfterSixtySeconds() {
        val me = TestSession.loginIm("13900005021") { it.diamond = 1000 }
        val (peer, _) = newUser("13900005022", "小青")
        val chat = openChat(peer)
        val call = openCall(AudioVideoCallBean(userId = peer, roomId = null, faceUrl = null, nickname = "小青", callContent = null))
        val room = waitFor { roomOf(me) }
        // The ringing time starts when the app has the room.
        waitUntil { VideoManager.roomInfo() != null }
        // 59 s of looper time stays under the sixty-second limit, so the room must still be
        // calling; 2 s more (61 s in all) passes it, and the app ends the call with the reason
        // "timeout".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        waitUntil { room.state == "calling" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil { call.isFinishing && room.state == "ended" }
        assertEquals("timeout", room.endReason)
        waitUntil { chat.findText("对方无应答") != null }
    }

    @Test
    fun hangingUpWhileItRingsCancelsTheCall() {
        val me = TestSession.loginIm("13900005051") { it.diamond = 1000 }
        val (peer, _) = newUser("13900005052", "小绿")
        val chat = openChat(peer)
        val call = openCall(AudioVideoCallBean(userId = peer, roomId = null, faceUrl = null, nickname = "小绿", callContent = null))
        val room = waitFor { roomOf(me) }
        waitUntil { VideoManager.roomInfo() != null }
        // Hanging up before anyone answers ends the room as a caller hang-up and leaves a
        // cancelled row in the chat.
        call.binding.btnHangup.performClick()
        waitUntil { call.isFinishing && room.state == "ended" }
        assertEquals("caller hangup", room.endReason)
        // Comparing the found view's text makes the row hold exactly that text.
        waitUntil { chat.findText("已取消")?.text == "已取消" }
    }

    @Test
    fun anIncomingCallIsAnsweredAndEndsWhenThePeerHangsUp() {
        // Here the app user is the callee with 0 diamonds, and only the peer, who calls, is given
        // a balance.
        val me = TestSession.loginIm("13900005031") { it.diamond = 0 }
        val (peer, peerToken) = newUser("13900005032", "小紫")
        synchronized(server.state) { server.state.users[peer]!!.diamond = 1000L }
        // createRoom answers with JSON whose roomId names the room the app must answer.
        val roomId = peerCall("zego/createRoom", peerToken, "calledUserId" to me, "sceneType" to "video")
            .asJsonObject.get("roomId").asString
        // checkHasCall asks for a waiting call and posts it to the checkHasCall LiveData; once it
        // arrives, showWaitingCall opens the incoming screen.
        val waiting = UserInfoViewModel().apply { checkHasCall() }.checkHasCall
        waitUntil { waiting.value != null }
        VideoManager.showWaitingCall(waiting.value)
        val call = startNext() as VideoChatActivity
        assertEquals("小紫", call.binding.tvTitle.text)
        assertEquals("邀请你视频通话", call.binding.tvStatus.text)
        // Until answered, the incoming screen shows only the answer button.
        assertTrue(call.binding.btnAnswer.isShown && !call.binding.btnHangup.isShown)

        call.binding.btnAnswer.performClick()
        val room = server.state.rooms[roomId]!!
        waitUntil { room.state == "talking" && call.binding.btnHangup.isShown }
        peerCall("zego/answerOrHangup", peerToken, "roomId" to roomId, "type" to 2)
        waitUntil(20_000) { call.isFinishing }
        // The peer created the call, so its hang-up with type 2 is recorded as a caller hang-up.
        assertEquals("caller hangup", room.endReason)
    }

    @Test
    fun aCallWithoutDiamondsIsNotPlacedAndOffersARecharge() {
        val me = TestSession.loginIm("13900005041") { it.diamond = 0 }
        val (peer, _) = newUser("13900005042", "小白")
        openChat(peer)
        val call = openCall(AudioVideoCallBean(userId = peer, roomId = null, faceUrl = null, nickname = "小白", callContent = null))
        // Either outcome ends the wait; the next line requires that no room was made.
        waitUntil(30_000) { call.isFinishing || roomOf(me) != null }
        assertEquals(null, roomOf(me))
        // The recharge offer may come as a dialog or as a started activity, and either passes.
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing } || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
    }

    @Test
    fun aCallFromTheUserPageGoesThroughTheCallDialog() {
        val me = TestSession.loginIm("13900005061") { it.diamond = 1000 }
        val (peer, _) = newUser("13900005062", "小橙")
        val page = openUserPage(peer)
        click(page.binding.btnCall)
        click(waitFor { dialogView("视频通话(60钻石/分钟)") })
        val call = startNext() as VideoChatActivity
        val room = waitFor { roomOf(me) }
        // The dialog's video option places a video call to the page's user.
        assertTrue(room.video && room.callee == peer)
        waitUntil { call.binding.tvStatus.text == "正在等待对方接听…" }
    }

    @Test
    fun aCallInviteFromTheCallDialogIsForVipsOnly() {
        val me = TestSession.loginIm("13900005071") { it.diamond = 0 }
        val (peer, _) = newUser("13900005072", "小蓝")
        // Loads the cached app config first, as the app does at start, before the call dialog
        // opens.
        loadAppConfig()
        val page = openUserPage(peer)
        click(page.binding.btnCall)
        // Not a VIP: the invite info comes back with status 0 and a tap offers VIP.
        waitUntil { inDialogs(R.id.tv_video_vip_use) != null }
        // Without VIP, tapping the invite brings up the VIP offer. Both dialogs are then closed,
        // and no invite may reach the server.
        click(inDialogs(R.id.invite_layout_video_call)!!)
        waitFor { dialogView("立即前往") }
        click(dialogView("关闭页面")!!)
        click(inDialogs(R.id.btn_close)!!)
        assertTrue(server.state.callInvites.isEmpty())

        // vipUntil one day ahead (86,400,000 ms is 24 h) makes the user a VIP.
        server.withUser(me) { it.vipUntil = System.currentTimeMillis() + 86_400_000 }
        click(page.binding.btnCall)
        waitFor { dialogView("今日剩3次") }
        click(inDialogs(R.id.invite_layout_video_call)!!)
        waitUntil { ShadowToast.getTextOfLatestToast() == "已发送邀请" }
        // Only the first three fields of the invite record are compared: the inviter, the invitee
        // and the value 2.
        assertEquals(listOf(me, peer, 2), server.state.callInvites.single().take(3))
    }

    @Test
    fun aWaitingCallOpensOverTheHomeScreenAndWarnsWhenTheBalanceRunsLow() {
        val me = TestSession.loginIm("13900005081") { it.diamond = 0 }
        val (peer, peerToken) = newUser("13900005082", "小黄")
        synchronized(server.state) { server.state.users[peer]!!.diamond = 1000L }
        val roomId = peerCall("zego/createRoom", peerToken, "calledUserId" to me, "sceneType" to "video")
            .asJsonObject.get("roomId").asString
        // Only the home page is opened: it finds the waiting call and starts the call screen
        // itself, hence two startNext calls in this order.
        RouteNavigator.navigate("/home/homePage")
        startNext() as HomeActivity
        val call = startNext() as VideoChatActivity
        assertEquals("小黄", call.binding.tvTitle.text)
        call.binding.btnAnswer.performClick()
        val room = server.state.rooms[roomId]!!
        waitUntil { room.state == "talking" && call.binding.btnHangup.isShown }
        assertFalse(call.binding.clWarning.isShown)
        // The session socket of the home screen tells of the balance running out (1002).
        waitUntil { server.isSocketConnected(me) }
        server.emit(me, 1002, mapOf("msg" to "余额不足1分钟，请及时充值"))
        waitUntil { call.binding.clWarning.isShown && call.binding.tvWarning.text == "余额不足1分钟，请及时充值" }
    }

    @Test
    fun aFastMatchOfferIsClosedOrAnsweredWithAVideoCall() {
        val me = TestSession.loginIm("13900005091") { it.diamond = 1000 }
        val (peer, _) = newUser("13900005092", "小粉")
        val chat = openChat(peer)
        var switched = false
        // matchMale runs on the chat's lifecycle scope; switched turns true on success, after
        // which the server holds matchSwitch1 as 0.
        chat.lifecycleScope.launch { switched = HomeCommendRepo().matchMale(1, false).isSuccess }
        waitUntil { switched }
        assertEquals(0, server.withUser(me) { it.makeFriendCond["matchSwitch1"] })
        // fastMatchLogId 7 is an arbitrary value that must reach the server's room unchanged.
        val offer = MatchSocketBean(userId = peer, nickname = "小粉", price = "60钻石/分钟", fastMatchLogId = 7)

        // Closing the offer turns the match back on.
        XPopup.Builder(chat).asCustom(MatchVideoDialog(chat, offer)).show()
        // Closing the offer must set matchSwitch1 back to 1 on the server.
        click(waitFor { dialogView("关闭") })
        waitUntil { server.withUser(me) { it.makeFriendCond["matchSwitch1"] } == 1 }

        // Both permissions are granted, so answering the offer does not stop for a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        XPopup.Builder(chat).asCustom(MatchVideoDialog(chat, offer)).show()
        // The click goes to the label's parent view, the one the tap is handled on.
        click(waitFor { dialogView("正常接听") }.parent as View)
        val call = startNext() as VideoChatActivity
        val room = waitFor { roomOf(me) }
        assertTrue(room.video && room.callee == peer)
        assertEquals(7, room.fastMatchLogId)
        // Answering dismissed the offer dialog.
        assertEquals(null, dialogView("正常接听"))
        waitUntil { call.binding.tvStatus.text == "正在等待对方接听…" }
    }

    @Test
    fun theEffectsPageOpensFromTheCallDialogKeepsTheBeautyChoiceAndGivesWayToACall() {
        TestSession.loginIm("13900005101") { it.diamond = 1000 }
        val (peer, _) = newUser("13900005102", "小灰")
        loadAppConfig()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val page = openUserPage(peer)
        click(page.binding.btnCall)
        click(waitFor { inDialogs(R.id.effect_iv) })
        val effects = startNext() as SettingsFaceunityActivity
        val panel = effects.binding.faceUnityView
        // The effects page opens with its panel shown and beauty turned on.
        assertTrue(panel.isShown && panel.beautyToggle.isChecked)
        // A tap on the preview hides the panel; its icon brings it back.
        effects.binding.textureView.performClick()
        assertTrue(!panel.isShown && effects.binding.effectIv.isShown)
        effects.binding.effectIv.performClick()
        assertTrue(panel.isShown && !effects.binding.effectIv.isShown)
        // Turns beauty off, then finishes and destroys the page, so the page opened next reads the
        // stored choice.
        panel.beautyToggle.performClick()
        effects.finish()
        destroyFinished()

        RouteNavigator.navigate("/mine/effect")
        val again = startNext() as SettingsFaceunityActivity
        assertFalse(again.binding.faceUnityView.beautyToggle.isChecked)
        // A call opening closes the page (the camera goes to the call).
        ImNotifier.startVideoCall(AudioVideoCallBean(userId = peer, roomId = null, faceUrl = null, nickname = "小灰", callContent = null))
        assertTrue(again.isFinishing)
    }

    // ---- helpers ----

    /** Another user on the server with a session token: (uid, token). */
    private fun newUser(phone: String, nickname: String): Pair<String, String> = synchronized(server.state) {
        // A new user and its session token are made under the state lock.
        val u = server.state.newUser(phone).also { it.nickname = nickname }
        u.uid to server.state.login(u)
    }

    private fun peerCall(path: String, token: String, vararg fields: Pair<String, Any>) =
        TestSession.call(path, JsonObject().apply {
            // Numbers stay JSON numbers and everything else is sent as its string, so "type" to 1
            // goes out as 1, not "1".
            fields.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) }
        }, token)

    /** The shown dialog view whose text is exactly [text]. */
    private fun dialogView(text: String): TextView? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { d -> d.window?.decorView?.let { find(it) { v -> v is TextView && v.isShown && v.text.toString() == text } } } as TextView?

    private fun find(v: View, test: (View) -> Boolean): View? {
        // Depth-first, with a view checked before its children; the first match is returned.
        if (test(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The shown view with [id] in a shown dialog. */
    private fun inDialogs(id: Int): View? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { d -> d.window?.decorView?.findViewById<View>(id)?.takeIf { it.isShown } }

    /** Clicks as a user does (the app ignores a click too soon after the last one). */
    private fun click(view: View) {
        forgetLastClick()
        assertTrue(view.performClick())
    }

    /** The app's settings from the server, as at the app's start. */
    private fun loadAppConfig() {
        // The callback is left empty; completion is read from the config cache instead.
        CommonConfigManager.fetchConfig {}
        waitUntil { CommonConfigManager.getCachedAppConfig() != null }
    }

    private fun openUserPage(uid: String): NewUserDetailActivity {
        RouteNavigator.navigate("/home/userDetail", uid)
        // Waits for the nickname, so the page's data has loaded before the test taps it.
        return (startNext() as NewUserDetailActivity).also { page -> waitUntil { page.binding.tvNickname.text.isNotEmpty() } }
    }

    private fun roomOf(caller: String): CallRoom? = synchronized(server.state) {
        // Takes the last room, in the map's order, whose caller matches.
        server.state.rooms.values.lastOrNull { it.caller == caller }
    }

    /**
     * customData may be missing or JSON null; otherwise its string is parsed as JSON and kept only
     * when its type is 6.
     */
    private fun record(message: JsonObject): JsonObject? = message.get("customData")?.takeUnless { it.isJsonNull }
        ?.let { JsonParser.parseString(it.asString).asJsonObject }?.takeIf { it.get("type")?.asInt == 6 }

    private fun openChat(peer: String): P2PMessageActivity {
        // Sending through ImNotifier starts the chat route; startNext builds the screen.
        ImNotifier.sendP2PMessage(peer, "", "")
        return startNext() as P2PMessageActivity
    }

    /** Opens a call screen as ImNotifier does (the call as INFO_KEY). */
    private fun openCall(bean: AudioVideoCallBean, audio: Boolean = false): VideoChatActivity {
        RouteNavigator.navigate(if (audio) "/audio/chat" else "/video/chat", bean)
        return startNext() as VideoChatActivity
    }

    /**
     * Every controller built by startNext, kept so screens can be taken through their lifecycle to
     * destroyed.
     */
    private val screens = ArrayList<ActivityController<out Activity>>()

    /** Screens close as on a device: a finished activity is destroyed (the next test starts clean). */
    private fun destroyFinished(all: Boolean = false) {
        // Screens are destroyed newest first, each through pause, stop and destroy; without all,
        // only finishing screens are.
        screens.filter { all || it.get().isFinishing }.asReversed().forEach {
            screens -= it
            it.pause().stop().destroy()
        }
    }

    @After
    fun closeScreens() {
        // Destroys every screen after each test and runs the work they posted, so the next test
        // starts without them.
        destroyFinished(all = true)
        ShadowLooper.idleMainLooper()
    }

    /** Starts the activity the app asked for last (ARouter's interceptors hand it on from another thread). */
    private fun startNext(): Activity {
        val next = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        // Robolectric only records a start, so the activity is built from the intent here.
        val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, next).setup().also { screens += it }.get()
    }

    private fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        waitFor(timeoutMs) { if (condition()) true else null }
    }

    private fun <T> waitFor(timeoutMs: Long = 10_000, value: () -> T?): T {
        // The deadline is real time, not looper time.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs what is due on the main thread and lets its clock move on (delays, the 1 s watch).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            // Finished screens are destroyed on each poll, as a device would destroy them.
            destroyFinished()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            // The real sleep gives server and IM threads time to answer.
            Thread.sleep(20)
        }
    }
}
