/*
 * Drives the settings hub and the bound-accounts page. Row taps are checked through the
 * application shadow's queue of started activities, comparing only each class's simple name.
 * Actions that need confirming go through a dialog's tv_dialog_confirm button. bindAccounts seeds
 * an Alipay account and a bank card with direct calls so the bind page has data when it opens. A
 * later test changes the server's copy under the open page to see how it reacts.
 */
package com.gallarex.say.mine

import app.user.UserManager
import com.gallarex.say.mine.ui.bind.view.BindAccountActivity
import com.gallarex.say.mine.ui.setting.view.SettingActivity
import com.google.gson.JsonObject
import com.hefeizhigang.banai.TestMainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import testsupport.findText
import testsupport.waitUntil
import java.io.File

/** The settings hub (/mine/setting): its rows, the cache, logging out and the bound accounts. */
@RunWith(RobolectricTestRunner::class)
class SettingPageTest {

    /**
     * This is the application's shadow, whose queue records every activity start, routed or not.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun theSettingPageOpensFromItsRouteAndItsRowsOpenTheirPages() {
        TestSession.login("13810000071")
        val page = openScreen("/mine/setting") as SettingActivity
        assertNotNull(page.findText("黑名单"))
        val b = page.binding
        // Each binding row is paired with the simple class name of the activity its tap should
        // start.
        val rows = listOf(
            b.itemRealCenter to "RealCenterActivity", b.itemBlacklist to "BlackActivity",
            b.itemTeenMode to "TeenagerModeActivity", b.itemAbout to "AboutActivity",
            b.itemPrivacy to "PrivateSetActivity", b.itemPriceSetting to "PermissionSetActivity",
            b.itemPermission to "MsgPermissionSetActivity",
        )
        // nextStartedActivity consumes the start it returns, so each row's wait passes only on
        // that row's own start.
        for ((row, screen) in rows) {
            tap(row)
            waitUntil(screen) { app.peekNextStartedActivity() != null }
            assertEquals(screen, app.nextStartedActivity.component!!.className.substringAfterLast('.'))
        }
    }

    @Test
    fun clearingTheCacheShowsItsSizeAndEmptiesIt() {
        TestSession.login("13810000072")
        // A file of 3 * 1024 = 3072 bytes under cacheDir/images makes the hub show 3.0KB.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "images/a.bin")
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(3 * 1024))
        val page = openScreen("/mine/setting") as SettingActivity
        waitUntil("the cache size") { page.binding.itemClearCache.content == "3.0KB" }

        tap(page.binding.itemClearCache)
        tap(dialogConfirm())
        // After clearing, the size reads 0B and the file itself is gone, so the files are removed
        // and not only the label reset.
        waitUntil("the cleared cache") { page.binding.itemClearCache.content == "0B" }
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast())
        assertFalse(file.exists())
    }

    @Test
    fun loggingOutEndsTheSessionOnTheLoginCover() {
        TestSession.login("13810000073")
        // The token is kept from before logout to check later that the server no longer maps it to
        // a user.
        val token = UserManager.getLoginToken()
        val page = openScreen("/mine/setting") as SettingActivity
        tap(page.binding.itemLogout)
        waitUntil("the confirm dialog") { testsupport.findInDialogs("确定要退出当前账号吗") != null }
        tap(dialogConfirm())
        // The login cover is started outside routing, so it appears in the application's
        // started-activity queue.
        waitUntil("the login cover") { app.peekNextStartedActivity() != null }
        assertEquals("LoginCoverActivity", app.nextStartedActivity.component!!.className.substringAfterLast('.'))
        assertTrue(UserManager.getLoginToken().isEmpty())
        assertNull(TestMainApplication.server.userIdOfToken(token))
        assertTrue(page.isFinishing)
    }

    /** Binds an Alipay account and a bank card through the stand-in's own endpoints. */
    private fun bindAccounts(phone: String): String {
        val uid = TestSession.login(phone)
        val token = UserManager.getLoginToken()
        TestSession.call("user/thirdBind", JsonObject().apply {
            addProperty("code", "c$phone"); addProperty("type", 5); addProperty("userid", "ali_$phone") }, token)
        TestSession.call("user/verifyWithdrawBankcard", JsonObject().apply {
            addProperty("cardNo", "6222020000001234"); addProperty("trueName", "张三")
            addProperty("mobile", phone); addProperty("idNumber", "") }, token)
        return uid
    }

    /** The confirm button of the newest dialog on screen. */
    private fun newestConfirm(): android.view.View = ShadowDialog.getShownDialogs().last { it.isShowing }
        .findViewById(com.hefeizhigang.banai.R.id.tv_dialog_confirm)

    @Test
    fun theBindAccountRowShowsTheBoundAccountsAndTheirUnbindingIsHeldByTheServer() {
        val uid = bindAccounts("13810000074")
        val hub = openScreen("/mine/setting") as SettingActivity
        tap(hub.binding.itemBindAccount)
        val page = nextScreen() as BindAccountActivity
        // The wait covers both accounts, since the Alipay row and the card list may fill at
        // different times.
        waitUntil("the bound accounts") {
            page.binding.itemAlipay.content == "ali_13810000074" && page.findText("6222020000001234") != null
        }

        // Tapping a bound Alipay row asks to unbind, and the newest dialog's confirm sends it.
        tap(page.binding.itemAlipay)
        tap(newestConfirm())
        waitUntil("the unbound Alipay") { page.binding.itemAlipay.content == "未绑定" }
        assertTrue(TestMainApplication.server.withUser(uid) { it.thirdAccounts.isEmpty() })
        // The first child of rvBank is the one seeded card.
        tap(page.binding.rvBank.getChildAt(0))
        tap(newestConfirm())
        waitUntil("the unbound card") { page.binding.rvBank.childCount == 0 }
        assertTrue(TestMainApplication.server.withUser(uid) { it.bankCards.isEmpty() })
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast())

        // With none bound, the Alipay row opens the wallet's bind page for Alipay.
        tap(page.binding.itemAlipay)
        waitUntil("the bind page") { app.peekNextStartedActivity() != null }
        val bind = app.nextStartedActivity
        assertEquals("TellerBindThirdTipActivity", bind.component!!.className.substringAfterLast('.'))
        // getIntExtra falls back to 0 when the extra is missing, so reading 2 proves the start set
        // it.
        assertEquals(2, bind.getIntExtra("teller_bind_type", 0))
    }

    @Test
    fun unbindingACardTheServerNoLongerHoldsShowsItsRefusal() {
        val uid = bindAccounts("13810000075")
        val page = openScreen("/mine/bindAccount") as BindAccountActivity
        waitUntil("the card") { page.findText("6222020000001234") != null }
        // The card is deleted on the server while the page still lists it, so the unbind asks for
        // a card the server no longer holds.
        TestMainApplication.server.withUser(uid) { it.bankCards.clear() }
        tap(page.binding.rvBank.getChildAt(0))
        tap(newestConfirm())
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "银行卡不存在" }
        // After the refusal the page keeps the card's row.
        assertNotNull(page.findText("6222020000001234"))
    }
}
