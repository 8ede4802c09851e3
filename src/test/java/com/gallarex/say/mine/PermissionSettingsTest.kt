package com.gallarex.say.mine

import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import com.gallarex.say.mine.ui.permissionset.view.MsgPermissionSetActivity
import com.gallarex.say.mine.ui.permissionset.view.PermissionSetActivity
import com.hefeizhigang.banai.TestMainApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestSession
import testsupport.waitUntil

/** The message permission page (/permission/setting/) and the message settings it opens (/messgae/setting). */
@RunWith(RobolectricTestRunner::class)
class PermissionSettingsTest {

    private val server get() = TestMainApplication.server
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    @Test
    fun theFateRecommendSwitchIsSavedOnTheServerAndShownOnTheNextVisit() {
        val me = TestSession.login("13830000001")
        val permissions = openScreen("/permission/setting/") as MsgPermissionSetActivity
        // Without the overlay permission the page sends the user to its system switch first.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, app.nextStartedActivity.action)

        tap(permissions.binding.messageSettingButton)
        val settings = nextScreen() as PermissionSetActivity
        val switch = settings.binding.switchFateRecommend
        waitUntil("the loaded switch") { switch.isChecked }

        switch.isPressed = true
        switch.performClick()
        waitUntil("the change on the server") { server.withUser(me) { it.privacy["isEnableFateRecommend"] } == 0 }

        val again = Robolectric.buildActivity(PermissionSetActivity::class.java).setup().get()
        waitUntil("the saved value") { !again.binding.switchFateRecommend.isChecked }
    }
}
