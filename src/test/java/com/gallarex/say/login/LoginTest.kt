/*
 * Drives the app's login flows end to end under Robolectric, against the server held by
 * TestMainApplication, with real taps and text entry. Each test starts at SplashActivity or with a
 * session planted by logInAs. Every step that leaves a screen goes through follow, which takes the
 * next intent the app started and builds that activity itself, because Robolectric only queues it.
 * Server replies arrive on other threads, so waitFor and idle advance the main looper and sleep
 * until a value shows up, and the server's state is read under its own lock. Assertions check the
 * UI and also what the server and UserManager recorded.
 */
package com.gallarex.say.login

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import testsupport.forgetLastClick
import app.config.AppSettings
import app.route.LoginRoutes
import app.route.RouteNavigator
import app.user.ActivityStack
import app.user.UserManager
import com.gallarex.say.common.net.entity.UserBaseInfoResponse
import com.gallarex.say.login.ui.code.PhoneCodeActivity
import com.gallarex.say.login.ui.cover.LoginCoverActivity
import com.gallarex.say.login.ui.phone.PhoneLoginActivity
import com.gallarex.say.login.ui.registerInfo.view.RegisterInfoActivity
import com.gallarex.say.login.ui.verify.PhoneVerifyActivity
import com.gallarex.say.mine.ui.setting.view.SettingActivity
import com.hefeizhigang.banai.R
import com.hefeizhigang.banai.RouteRecorder
import com.hefeizhigang.banai.SplashActivity
import com.hefeizhigang.banai.TestMainApplication
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.time.Duration

