package com.gallarex.say.im.view

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.LocalCache
import app.config.AppInitializer
import app.route.RouteNavigator
import app.user.ActivityStack
import app.user.ImNotifier
import app.user.UserManager
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.net.entity.AudioVideoCallBean
import com.gallarex.say.common.net.entity.UserBaseInfoResponse
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.hefeizhigang.banai.TestMainApplication
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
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
        val me = loginApp("13900005001", diamonds = 1000)
        val (peer, peerToken) = newUser("13900005002", "小红")
        val chat = openChat(peer)
        val fragment = chat.supportFragmentManager.findFragmentByTag(MessageFragment::class.java.simpleName) as MessageFragment
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        waitUntil { fragment.binding.ivVideoCall.isShown }
        fragment.binding.ivVideoCall.performClick()
        waitFor { dialogView("发起") }.performClick()
        val call = startNext() as VideoChatActivity
        val room = waitFor { roomOf(me) }
        waitUntil { call.binding.tvStatus.text == "正在等待对方接听…" && call.binding.btnHangup.isShown }

        peerCall("zego/createRoom", peerToken, "sourceId" to room.roomId, "sceneType" to "video")
        peerCall("zego/answerOrHangup", peerToken, "roomId" to room.roomId, "type" to 1)
        waitUntil(20_000) { call.binding.tvStatus.text.matches(Regex("\\d\\d:\\d\\d")) }

        call.binding.tvReport.performClick()
        waitUntil { server.state.videoReports.any { it["uid"] == me && it["roomId"] == room.roomId } }
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())

        call.binding.btnHangup.performClick()
        waitUntil { call.isFinishing && room.state == "ended" }
        waitUntil { chat.findText("通话时长") != null }
        assertTrue(server.im.history(peer, me).any { record(it)?.get("subtype")?.asInt == 2 })
    }

    @Test
    fun aRefusedCallEndsTheScreenAndShowsTheRefusal() {
        val me = loginApp("13900005011", diamonds = 1000)
        val (peer, peerToken) = newUser("13900005012", "小兰")
        val chat = openChat(peer)
        val call = openCall(AudioVideoCallBean(userId = peer, roomId = null, faceUrl = null, nickname = "小兰", callContent = null), audio = true)
        val room = waitFor { roomOf(me) }
        assertTrue(!room.video)

        peerCall("zego/refuseCall", peerToken, "roomId" to room.roomId)
        waitUntil(20_000) { call.isFinishing }
        assertEquals("refused", room.endReason)
        waitUntil { chat.findText("对方已拒绝") != null }
    }

    @Test
    fun aCallNobodyAnswersEndsAfterSixtySeconds() {
        val me = loginApp("13900005021", diamonds = 1000)
        val (peer, _) = newUser("13900005022", "小青")
        val chat = openChat(peer)
        val call = openCall(AudioVideoCallBean(userId = peer, roomId = null, faceUrl = null, nickname = "小青", callContent = null))
        val room = waitFor { roomOf(me) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        waitUntil { room.state == "calling" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil { call.isFinishing && room.state == "ended" }
        assertEquals("timeout", room.endReason)
        waitUntil { chat.findText("对方无应答") != null }
    }

    @Test
    fun anIncomingCallIsAnsweredAndEndsWhenThePeerHangsUp() {
        val me = loginApp("13900005031", diamonds = 0)
        val (peer, peerToken) = newUser("13900005032", "小紫")
        synchronized(server.state) { server.state.users[peer]!!.diamond = 1000L }
        val roomId = peerCall("zego/createRoom", peerToken, "calledUserId" to me, "sceneType" to "video")
            .asJsonObject.get("roomId").asString
        val call = openCall(AudioVideoCallBean(type = 2, userId = peer, roomId = roomId, faceUrl = null, nickname = "小紫", callContent = null))
        assertEquals("邀请你视频通话", call.binding.tvStatus.text)
        assertTrue(call.binding.btnAnswer.isShown && !call.binding.btnHangup.isShown)

        call.binding.btnAnswer.performClick()
        val room = server.state.rooms[roomId]!!
        waitUntil { room.state == "talking" && call.binding.btnHangup.isShown }
        peerCall("zego/answerOrHangup", peerToken, "roomId" to roomId, "type" to 2)
        waitUntil(20_000) { call.isFinishing }
        assertEquals("caller hangup", room.endReason)
    }

    @Test
    fun aCallWithoutDiamondsIsNotPlacedAndOffersARecharge() {
        val me = loginApp("13900005041", diamonds = 0)
        val (peer, _) = newUser("13900005042", "小白")
        val call = openCall(AudioVideoCallBean(userId = peer, roomId = null, faceUrl = null, nickname = "小白", callContent = null))
        waitUntil { call.isFinishing }
        waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing } || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(null, roomOf(me))
    }

    // ---- helpers ----

    /** A user made on the server, logged in in the app and in IM; returns the uid. */
    private fun loginApp(phone: String, diamonds: Long): String {
        ActivityStack.instance.activities.forEach { ActivityStack.instance.remove(it) }
        val (uid, token, sig) = synchronized(server.state) {
            val u = server.state.newUser(phone)
            u.nickname = "我$phone"
            u.diamond = diamonds
            u.imSig = server.state.hex(48)
            Triple(u.uid, server.state.login(u), u.imSig!!)
        }
        AppInitializer.initImSdk(BaseApplication.instance)
        if (V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGOUT) {
            V2TIMManager.getInstance().logout(null)
            waitUntil { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT }
        }
        UserManager.setLoginToken(token)
        LocalCache.putString("IM_SIG", sig)
        UserManager.instance.userInfo = UserBaseInfoResponse(uid = uid, nickname = "我$phone")
        BaseApplication.instance.loginIm(navigateHome = false)
        waitUntil { V2TIMManager.getInstance().loginUser == uid && V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
        return uid
    }

    /** Another user on the server with a session token: (uid, token). */
    private fun newUser(phone: String, nickname: String): Pair<String, String> = synchronized(server.state) {
        val u = server.state.newUser(phone).also { it.nickname = nickname }
        u.uid to server.state.login(u)
    }

    private fun peerCall(path: String, token: String, vararg fields: Pair<String, Any>) =
        TestSession.call(path, JsonObject().apply {
            fields.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v.toString()) }
        }, token)

    /** The shown dialog view whose text is exactly [text]. */
    private fun dialogView(text: String): TextView? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .firstNotNullOfOrNull { d -> d.window?.decorView?.let { find(it) { v -> v is TextView && v.isShown && v.text.toString() == text } } } as TextView?

    private fun find(v: View, test: (View) -> Boolean): View? {
        if (test(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }

    private fun roomOf(caller: String): CallRoom? = synchronized(server.state) {
        server.state.rooms.values.lastOrNull { it.caller == caller }
    }

    private fun record(message: JsonObject): JsonObject? = message.get("customData")?.takeUnless { it.isJsonNull }
        ?.let { JsonParser.parseString(it.asString).asJsonObject }?.takeIf { it.get("type")?.asInt == 6 }

    private fun openChat(peer: String): P2PMessageActivity {
        ImNotifier.sendP2PMessage(peer, "", "")
        return startNext() as P2PMessageActivity
    }

    /** Opens a call screen as ImNotifier does (the call as INFO_KEY). */
    private fun openCall(bean: AudioVideoCallBean, audio: Boolean = false): VideoChatActivity {
        RouteNavigator.navigate(if (audio) "/audio/chat" else "/video/chat", bean)
        return startNext() as VideoChatActivity
    }

    private val screens = ArrayList<ActivityController<out Activity>>()

    /** Screens close as on a device (a finished activity is destroyed), so the next test starts clean. */
    @After
    fun closeScreens() {
        screens.asReversed().forEach { it.pause().stop().destroy() }
        ShadowLooper.idleMainLooper()
    }

    private fun startNext(): Activity {
        ShadowLooper.idleMainLooper()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, next).setup().also { screens += it }.get()
    }

    private fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        waitFor(timeoutMs) { if (condition()) true else null }
    }

    private fun <T> waitFor(timeoutMs: Long = 10_000, value: () -> T?): T {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Runs what is due on the main thread and lets its clock move on (delays, the 1 s watch).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
