/*
 * Checks the settings screens for the login password, account cancellation and teenager mode
 * against the server from TestMainApplication. Each test logs in its own phone number through
 * TestSession and opens a screen directly or by route. It then acts on the screen and reads both
 * the UI and the user's record on the server, whose state is read under its lock. Waits go through
 * waitUntil, and explicit looper idling or clock advances cover delayed work such as countdowns.
 */
package com.gallarex.say.mine

import android.os.Looper
import android.view.View
import android.widget.EditText
import app.user.UserManager
import com.gallarex.say.mine.ui.cancelaccount.view.CancelAccountActivity
import com.gallarex.say.mine.ui.password.view.PasswordSetActivity
import com.gallarex.say.mine.ui.teenager.view.TeenagerModeActivity
import com.hefeizhigang.banai.R
import com.hefeizhigang.banai.TestMainApplication
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

/** The account pages of the settings: login password, account cancellation and teenager mode. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {

    /**
     * A getter, so every use reads the server TestMainApplication holds at that moment.
     */
    private val server get() = TestMainApplication.server



    @Test
    fun aMatchingPasswordOfLettersAndDigitsIsSavedOnTheServer() {
        val me = TestSession.login("13820000001")
        val page = Robolectric.buildActivity(PasswordSetActivity::class.java).setup().get()
        page.binding.passwordEdit.setText("abc12345")
        page.binding.passwordConfirmEdit.setText("abc12345")
        tap(page.binding.confirmButton)
        // The page finishes only once the server has answered.
        waitUntil("the page closed on the app's answer") { page.isFinishing }
        // The server's record holds exactly the text typed.
        assertEquals("abc12345", server.withUser(me) { it.loginPassword })
    }

    @Test
    fun aMismatchOrAPasswordWithoutDigitsIsShownAndNotSent() {
        val me = TestSession.login("13820000002")
        val page = Robolectric.buildActivity(PasswordSetActivity::class.java).setup().get()
        page.binding.passwordEdit.setText("abc12345")
        page.binding.passwordConfirmEdit.setText("abc12346")
        tap(page.binding.confirmButton)
        // The mismatch is caught on the page, before anything is sent.
        assertEquals(page.getString(R.string.passwordNotMatch), page.binding.errorText.text.toString())

        page.binding.passwordEdit.setText("abcdefgh")
        page.binding.passwordConfirmEdit.setText("abcdefgh")
        // Editing the fields hides the earlier error.
        assertFalse(page.binding.errorText.isShown)
        tap(page.binding.confirmButton)
        // A password of letters only fails the format check, which also asks for digits.
        assertEquals(page.getString(R.string.passwordFormatError), page.binding.errorText.text.toString())
        // Runs any queued work, so a request the page had posted would have reached the server
        // before the check below.
        shadowOf(Looper.getMainLooper()).idle()
        // Neither attempt stored a password.
        assertNull(server.withUser(me) { it.loginPassword })
        assertFalse(page.isFinishing)
    }

    @Test
    fun cancellingTheAccountNeedsTheCountdownTheAgreementAndThePhoneCheck() {
        val me = TestSession.login("13820000011")
        val page = openScreen("/cancel/account") as CancelAccountActivity
        // The notice text arrives after the page opens, so it is waited for.
        waitUntil("the notice") { page.binding.noticeText.text.contains("无法恢复") }
        assertFalse(page.binding.sendCodeButton.isEnabled)
        // Moves the looper clock past the countdown; the send button is enabled only once it ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        assertTrue(page.binding.sendCodeButton.isEnabled)

        tap(page.binding.sendCodeButton)
        // Without the agreement ticked, the tap only shows this toast.
        assertEquals("请阅读并同意《账号注销条件告知书及注销协议》", ShadowToast.getTextOfLatestToast())
        page.binding.agreeCheckBox.isChecked = true
        tap(page.binding.sendCodeButton)
        shadowOf(Looper.getMainLooper()).idle()
        // Sending with the box ticked starts the phone check; the account is not cancelled yet.
        assertFalse(synchronized(server.state) { server.state.users[me]!!.cancelled })

        // The phone check (/login/phoneVerify) reports back on the bus.
        LiveEventBus.get<Boolean>("VERIFY_PHONE_SUCCESS").post(true)
        // The cancellation reaches the server only after the phone check's bus event.
        waitUntil("the cancellation") { synchronized(server.state) { server.state.users[me]!!.cancelled } }
        waitUntil("the success dialog") { findInDialogs("注销成功") != null }
        tap(findInDialogs("我知道了")!!)
        // Dismissing the success dialog leaves the app without a token.
        assertTrue(UserManager.getToken().isNullOrEmpty())
    }

    @Test
    fun teenagerModeIsTurnedOnWithAPasswordAndOffWithTheSamePassword() {
        val me = TestSession.login("13820000021")
        val page = Robolectric.buildActivity(TeenagerModeActivity::class.java).setup().get()
        assertNotNull(page.findText("青少年模式未开启"))
        page.binding.passwordEdit.setText("1234")
        tap(page.binding.btnMode)
        waitUntil("teenager mode on") { page.findText("青少年模式已开启") != null }
        // The server marks the mode as on with teenState 1, and the app's cached user agrees.
        assertEquals(1, server.withUser(me) { it.teenState })
        assertTrue(UserManager.getInstance().isTeenModeOn())

        // With the mode on, the same button opens the close dialog that asks for the password.
        tap(page.binding.btnMode)
        val dialog = findInDialogs("关闭青少年模式")!!.rootView
        dialog.findViewById<EditText>(R.id.et_password).setText("1234")
        tap(dialog.findViewById(R.id.tv_confirm))
        waitUntil("teenager mode off") { page.findText("青少年模式未开启") != null }
        // The password set when turning the mode on also turns it off, and teenState returns to 0.
        assertEquals(0, server.withUser(me) { it.teenState })
    }

    @Test
    fun aWrongPasswordKeepsTeenagerModeOnAndForgottenOneSendsAnSmsCode() {
        val phone = "13820000031"
        // The user starts with the mode on and a known password, so the page opens in the on
        // state.
        val me = TestSession.login(phone) { it.sex = 1; it.teenState = 1; it.teenPassword = "1234" }
        val page = Robolectric.buildActivity(TeenagerModeActivity::class.java).setup().get()
        assertNotNull(page.findText("青少年模式已开启"))

        tap(page.binding.btnMode)
        val dialog = findInDialogs("关闭青少年模式")!!.rootView
        dialog.findViewById<EditText>(R.id.et_password).setText("0000")
        tap(dialog.findViewById(R.id.tv_confirm))
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertEquals(1, server.withUser(me) { it.teenState })
        // After the refusal the dialog stays open and the mode stays on.
        assertTrue(dialog.isShown)

        tap(dialog.findViewById(R.id.tv_forget))
        // Forgetting the password sends an SMS code to the account's phone and closes the password
        // dialog.
        waitUntil("the SMS code") { server.lastSmsCode(phone) != null && findInDialogs("关闭青少年模式") == null }
        assertEquals(page.getString(R.string.code_sent), ShadowToast.getTextOfLatestToast())
    }
}