/**
 * Login and registration from the app's start against the server stand-in: the consent, the
 * login cover, phone login with an SMS code, register info, phone bind, and the way back to the
 * cover when the session ends.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * A getter, so each use reads TestMainApplication.server as it is at that moment rather than a
     * value captured when the test object was built.
     */
    private val server get() = TestMainApplication.server

    @Before
    fun setUp() {
        // Granted up front so code that checks this permission finds it held instead of asking for
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // No user info, so the launch counts as one without a session (see startAtTheCover).
        UserManager.getInstance().userInfo = null
        // aNewerVersionOnTheServerIsOfferedAfterTheConsent raises this value, so every test puts
        // it back; the lock matches how the server's threads reach its state.
        synchronized(server.state) { server.state.latestVersion = "1.5.6" }
        // The tests read RouteRecorder.paths to see which routes the app opened, HOME among them.
        RouteRecorder.install()
        // The stack is static: the screens an earlier test left open belong to its application,
        // and a navigation from one of them would not reach this test's.
        ActivityStack.instance.activities.forEach { ActivityStack.instance.remove(it) }
    }

    @Test
    fun newUserAgreesLogsInWithPhoneAndCodeFillsInTheInfoAndGoesHome() {
        // The whole first-run path: consent dialog, cover, protocol dialog, phone login, register
        // info, home.
        val cover = startAtTheCover()
        assertFalse("Honor login is off in the config", cover.binding.loginHonorTv.isShown)
        click(dialogView(R.id.tv_protocol_agree))
        // Tapping agree in the consent dialog is what records the consent in AppSettings.
        assertTrue(AppSettings.isAgreedProtocol)

        // One-key login with the agree box unchecked: the protocol dialog asks first; the number
        // auth finds no SIM, so the phone login page is the way in.
        click(cover.binding.loginOneKeyTv)
        // Confirming the protocol dialog ticks the cover's agree box and carries on with the
        // one-key login.
        click(dialogView(R.id.tv_dialog_confirm))
        assertTrue(cover.binding.cbAgree.isChecked)
        val page = follow(PhoneLoginActivity::class.java)

        val phone = "13800000011"
        page.binding.phoneEdit.setText(phone)
        // The field groups the digits 3-4-4 as they are typed, so its text differs from the number
        // entered; server lookups still use the bare number.
        assertEquals("138 0000 0011", page.binding.phoneEdit.text.toString())
        click(page.binding.tvSend)
        // The code comes from the server's record of the SMS it sent, so the test types exactly
        // what the server expects.
        val code = waitFor { server.lastSmsCode(phone) }
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "验证码已发送" } }
        // Checked right after the toast, while the countdown still has looper time left.
        assertFalse("the send button counts down", page.binding.tvSend.isEnabled)
        page.binding.codeEdit.setText(code)
        // Ticking the page's own agree box lets the login go ahead without the protocol dialog
        // (compare aPhoneLoginNeedsTheAgreeBox).
        click(page.binding.cbChecked)
        click(page.binding.tvLogin)

        // A phone the server did not know becomes a new user with no sex set, and the app asks for
        // the register info instead of going home.
        val info = follow(RegisterInfoActivity::class.java)
        val uid = server.userIdOfPhone(phone)
        assertEquals(uid, UserManager.getInstance().getUid())
        // The token the app stored must be one the server issued for this same user.
        assertEquals(uid, server.userIdOfToken(UserManager.getLoginToken()))
        // The nickname field is filled after the page opens, so the test waits for it; its value
        // is later compared with the server's.
        val nickname = waitFor { info.binding.etNickname.text.toString().takeIf { it.isNotEmpty() } }
        assertFalse("no sex chosen yet", info.binding.tvSubmit.isEnabled)
        click(info.binding.rbFemale)
        click(info.binding.tvSubmit)

        waitFor { HOME.takeIf { it in RouteRecorder.paths } }
        // Female was chosen, and the server stores it as 2. The prefilled nickname was submitted
        // unchanged.
        server.withUser(uid!!) {
            assertEquals(2, it.sex)
            assertEquals(nickname, it.nickname)
        }
        assertEquals(2, UserManager.getInstance().userInfo?.sex)
    }

    @Test
    fun anExistingUserLogsInWithPhoneAndCodeAndGoesStraightHome() {
        val phone = "13800000016"
        // The user is created with sex already set, so after the code login the test expects HOME
        // and never the register info route.
        val uid = synchronized(server.state) { server.state.newUser(phone).apply { sex = 1 }.uid }
        val page = openPhoneLogin()
        page.binding.phoneEdit.setText(phone)
        click(page.binding.tvSend)
        page.binding.codeEdit.setText(waitFor { server.lastSmsCode(phone) })
        click(page.binding.cbChecked)
        click(page.binding.tvLogin)

        waitFor { HOME.takeIf { it in RouteRecorder.paths } }
        assertFalse(LoginRoutes.loginInfoPath in RouteRecorder.paths)
        assertEquals(uid, server.userIdOfToken(UserManager.getLoginToken()))
        assertEquals(uid, UserManager.getInstance().getUid())
    }

    @Test
    fun aWrongCodeShowsTheErrorAndThePageStays() {
        val page = openPhoneLogin()
        val phone = "13800000012"
        page.binding.phoneEdit.setText(phone)
        click(page.binding.tvSend)
        val code = waitFor { server.lastSmsCode(phone) }
        // Adds one to every digit modulo 10, so each digit differs from the real code: 0429
        // becomes 1530, and a 9 wraps to 0.
        page.binding.codeEdit.setText(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        click(page.binding.cbChecked)
        click(page.binding.tvLogin)

        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "验证码错误" } }
        // Extra looper time, so a navigation that came late would still be caught by the check
        // below.
        idle(20)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertFalse(page.isFinishing)
        assertTrue(UserManager.getLoginToken().isEmpty())
        // A failed code creates no account for the phone.
        assertNull(server.userIdOfPhone(phone))
    }

    @Test
    fun aPhoneLoginNeedsTheAgreeBox() {
        val page = openPhoneLogin()
        val phone = "13800000013"
        page.binding.phoneEdit.setText(phone)
        click(page.binding.tvSend)
        page.binding.codeEdit.setText(waitFor { server.lastSmsCode(phone) })
        // Login is tapped with the page's agree box still unticked.
        click(page.binding.tvLogin)

        // Unchecked, the login waits for the agreement (the code is not used up); agreeing checks
        // the box and logs in.
        idle(10)
        assertTrue(server.lastSmsCode(phone) != null)
        assertTrue(UserManager.getLoginToken().isEmpty())
        // Confirming the protocol dialog ticks the box and resumes the same login with the code
        // already typed.
        click(dialogView(R.id.tv_dialog_confirm))
        assertTrue(page.binding.cbChecked.isChecked)
        follow(RegisterInfoActivity::class.java)
        assertEquals(server.userIdOfPhone(phone), server.userIdOfToken(UserManager.getLoginToken()))
    }

    @Test
    fun weChatLoginWithoutWeChatSaysItIsNotInstalled() {
        val cover = startAtTheCover()
        click(dialogView(R.id.tv_protocol_agree))
        click(cover.binding.cbAgree)
        // No WeChat app is installed on the Robolectric device, so the app shows its not-installed
        // toast and starts nothing.
        click(cover.binding.loginWechatTv)
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == "您还未安装微信" } }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aNewerVersionOnTheServerIsOfferedAfterTheConsent() {
        // A version higher than the one setUp sets, so the update dialog must appear.
        synchronized(server.state) { server.state.latestVersion = "9.9.9" }
        startAtTheCover()
        click(dialogView(R.id.tv_protocol_agree))
        // The update dialog comes only after the consent and the server's answer, so the version
        // text is waited for.
        val version = waitFor { (dialogView(R.id.version) as? TextView)?.text?.toString() }
        assertEquals("9.9.9版本", version)
        click(dialogView(R.id.later))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun bindingAPhoneWithItsCodeTellsTheAskingScreen() {
        // A user with no phone, logged in on the server side so the token is one the server knows.
        // One lock covers both steps.
        val (uid, token) = synchronized(server.state) {
            val user = server.state.newUser(null).apply { sex = 1 }
            user.uid to server.state.login(user)
        }
        logInAs(uid, token)
        var verified: Boolean? = null
        // observeForever needs no lifecycle owner. verified holds the last value posted and stays
        // null until the bind reports.
        LiveEventBus.get<Boolean>("VERIFY_PHONE_SUCCESS").observeForever { verified = it }

        // As the withdraw and account pages open it: the bind site.
        RouteNavigator.navigate(LoginRoutes.phoneVerifyPath, 3)
        val verify = follow(PhoneVerifyActivity::class.java)
        val phone = "13800000014"
        verify.binding.phoneEdit.setText(phone)
        click(verify.binding.tvSend)
        // Sending the code moves to the code page and finishes the phone page, as asserted next.
        val codePage = follow(PhoneCodeActivity::class.java)
        assertTrue(verify.isFinishing)
        assertEquals("验证码已发送至 $phone", codePage.binding.tvPhone.text.toString())
        // No submit tap follows: entering the code is what sends the bind.
        codePage.binding.codeEdit.setText(waitFor { server.lastSmsCode(phone) })

        // The bind's success reaches this test only through the bus event.
        waitFor { verified }
        assertTrue(codePage.isFinishing)
        server.withUser(uid) { assertEquals(phone, it.phone) }
        assertEquals(phone, UserManager.getInstance().userInfo?.phone)
    }

    @Test
    fun anExpiredSessionGoesBackToTheLoginCover() {
        val user = synchronized(server.state) { server.state.newUser(null) }
        val token = synchronized(server.state) { server.state.login(user) }
        logInAs(user.uid, token)
        RouteNavigator.navigate(LoginRoutes.phoneVerifyPath, 3)
        val verify = follow(PhoneVerifyActivity::class.java)
        val phone = "13800000015"
        verify.binding.phoneEdit.setText(phone)
        click(verify.binding.tvSend)
        val codePage = follow(PhoneCodeActivity::class.java)
        // Logging the user out on the server leaves the app holding a token the server no longer
        // knows.
        synchronized(server.state) { server.state.logout(user) }

        // The bind needs the session, which the server no longer knows: 1999.
        codePage.binding.codeEdit.setText(waitFor { server.lastSmsCode(phone) })

        // The failed bind clears the session and sends the app to the login cover.
        follow(LoginCoverActivity::class.java)
        assertTrue(UserManager.getLoginToken().isEmpty())
        assertNull(UserManager.getInstance().userInfo)
    }

    @Test
    fun afterALogoutTheNextAccountLogsIntoImAsItself() {
        val (a, b) = listOf("13800000017", "13800000018").map { phone ->
            synchronized(server.state) { server.state.newUser(phone).apply { sex = 1 }.uid }
        }
        logInWithCode(openPhoneLogin(), "13800000017")
        // Waits until the home route is recorded and IM is logged in as the first account; only
        // then does takeIf return a.
        waitFor { a.takeIf { HOME in RouteRecorder.paths && V2TIMManager.getInstance().loginUser == a } }
        // Drops the intents queued so far, so the next follow sees the settings page and not an
        // older start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()

        // 设置 → 退出登录, then the other account logs in from the cover.
        RouteNavigator.navigate("/mine/setting")
        click(follow(SettingActivity::class.java).binding.itemLogout)
        // The logout dialog is waited for until it is shown, since click rejects a view that is
        // not.
        click(waitFor { dialogView(R.id.tv_dialog_confirm)?.takeIf { it.isShown } })
        val cover = follow(LoginCoverActivity::class.java)
        // Consent stays recorded after the logout, so no consent dialog appears. The ticked box
        // lets one-key login go on without the protocol dialog.
        click(cover.binding.cbAgree)
        click(cover.binding.loginOneKeyTv)
        logInWithCode(follow(PhoneLoginActivity::class.java), "13800000018")
        // IM must switch to the second account, not keep the first.
        waitFor { b.takeIf { V2TIMManager.getInstance().loginUser == b } }
    }

    @Test
    fun aNewUserWhoLeftTheRegisterInfoFillsItInOnTheNextStart() {
        logInWithCode(openPhoneLogin(), "13800000019")
        // Backing out of register info leaves the new user without sex set.
        follow(RegisterInfoActivity::class.java).onBackPressedDispatcher.onBackPressed()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The incomplete account is sent back to register info, and HOME is never recorded.
        follow(RegisterInfoActivity::class.java)
        assertFalse(HOME in RouteRecorder.paths)
    }

    // ---------------- helpers ----------------

    /** On the phone login page: the phone, its SMS code, the agree box, then 登录. */
    private fun logInWithCode(page: PhoneLoginActivity, phone: String) {
        page.binding.phoneEdit.setText(phone)
        click(page.binding.tvSend)
        page.binding.codeEdit.setText(waitFor { server.lastSmsCode(phone) })
        click(page.binding.cbChecked)
        click(page.binding.tvLogin)
    }

    /**
     * Plants a session without the UI: consent, the token and a user with sex 1. Calls that need
     * the session only work if the server already knows the token.
     */
    private fun logInAs(uid: String, token: String) {
        AppSettings.setAgreedProtocol(true)
        UserManager.setLoginToken(token)
        UserManager.getInstance().setUserInfo(UserBaseInfoResponse(uid = uid, sex = 1))
    }

    /** The launcher, as a user without a session opens the app. */
    private fun startAtTheCover(): LoginCoverActivity {
        // setup runs the splash through create, start and resume; follow then brings up the cover
        // it started.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return follow(LoginCoverActivity::class.java)
    }

    /** Consent, the agree box checked, then one-key login, which falls back to the phone login. */
    private fun openPhoneLogin(): PhoneLoginActivity {
        val cover = startAtTheCover()
        click(dialogView(R.id.tv_protocol_agree))
        click(cover.binding.cbAgree)
        click(cover.binding.loginOneKeyTv)
        return follow(PhoneLoginActivity::class.java)
    }

    /** Waits for the next activity the app starts, and brings it up from its intent. */
    private fun <A : Activity> follow(type: Class<A>): A {
        // Takes the next queued intent, waiting if the app has not started one yet.
        val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        // A wrong screen fails here with both class names, rather than later on a missing view.
        assertEquals(type.name, intent.component?.className)
        // Built from the same intent, so its extras reach the activity. Five idle rounds let its
        // startup posts run.
        return Robolectric.buildActivity(type, intent).setup().get().also { idle(5) }
    }

    /**
     * Null when no dialog was shown or the view is not in the latest one; click then fails its
     * check.
     */
    private fun dialogView(id: Int): View? = ShadowDialog.getLatestDialog()?.findViewById(id)

    /** A tap as a user makes one, past the app's double-click guard. */
    private fun click(view: View?) {
        // Clears the app's record of the last click, so two taps a few looper milliseconds apart
        // are not dropped as a double click.
        forgetLastClick()
        // A hidden or disabled view fails loudly here rather than taking a click the app would
        // ignore.
        assertTrue("not clickable: $view", view != null && view.isShown && view.isEnabled)
        view!!.performClick()
        idle(2)
    }

    /**
     * Each round moves the main looper's clock 50 ms and sleeps 10 ms for the other threads, so
     * idle(20) is 1 s of looper time and 200 ms of real time.
     */
    private fun idle(rounds: Int) = repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    /** Runs the main looper (the server answers on other threads) until value gives non-null. */
    private fun <T : Any> waitFor(value: () -> T?): T {
        // Up to 600 rounds, about 30 s of looper time and 9 s of real sleep, before giving up.
        repeat(600) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(15)
        }
        // One last try after the rounds. On failure the message lists the routes seen and the
        // latest toast, to show where the flow stopped.
        return value() ?: throw AssertionError("timed out; routes: ${RouteRecorder.paths}, toast: ${ShadowToast.getTextOfLatestToast()}")
    }

    companion object {
        /**
         * The route the app records when it goes home.
         */
        const val HOME = "/home/homePage"
    }
}
