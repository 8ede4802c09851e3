/*
 * Checks that the message and privacy switches round-trip through the server. Each test logs in,
 * toggles a switch the way a touch would, and waits for the user's privacy map on the server to
 * change. It then builds a fresh activity to see the stored value loaded back. The app getter
 * gives the shadow of the Robolectric application, used to read starts that did not go through the
 * route helpers.
 */
package com.gallarex.say.mine

import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import com.gallarex.say.mine.ui.permissionset.view.MsgPermissionSetActivity
import com.gallarex.say.mine.ui.permissionset.view.PermissionSetActivity
import com.gallarex.say.mine.ui.permissionset.view.PrivateSetActivity
import android.view.View
import android.view.ViewGroup
import com.gallarex.say.common.dialog.BuyVipDialog
import org.robolectric.shadows.ShadowDialog
import com.hefeizhigang.banai.TestMainApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestSession
import testsupport.waitUntil

/** The message permission page (/permission/setting/), the message settings it opens (/messgae/setting), privacy (/private/setting). */
@RunWith(RobolectricTestRunner::class)
class PermissionSettingsTest {

    private val server get() = TestMainApplication.server
    /**
     * This is the shadow of the application, whose started-activity queue shows intents sent
     * outside routing, such as the system settings screen.
     */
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
        // Waiting for the checked state means the server's enabled value has arrived. Toggling
        // before that would flip the layout's default instead.
        waitUntil("the loaded switch") { switch.isChecked }

        // The switch is marked pressed first, so the click looks like a touch to any listener that
        // checks isPressed.
        switch.isPressed = true
        switch.performClick()
        // withUser reads my record on the server, and the privacy map must then hold 0 for the
        // recommendation.
        waitUntil("the change on the server") { server.withUser(me) { it.privacy["isEnableFateRecommend"] } == 0 }

        // A second activity built directly, not routed, loads from the server again. This proves
        // the value was stored rather than only kept on screen.
        val again = Robolectric.buildActivity(PermissionSetActivity::class.java).setup().get()
        waitUntil("the saved value") { !again.binding.switchFateRecommend.isChecked }
    }

    @Test
    fun aMembersPrivacySwitchIsSavedOnTheServerAndShownOnTheNextVisit() {
        // vipUntil is set 86 400 000 ms, one day, past now, so the account counts as a member for
        // the test.
        val me = TestSession.login("13830000002") { it.sex = 1; it.vipUntil = System.currentTimeMillis() + 86_400_000 }
        val page = openScreen("/private/setting") as PrivateSetActivity
        // A non-null permissionResult marks the loaded values, so the click below does not race
        // the load.
        waitUntil("the loaded values") { page.viewModel.permissionResult.value != null }
        page.binding.switchHideVisitor.isPressed = true
        page.binding.switchHideVisitor.performClick()
        // The press is released after the click, so the switch does not stay pressed for later
        // changes.
        page.binding.switchHideVisitor.isPressed = false
        waitUntil("the change on the server") { server.withUser(me) { it.privacy["isHideVisitor"] } == 1 }

        val again = Robolectric.buildActivity(PrivateSetActivity::class.java).setup().get()
        waitUntil("the saved value") { again.binding.switchHideVisitor.isChecked }
        // Only the clicked switch changes, and the home-hiding switch stays off.
        assertEquals(false, again.binding.switchHideHome.isChecked)
    }

    @Test
    fun hidingAsANonMemberOffersMembershipAndTheSwitchGoesBack() {
        // No vipUntil is set here, so this account is not a member.
        val me = TestSession.login("13830000003")
        val page = Robolectric.buildActivity(PrivateSetActivity::class.java).setup().get()
        waitUntil("the loaded values") { page.viewModel.permissionResult.value != null }
        val switch = page.binding.switchHideHome
        switch.isPressed = true
        switch.performClick()
        switch.isPressed = false
        // Each showing dialog's view tree is walked for a BuyVipDialog view, because the offer is
        // found by its view class rather than by an id.
        waitUntil("the membership offer") {
            ShadowDialog.getShownDialogs().any { it.isShowing && holds(it.window!!.decorView) { v -> v is BuyVipDialog } }
        }
        // The switch reverts and the server keeps 0, so the refused change is never stored.
        waitUntil("the switch back off") { !switch.isChecked }
        assertEquals(0, server.withUser(me) { it.privacy["isHideHome"] })
    }

    /**
     * This is a depth-first search that is true if the view itself passes or any descendant does.
     * any() stops at the first match.
     */
    private fun holds(view: View, test: (View) -> Boolean): Boolean =
        test(view) || (view is ViewGroup && (0 until view.childCount).any { holds(view.getChildAt(it), test) })
}
