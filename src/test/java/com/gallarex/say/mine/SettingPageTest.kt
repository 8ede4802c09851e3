package com.gallarex.say.mine

import com.gallarex.say.mine.ui.setting.view.SettingActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestSession
import testsupport.findText
import testsupport.startNext
import testsupport.waitUntil
import app.route.RouteNavigator
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The settings hub opens from its route and shows its rows. */
@RunWith(RobolectricTestRunner::class)
class SettingPageTest {

    @Test
    fun theSettingPageOpensFromItsRouteAndShowsItsRows() {
        TestSession.login("13810000071")
        // The route's interceptors run off the main thread, so the start is waited for.
        RouteNavigator.navigate("/mine/setting")
        waitUntil("the settings page") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val activity = startNext()
        assertTrue(activity is SettingActivity)
        assertNotNull(activity.findText("黑名单"))
        assertNotNull(activity.findText("关于我们"))
    }
}
