/*
 * Opens the home page as a freshly logged-in user, checks the dialogs it raises, and drives
 * HonorManager's code sending. Each test logs in a new number through TestSession, so the server
 * and UserManager both hold that user. setUp clears the activity stack and the shown flag, so one
 * test's screens and reward do not carry into the next. Dialogs are found by their text and
 * clicked through click, which clears the click throttle and runs posted work.
 */
package app.user

import testsupport.forgetLastClick
import app.common.LocalCache
import app.route.RouteNavigator
import com.gallarex.say.home.ui.home.view.HomeActivity
import com.hefeizhigang.banai.R
import com.hefeizhigang.banai.TestMainApplication
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.TestSession
import testsupport.findInDialogs
import testsupport.openRoute
import testsupport.waitUntil

/** What the home page hands a new user: the register reward (RewardManager) and the video card. */
@RunWith(RobolectricTestRunner::class)
class RewardsTest {

    /**
     * A getter, so every use reads the application's current server.
     */
    private val server get() = TestMainApplication.server

    @Before
    fun setUp() {
        ActivityStack.instance.activities.forEach { ActivityStack.instance.remove(it) }
        RewardManager.registerRewardShown = false
    }

    @Test
    fun aNewManSeesTheRegisterRewardAndItsButtonOpensTheMineTab() {
        TestSession.login("13920000001")
        openRoute("/home/homePage") as HomeActivity
        waitUntil("the register reward") { findInDialogs("新人注册奖励") != null }
        // Showing the reward also records the guide flag in LocalCache.
        assertTrue(LocalCache.getBoolean("MALE_REGISTER_GUIDE_DIALOG", false))

        click(findInDialogs(RuntimeEnvironment.getApplication().getString(R.string.reward_go_look))!!)
        waitUntil("the mine tab") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)
        // The reward's button reopens HomeActivity with tab index 3 in INFO_KEY.
        assertEquals(3, next.getIntExtra(RouteNavigator.INFO_KEY, 0))
        waitUntil("the reward closed") { findInDialogs("新人注册奖励") == null }
        assertFalse(RewardManager.registerRewardActive)
    }

    @Test
    fun aNewManReceivesAVideoCard() {
        val uid = TestSession.login("13920000002")
        openRoute("/home/homePage")
        waitUntil("the video card") { findInDialogs("新人视频卡") != null }
        // The card is also recorded on the server's user, exactly once.
        server.withUser(uid) { assertEquals(listOf("新人视频卡"), it.videoCards) }
        click(findInDialogs(RuntimeEnvironment.getApplication().getString(R.string.video_card_ok))!!)
        waitUntil("the card closed") { findInDialogs("新人视频卡") == null }
    }

    @Test
    fun aFailedCodeRequestLetsTheUserAskAgain() {
        val phone = "13920000003"
        val uid = TestSession.login(phone)
        // The phone is removed on the server and in the local user, so both sides agree before
        // sending.
        setPhone(uid, null)
        val honor = HonorManager.instance
        honor.sendCode(MainScope(), 8, 3)
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "请先绑定手机号" }
        // sending is cleared after the refusal, so the second attempt below is not blocked.
        assertFalse("a failed send does not block the next", honor.sending)
        // A refused send opens no page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())

        setPhone(uid, phone)
        honor.sendCode(MainScope(), 8, 3)
        waitUntil("the code page") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The first argument to sendCode reaches the code page as SITE_KEY, and the page gets a 60
        // s countdown.
        assertEquals(8, next.getIntExtra("SITE_KEY", 0))
        assertEquals(60, next.getIntExtra("COUNT_DOWN_KEY", 0))
        assertTrue(server.lastSmsCode(phone) != null)
    }

    /** The phone bound (or not) on the server and in the app's user. */
    private fun setPhone(uid: String, phone: String?) {
        server.withUser(uid) { it.phone = phone }
        // copy keeps the rest of the stored user and replaces only the phone. userInfo must
        // already be set by login.
        UserManager.getInstance().run { setUserInfo(userInfo!!.copy(phone = phone)) }
    }

    private fun click(view: android.view.View) {
        forgetLastClick()
        assertTrue(view.performClick())
        // Idling the main looper runs whatever the click posted before the test checks its effect.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
