/*
 * Checks small helper rules under Robolectric with a plain Application: the click throttle on
 * setOnClick, badge text capping, countdown and duration formatting, base64 decoding of null, and
 * the dp conversion.
 */
package app.common

import android.view.View
import org.robolectric.RuntimeEnvironment
import click.setOnClick
import testsupport.forgetLastClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelperRulesTest {

    /**
     * The throttle keeps its last click time across tests, so it is cleared before each one.
     */
    @Before
    fun resetThrottle() {
        forgetLastClick()
    }

    @Test
    fun aSecondClickWithinTheWindowIsDropped() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setOnClick(hasAnim = false) { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
    }

    @Test
    fun aClickAfterTheWindowCounts() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setOnClick(hasAnim = false) { clicks++ }
        view.performClick()
        // Pushing the recorded click back 601 ms puts the next click just past the window, so it
        // is counted.
        ClickThrottle.lastClickTime -= 601
        view.performClick()
        assertEquals(2, clicks)
    }

    @Test
    fun badgeCountsCapAt99AndHideNothing() {
        assertEquals("99+", formatBadgeCount(150))
        assertEquals("99", formatBadgeCount(99))
        assertEquals("5", 5.formatCount())
        assertEquals("", formatBadgeCount(0))
        assertEquals("", formatBadgeCount(-3))
    }

    @Test
    fun countdownShowsDaysHoursOrMinutes() {
        val now = System.currentTimeMillis()
        // 129,600,000 ms is 36 hours and shows as whole days. 3,723,500 ms is 1 h 2 min 3.5 s, and
        // 125,500 ms is 2 min 5.5 s. In both the half second is dropped, and under an hour the
        // hours field goes. A time in the past reads as zero.
        assertEquals("1天", TimeFormat.formatCountdown(now + 129_600_000L))
        assertEquals("01:02:03", TimeFormat.formatCountdown(now + 3_723_500L))
        assertEquals("02:05", TimeFormat.formatCountdown(now + 125_500L))
        assertEquals("00:00", TimeFormat.formatCountdown(now - 1_000L))
    }

    @Test
    fun clockTimeReadsSecondsAsADuration() {
        assertEquals("01:00:00", TimeFormat.formatClockTime(3600))
        // The argument is in seconds: 65 s is one minute and five seconds.
        assertEquals("00:01:05", TimeFormat.formatClockTime(65))
    }

    @Test
    fun noBase64GivesNoBitmap() {
        assertNull(ImageUtils.decodeBitmap(null))
    }

    @Test
    fun dpUsesTheDisplayDensity() {
        val density = android.content.res.Resources.getSystem().displayMetrics.density
        // dp rounds by adding 0.5 before truncating, so at density 1.5 ten dp gives 15 px.
        assertEquals((10 * density + 0.5f).toInt(), 10.dp)
        assertEquals(10.dp, ResourceUtils.dp2px(10))
    }
}
