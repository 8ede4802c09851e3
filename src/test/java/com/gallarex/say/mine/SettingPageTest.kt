package com.gallarex.say.mine

import com.gallarex.say.mine.ui.setting.view.SettingActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestSession
import testsupport.findText
import testsupport.openRoute

/** The settings hub opens from its route and shows its rows. */
@RunWith(RobolectricTestRunner::class)
class SettingPageTest {

    @Test
    fun theSettingPageOpensFromItsRouteAndShowsItsRows() {
        TestSession.login("13810000071")
        val activity = openRoute("/mine/setting")
        assertTrue(activity is SettingActivity)
        assertNotNull(activity.findText("黑名单"))
        assertNotNull(activity.findText("关于我们"))
    }
}
