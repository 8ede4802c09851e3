package com.gallarex.say.mine

import app.user.UserManager
import com.gallarex.say.mine.ui.setting.view.SettingActivity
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
import org.robolectric.shadows.ShadowToast
import testsupport.TestSession
import testsupport.findText
import testsupport.waitUntil
import java.io.File

/** The settings hub (/mine/setting): its rows, the cache and logging out. */
@RunWith(RobolectricTestRunner::class)
class SettingPageTest {

    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun theSettingPageOpensFromItsRouteAndItsRowsOpenTheirPages() {
        TestSession.login("13810000071")
        val page = openScreen("/mine/setting") as SettingActivity
        assertNotNull(page.findText("黑名单"))
        val b = page.binding
        val rows = listOf(
            b.itemRealCenter to "RealCenterActivity", b.itemBlacklist to "BlackActivity",
            b.itemTeenMode to "TeenagerModeActivity", b.itemAbout to "AboutActivity",
            b.itemPrivacy to "PrivateSetActivity", b.itemPriceSetting to "PermissionSetActivity",
            b.itemPermission to "MsgPermissionSetActivity",
        )
        for ((row, screen) in rows) {
            tap(row)
            waitUntil(screen) { app.peekNextStartedActivity() != null }
            assertEquals(screen, app.nextStartedActivity.component!!.className.substringAfterLast('.'))
        }
    }

    @Test
    fun clearingTheCacheShowsItsSizeAndEmptiesIt() {
        TestSession.login("13810000072")
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "images/a.bin")
        file.parentFile!!.mkdirs()
        file.writeBytes(ByteArray(3 * 1024))
        val page = openScreen("/mine/setting") as SettingActivity
        waitUntil("the cache size") { page.binding.itemClearCache.content == "3.0KB" }

        tap(page.binding.itemClearCache)
        tap(dialogConfirm())
        waitUntil("the cleared cache") { page.binding.itemClearCache.content == "0B" }
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast())
        assertFalse(file.exists())
    }

    @Test
    fun loggingOutEndsTheSessionOnTheLoginCover() {
        TestSession.login("13810000073")
        val token = UserManager.getLoginToken()
        val page = openScreen("/mine/setting") as SettingActivity
        tap(page.binding.itemLogout)
        waitUntil("the confirm dialog") { testsupport.findInDialogs("确定要退出当前账号吗") != null }
        tap(dialogConfirm())
        waitUntil("the login cover") { app.peekNextStartedActivity() != null }
        assertEquals("LoginCoverActivity", app.nextStartedActivity.component!!.className.substringAfterLast('.'))
        assertTrue(UserManager.getLoginToken().isEmpty())
        assertNull(TestMainApplication.server.userIdOfToken(token))
        assertTrue(page.isFinishing)
    }
}
