/*
 * Shared helpers for the mine tests that work on Robolectric's shadows of the application and
 * activities. They tap past the click throttle, follow and route to the next started activity, and
 * find a dialog's confirm button. They also answer PictureSelector's gallery request and make test
 * images. Each helper depends on the step before it having queued an activity start or shown a
 * dialog.
 */
package com.gallarex.say.mine

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity
import testsupport.forgetLastClick
import app.route.RouteNavigator
import com.hefeizhigang.banai.R
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.nio.file.Files
import testsupport.startNext
import testsupport.waitUntil

/** A tap as the user makes it: outside the click throttle's window of the last one. */
fun tap(view: View) {
    // Clearing the remembered last click lets back-to-back taps all pass the throttle.
    // performClick must return true, so the view needs a click listener.
    forgetLastClick()
    assertTrue(view.performClick())
}

/** The screen the app starts next; routes pass ARouter's interceptors on a worker thread first. */
fun nextScreen(): Activity {
    // peekNextStartedActivity polls without consuming, and startNext then takes that intent and
    // starts the activity.
    waitUntil("the next screen") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
    return startNext()
}

fun openScreen(path: String, value: Any? = null): Activity {
    // value is passed to the route unchanged and is null when the route needs none.
    RouteNavigator.navigate(path, value)
    return nextScreen()
}

/** The confirm button of the BaseDialog on screen. */
fun dialogConfirm(): View = ShadowDialog.getShownDialogs().filter { it.isShowing }
    .firstNotNullOf { it.findViewById<View>(R.id.tv_dialog_confirm) }

/**
 * Picks [picture] in the system gallery for the pick [screen] started: PictureSelector's own screen
 * takes the gallery's answer (and compresses it) and its result goes back to [screen].
 */
fun pickInGallery(screen: Activity, picture: java.io.File) {
    // The media read permissions are granted so the selector does not stop at a permission
    // request.
    shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    // The app's external cache under Android/data as on a device: the selector takes compressed files only from there.
    val storage = RuntimeEnvironment.getTempDirectory().create("storage").resolve("Android/data")
    ShadowEnvironment.setExternalStorageDirectory(Files.createDirectories(storage))
    // The pick that the screen started is consumed from its queue. Its intent builds the selector,
    // which in turn starts the gallery request answered next with the picture's path as data.
    val pick = shadowOf(screen).nextStartedActivityForResult
    val selector = Robolectric.buildActivity(PictureSelectorTransparentActivity::class.java, pick.intent).setup().get()
    val gallery = shadowOf(selector).nextStartedActivityForResult
    shadowOf(selector).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.parse(picture.path)))
    // The selector finishes after handling the picture. Only then are its result code and intent
    // forwarded to the screen, as a real result would arrive.
    waitUntil("the picker's result") { selector.isFinishing }
    shadowOf(screen).receiveResult(pick.intent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)
}

/** A photo of noise, [side] pixels square: some 500 KB by default, some 5 KB at 40. */
fun picture(side: Int = 400): java.io.File = java.io.File.createTempFile("photo", ".png").apply {
    // RGB noise from a Random seeded with 1 makes equal sides give identical, barely compressible
    // files. 400² × 3 bytes is 480 000, about 500 KB, and 40² × 3 is 4 800, about 5 KB.
    val image = java.awt.image.BufferedImage(side, side, java.awt.image.BufferedImage.TYPE_INT_RGB)
    val random = java.util.Random(1)
    for (x in 0 until side) for (y in 0 until side) image.setRGB(x, y, random.nextInt())
    javax.imageio.ImageIO.write(image, "png", this)
}
