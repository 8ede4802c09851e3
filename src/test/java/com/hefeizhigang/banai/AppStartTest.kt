/*
 * Starts the real application chain under Robolectric and checks where a launch ends. start()
 * builds SplashActivity and then every activity it asks for in turn, until no new intent is
 * queued. For a logged-in user the home screen may be missing from the build, so that test records
 * ARouter paths through RouteRecorder instead of following activities. report prints the visible
 * texts and draws the last screen, plus any showing dialog, into a PNG; the NATIVE graphics mode
 * is what gives that drawing real pixels.
 */
package com.hefeizhigang.banai

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Looper
import app.config.AppSettings
import app.user.ImSignManager
import app.user.UserManager
import com.gallarex.say.common.net.entity.UserBaseInfoResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/**
 * The app's own start, as the launcher opens it: MainApplication, then SplashActivity and each
 * screen it opens in turn. Prints the texts of the screen reached and saves a screenshot of it
 * (target/screenshots/start.png). README: `mvn -q test -Dtest=AppStartTest`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun newUserReachesTheLoginCover() {
        val screen = start()
        report(screen)
        assertEquals("com.gallarex.say.login.ui.cover.LoginCoverActivity", screen.javaClass.name)
    }

    /**
     * A restart with the session a login left (token, user, IM sign) goes straight home: the start
     * asks for /home/homePage, whose screen is HomeActivity where the home route is in the build.
     */
    @Test
    fun loggedInUserGoesStraightHome() {
        val server = TestMainApplication.server
        val (uid, token) = synchronized(server.state) {
            // The user is made directly in the server's state under its lock, with the same IM
            // sign the app is given below.
            val user = server.state.newUser("13900000002").apply { sex = 1; imSig = "start-test-sig" }
            user.uid to server.state.login(user)
        }
        // The session is set up as a login would leave it, before the splash screen reads it.
        AppSettings.setAgreedProtocol(true)
        UserManager.setLoginToken(token)
        UserManager.getInstance().setUserInfo(UserBaseInfoResponse(uid = uid, sex = 1))
        ImSignManager.updateSign("start-test-sig")
        // Installed only now, after the application's start has run, because that start clears
        // ARouter's tables.
        RouteRecorder.install()

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var rounds = 0
        // Up to 500 rounds, each advancing the looper clock by 50 ms and sleeping 20 ms so other
        // threads can reply. The loop ends as soon as the home path is recorded.
        while (HOME_PATH !in RouteRecorder.paths && rounds++ < 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
        // The failure message lists every recorded path. Home must be the last navigation, and the
        // login cover must never have been asked for.
        assertEquals("${RouteRecorder.paths}", HOME_PATH, RouteRecorder.paths.lastOrNull())
        assertTrue("no login cover on a restart", LOGIN_COVER !in RouteRecorder.paths)
        // HomeActivity is checked only when its class exists in this build; if it does, the next
        // started intent must name it.
        if (runCatching { Class.forName(HOME_ACTIVITY) }.isSuccess) {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(HOME_ACTIVITY, next?.component?.className)
        }
    }

    /** Launches the launcher activity and follows the activities it starts until none is started. */
    private fun start(): Activity {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        while (true) {
            ShadowLooper.idleMainLooper()
            // Each started intent is consumed as it is followed, so the loop ends when an activity
            // starts nothing more once the looper is idle.
            val next: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return activity
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, next).setup().get()
        }
    }

    private fun report(activity: Activity) {
        // Only a dialog that is still showing is captured.
        val dialog: Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val roots = listOfNotNull(activity.window.decorView, dialog?.window?.decorView)
        println("Screen: ${activity.javaClass.name}")
        roots.forEach { root -> texts(root).forEach { println("  $it") } }
        // At least 1 pixel each way, since Bitmap.createBitmap rejects a zero width or height and
        // roots not yet laid out measure 0.
        val width = roots.maxOf { it.width }.coerceAtLeast(1)
        val height = roots.maxOf { it.height }.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The dialog root comes second in the list, so it is drawn over the activity.
        roots.forEach { it.draw(canvas) }
        val file = File("target/screenshots/start.png").apply { parentFile!!.mkdirs() }
        // PNG is lossless, so the quality argument of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        // An INVISIBLE or GONE view drops its whole subtree, and blank texts are left out.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        const val HOME_PATH = "/home/homePage"
        const val LOGIN_COVER = "/login/loginCover"
        const val HOME_ACTIVITY = "com.gallarex.say.home.ui.home.view.HomeActivity"
    }
}
