package com.gallarex.say.home

import com.gallarex.say.home.ui.home.view.HomeActivity
import com.hefeizhigang.banai.TestMainApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestSession
import testsupport.findInDialogs
import testsupport.findText
import testsupport.openRoute
import testsupport.waitUntil

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    private val server get() = TestMainApplication.server

    @Test
    fun homePageShowsTheServersUsersAndKeepsTheSessionSocket() {
        val uid = TestSession.login("13910000001")
        val home = openRoute("/home/homePage") as HomeActivity
        // A man is offered the seeded women, on the home tab.
        waitUntil("the home list") { home.findText("小美") != null }
        assertNotNull(home.findText("晴天"))
        assertEquals(null, home.findText("阿杰"))
        assertEquals(0, home.currentTab)
        waitUntil("the socket") { server.isSocketConnected(uid) }
        // The server's connect-limit message (1016) opens its popup.
        server.emit(uid, 1016, mapOf("title" to "今日招呼已达上限", "content" to "明天再来", "type" to 1))
        waitUntil("the limit popup") { findInDialogs("今日招呼已达上限") != null }
    }
}
