package com.gallarex.say.mine

import android.app.Activity
import android.view.View
import testsupport.forgetLastClick
import app.route.RouteNavigator
import com.hefeizhigang.banai.R
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.startNext
import testsupport.waitUntil

/** A tap as the user makes it: outside the click throttle's window of the last one. */
fun tap(view: View) {
    forgetLastClick()
    assertTrue(view.performClick())
}

/** The screen the app starts next; routes pass ARouter's interceptors on a worker thread first. */
fun nextScreen(): Activity {
    waitUntil("the next screen") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
    return startNext()
}

fun openScreen(path: String, value: Any? = null): Activity {
    RouteNavigator.navigate(path, value)
    return nextScreen()
}

/** The confirm button of the BaseDialog on screen. */
fun dialogConfirm(): View = ShadowDialog.getShownDialogs().filter { it.isShowing }
    .firstNotNullOf { it.findViewById<View>(R.id.tv_dialog_confirm) }
