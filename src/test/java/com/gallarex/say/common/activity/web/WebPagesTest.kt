/*
 * Checks the web screens and the web dialog as the app reaches them. Each test runs a
 * NavigationHelper call and waits in startedIntent for the router to start a screen. It then
 * checks that the intent names the expected activity and builds that activity with Robolectric,
 * recording its controller in opened so closeScreens can tear it down. The page's views come from
 * the screen's ActivityWebBinding. Robolectric's shadow of the underlying platform web view serves
 * as the engine, recording loads, reloads, back steps and the registered bridge, and tests idle
 * the main looper before checking views.
 */
package com.gallarex.say.common.activity.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.RelativeLayout
import app.bridge.TataInterface
import app.config.H5Urls
import app.user.CertifyRepository
import app.user.NavigationHelper
import app.user.UserManager
import androidx.fragment.app.FragmentActivity
import com.gallarex.say.common.dialog.WebDialog
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.hefeizhigang.banai.R
import com.hefeizhigang.banai.TestMainApplication
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowWebView
import zg.ActivityWebBinding
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * The H5 pages as the app opens them: through NavigationHelper and the router into the web screens,
 * loaded from the server stand-in's H5 pages. Robolectric's web view runs no script, so the tests
 * call the page's bridge (window.tataAndroid) as the page's script does, and play the engine's
 * load callbacks where a rule hangs on them.
 */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    @Before
    fun registerWebRoutes() {
        // The common group joins ARouter's root table once ReportActivity is in too; until then the
        // two web routes are handed to ARouter as a dynamic group (the same entries).
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/common/webTranslucent"] = RouteMeta.build(RouteType.ACTIVITY, WebTranslucentActivity::class.java,
                "/common/webtranslucent", "common", null, -1, Int.MIN_VALUE)
            // Both entries keep the camel-case key the app navigates by, while the stored path is
            // lower-case. The group name matches the key's first segment.
            atlas["/common/webTranslucent2"] = RouteMeta.build(RouteType.ACTIVITY, WebTranslucentActivity2::class.java,
                "/common/webtranslucent2", "common", null, -1, Int.MIN_VALUE)
        }
    }

    /** The app's activity stack outlives a test: the screens opened here close with it. */
    @After
    fun closeScreens() {
        // runCatching lets every screen be torn down even when one is already finished or
        // destroyed. The calls follow the lifecycle order.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
    }

    @Test
    fun agreementPageLoadsFromTheServerAndItsBackButtonClosesIt() {
        val page = open<WebTranslucentActivity> { NavigationHelper.openWebPage(H5Urls.userAgreementUrl) }
        val binding = page.binding()

        // The exact match shows the screen loads the URL unchanged, with none of the parameters
        // the web dialog appends.
        assertEquals(H5Urls.userAgreementUrl, engine(binding.webView).lastLoadedUrl)
        assertServedPage(H5Urls.userAgreementUrl, "\"userServices\": \"用户服务协议\"")

        // The page asks for no title bar: it goes and the page takes the whole screen.
        bridge(binding.webView).webControlNavNotify(1)
        // Idling the main looper runs the work the bridge call posted before the views are
        // checked.
        idle()
        assertEquals(View.GONE, binding.titleBar.visibility)
        // A zero top margin lets the page start at the top edge where the bar was.
        assertEquals(0, (binding.webView.layoutParams as RelativeLayout.LayoutParams).topMargin)

        bridge(binding.webView).onH5BackPressed()
        idle()
        // The page's back call finishes the screen.
        assertTrue(page.isFinishing)
    }

    @Test
    fun taskPageOverlaysItsTitleBarAndKeepsThePageOnComingBack() {
        // The controller is kept so the test can drive the screen through its lifecycle below.
        val controller = openController<WebTranslucentActivity2> { NavigationHelper.openWebPageTranslucent(H5Urls.taskUrl) }
        val page = controller.get()
        val binding = page.binding()
        assertEquals(H5Urls.taskUrl, engine(binding.webView).lastLoadedUrl)
        assertServedPage(H5Urls.taskUrl, "\"nav/task\": \"任务中心\"")

        // State 2: a see-through bar over the page, white title, light back arrow.
        bridge(binding.webView).webControlNavNotify(2)
        idle()
        assertEquals(View.VISIBLE, binding.titleBar.visibility)
        // tvTitleBar is nullable in BaseTitleBar, hence the assertion.
        assertEquals(page.getColor(R.color.white), binding.titleBar.tvTitleBar!!.currentTextColor)
        assertEquals(page.getColor(R.color.transparent), (binding.titleBar.background as ColorDrawable).color)
        // The bar stays visible but the margin stays zero, so the bar lies over the page instead
        // of pushing it down.
        assertEquals(0, (binding.webView.layoutParams as RelativeLayout.LayoutParams).topMargin)

        // Leaving the screen and coming back keeps the live page.
        controller.pause().stop().restart().start().resume()
        idle()
        // The same web view is still attached and still holds the task URL, so nothing was
        // recreated or loaded elsewhere.
        assertNotNull(binding.webView.parent)
        assertEquals(H5Urls.taskUrl, engine(binding.webView).lastLoadedUrl)
        assertFalse(page.isFinishing)

        bridge(binding.webView).onH5BackPressed()
        idle()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aFailedLoadShowsTheErrorPanelAndRetryReloads() {
        val page = open<WebTranslucentActivity> { NavigationHelper.openWebPage(H5Urls.helpCenterUrl) }
        val binding = page.binding()
        val client = binding.webView.webViewClient
        // The clients are taken from the view so the test can play the engine's callbacks in
        // order.
        val chrome = binding.webView.webChromeClient

        // A failed image (500, or no answer at all) is no failed page.
        client.onReceivedHttpError(binding.webView, subResource,
            com.tencent.smtt.export.external.interfaces.WebResourceResponse("text/plain", "utf-8", 500, "Server Error", emptyMap(), null))
        client.onReceivedError(binding.webView, subResource, null)
        // Full progress is where the screen decides between the page and the error panel, so each
        // case ends with it.
        chrome.onProgressChanged(binding.webView, 100)
        assertEquals(View.GONE, binding.errorLayout.errorRoot.visibility)

        // A missing sub-resource (404) is no failed page.
        client.onReceivedHttpError(binding.webView, null,
            com.tencent.smtt.export.external.interfaces.WebResourceResponse("text/plain", "utf-8", 404, "Not Found", emptyMap(), null))
        chrome.onProgressChanged(binding.webView, 100)
        assertEquals(View.GONE, binding.errorLayout.errorRoot.visibility)

        // The same 500 with no request object counts as the page's own failure: the panel shows
        // and the progress bar goes.
        client.onReceivedHttpError(binding.webView, null,
            com.tencent.smtt.export.external.interfaces.WebResourceResponse("text/plain", "utf-8", 500, "Server Error", emptyMap(), null))
        chrome.onProgressChanged(binding.webView, 100)
        assertEquals(View.VISIBLE, binding.errorLayout.errorRoot.visibility)
        assertEquals(View.GONE, binding.progressBar.visibility)

        // Retry hides the panel at once and asks the view to reload exactly once.
        binding.errorLayout.retryButton.performClick()
        assertEquals(View.GONE, binding.errorLayout.errorRoot.visibility)
        assertEquals(1, engine(binding.webView).reloadInvocations)
    }

    @Test
    fun backWalksThePageHistoryButTheMallClosesAtOnce() {
        val help = open<WebTranslucentActivity> { NavigationHelper.openWebPage(H5Urls.helpCenterUrl) }
        // After this the view has two history entries, so it can go back.
        followLink(help, H5Urls.preventScamUrl)
        // On an ordinary page the title bar's back arrow steps back in history once and leaves the
        // screen open.
        help.binding().titleBar.ivBackBar!!.performClick()
        assertFalse(help.isFinishing)
        assertEquals(1, engine(help.binding().webView).goBackInvocations)

        val mall = open<WebTranslucentActivity> { NavigationHelper.openWebPage(H5Urls.mallUrl) }
        followLink(mall, H5Urls.backpackUrl)
        // The mall screen finishes on back even with history, and goBack is never called.
        mall.binding().titleBar.ivBackBar!!.performClick()
        assertTrue(mall.isFinishing)
        assertEquals(0, engine(mall.binding().webView).goBackInvocations)
    }

    @Test
    fun aLinkToAnotherSiteOpensOutsideTheAppAndOwnLinksStay() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val help = open<WebTranslucentActivity> { NavigationHelper.openWebPage(H5Urls.helpCenterUrl) }
        val webView = help.binding().webView
        // A URL on another site is not loaded in the view. The page stays, and an outside activity
        // is started with that URL as its data.
        webView.webViewClient.shouldOverrideUrlLoading(webView, "https://other.example/page")
        assertEquals(H5Urls.helpCenterUrl, engine(webView).lastLoadedUrl)
        assertEquals("https://other.example/page", app.nextStartedActivity.dataString)
        // A link to one of the app's own H5 pages loads inside the same view.
        webView.webViewClient.shouldOverrideUrlLoading(webView, H5Urls.preventScamUrl)
        assertEquals(H5Urls.preventScamUrl, engine(webView).lastLoadedUrl)

        // The web dialog alike.
        WebDialog.show(H5Urls.inviteUrl)
        idle()
        val dialogView = ShadowDialog.getLatestDialog().findViewById<WebView>(R.id.web_view)
        dialogView.webViewClient.shouldOverrideUrlLoading(dialogView, "https://other.example/page")
        // startsWith is used because the dialog appends the app's parameters to its URL.
        assertTrue(engine(dialogView).lastLoadedUrl.startsWith(H5Urls.inviteUrl))
        assertEquals("https://other.example/page", app.nextStartedActivity.dataString)
    }

    @Test
    fun aPageGetsTheCameraOrMicrophoneOnlyWithItsPermission() {
        val page = open<WebTranslucentActivity> { NavigationHelper.openWebPage(H5Urls.certificationUrl) }
        val chrome = page.binding().webView.webChromeClient
        // Camera permission is granted to the app beforehand, so the video request can be answered
        // at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val video = MediaRequest(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
        chrome.onPermissionRequest(video)
        idle()
        // The grant carries exactly the video resource.
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), video.granted)

        // Camera and microphone: the microphone is asked for, and refusing it grants nothing.
        val both = MediaRequest(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE)
        chrome.onPermissionRequest(both)
        idle()
        // Nothing is granted while the microphone permission is still being asked for.
        assertNull(both.granted)
        val asked = shadowOf(page).lastRequestedPermission
        // Only the microphone is asked for, since the camera was already granted.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())
        // Denial is played back through the screen's own permission callback, with the request
        // code it used.
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertNull(both.granted)
        // A refused permission answers the page with deny, not with a partial grant.
        assertTrue(both.denied)
    }

    @Test
    fun thePagesFileChooserGetsThePickedPhotoOrNothing() {
        val page = open<WebTranslucentActivity> { NavigationHelper.openWebPage(H5Urls.feedbackUrl) }
        val webView = page.binding().webView
        val answers = mutableListOf<Array<android.net.Uri>?>()
        // Every answer is appended, null included, so the list shows how many times the page was
        // answered.
        val callback = ValueCallback<Array<android.net.Uri>> { answers += it }

        // <input type="file" accept="image/*">: the gallery opens for a photo. (The picker ignores a
        // start within 600 ms of its last one, and the test clock starts near 0.)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        webView.webChromeClient.onShowFileChooser(webView, callback, chooser("image/*"))
        // The gallery is started for a result under CertifyRepository's request code, which routes
        // the answer back to this chooser.
        val picker = shadowOf(page).nextStartedActivityForResult
        assertEquals(CertifyRepository.REQUEST_CODE, picker!!.requestCode)
        val photo = LocalMedia.create().apply { realPath = "/sdcard/DCIM/p1.jpg"; mimeType = "image/jpeg" }
        // putIntentResult packs the picked media into a result intent, as the gallery would return
        // it.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK,
            PictureSelector.putIntentResult(arrayListOf(photo)))
        idle()
        // The page receives one answer holding one Uri, whose path is the photo's real path.
        assertEquals("/sdcard/DCIM/p1.jpg", answers.single()!!.single().path)

        // Backing out of the gallery still answers the page, with nothing. (The picker ignores a
        // second start within 600 ms.)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        webView.webChromeClient.onShowFileChooser(webView, callback, chooser("image/*"))
        val second = shadowOf(page).nextStartedActivityForResult
        assertEquals(CertifyRepository.REQUEST_CODE, second.requestCode)
        shadowOf(page).receiveResult(second.intent, Activity.RESULT_CANCELED, null)
        // A cancelled pick still answers the page: two requests gave two answers, the second of
        // them null.
        assertEquals(2, answers.size)
        assertNull(answers[1])
    }

    @Test
    fun webDialogLoadsThePageWithTheAppsParametersAndThePageClosesIt() {
        // The token is set first so the dialog can append it to the page URL.
        UserManager.setLoginToken("t0ken")
        // The set-up FragmentActivity is kept in opened so it is torn down with the other screens
        // after the test.
        opened += Robolectric.buildActivity(FragmentActivity::class.java).setup()
        WebDialog.show(H5Urls.inviteUrl)
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val webView = dialog.findViewById<WebView>(R.id.web_view)

        val url = engine(webView).lastLoadedUrl
        // The parameters start with navH right after the question mark, include channel, and end
        // with the token set above.
        assertTrue(url, url.startsWith(H5Urls.inviteUrl + "?navH="))
        assertTrue(url, url.contains("&channel=") && url.endsWith("&token=t0ken"))

        bridge(webView).onH5BackPressed()
        idle()
        // The page's back call dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    // ---------------------------------------------------------------------------------------

    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Both web screens are read through WebTranslucentActivity2's binding. Any other activity
     * makes the cast throw ClassCastException.
     */
    private fun Activity.binding(): ActivityWebBinding = (this as WebTranslucentActivity2).binding

    /**
     * The view's underlying engine view is cast to the platform WebView, whose Robolectric shadow
     * records loads, reloads, back steps and registered JavaScript interfaces.
     */
    private fun engine(webView: WebView): ShadowWebView = shadowOf(webView.view as android.webkit.WebView)

    /**
     * The bridge is whatever object the screen registered under the name tataAndroid.
     */
    private fun bridge(webView: WebView): TataInterface =
        engine(webView).getJavascriptInterface("tataAndroid") as TataInterface

    /** The page follows a link: the engine asks the client, which loads it into the same view. */
    private fun followLink(page: Activity, url: String) {
        val webView = page.binding().webView
        // The shadow keeps no history of its own loads, so the current page and the followed link
        // are pushed by hand around the client's call.
        engine(webView).pushEntryToHistory(engine(webView).lastLoadedUrl)
        webView.webViewClient.shouldOverrideUrlLoading(webView, url)
        engine(webView).pushEntryToHistory(url)
        assertTrue(webView.canGoBack())
    }

    /** A request of the page for an image, not for the page itself. */
    private val subResource = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("http://127.0.0.1/h5/res/logo.png")
        // isForMainFrame false is what marks this as a sub-resource rather than the page.
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The page's getUserMedia request for [asked], and what the app answered. */
    private class MediaRequest(private vararg val asked: String) : PermissionRequest {
        /**
         * granted stays null until the app calls grant, and denied becomes true only on deny.
         */
        var granted: List<String>? = null
        var denied = false
        override fun getOrigin(): Uri = Uri.parse(H5Urls.certificationUrl)
        /**
         * Returns a new array on each call.
         */
        override fun getResources(): Array<String> = arrayOf(*asked)
        override fun grant(resources: Array<String>?) { granted = resources?.toList() }
        override fun deny() { denied = true }
    }

    /**
     * Only the accept types matter for these tests, and createIntent returns null.
     */
    private fun chooser(accept: String) = object : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf(accept)
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent(): Intent? = null
    }

    /** The stand-in serves the page the app loaded, with the page's route in its title table. */
    private fun assertServedPage(url: String, routeEntry: String) {
        assertTrue(url.startsWith(TestMainApplication.server.h5Url))
        // A real HTTP request to the test server's H5 address, made on the test thread.
        val connection = URL(url).openConnection() as HttpURLConnection
        assertEquals(200, connection.responseCode)
        val html = connection.inputStream.bufferedReader().readText()
        assertTrue(html.contains(routeEntry))
        // The served page must mention the bridge name the screen registers.
        assertTrue(html.contains("tataAndroid"))
    }

    /**
     * Returns only the activity. The controller still goes into opened for teardown.
     */
    private inline fun <reified A : Activity> open(noinline navigate: () -> Unit): A = openController<A>(navigate).get()

    /** Runs the app's navigation and starts the screen the router asked for. */
    private inline fun <reified A : Activity> openController(noinline navigate: () -> Unit) =
        startedIntent(navigate).let { intent ->
            assertEquals(A::class.java.name, intent.component?.className)
            // setup runs create, start and resume with the router's intent, and the controller is
            // kept for closeScreens.
            Robolectric.buildActivity(A::class.java, intent).setup().also { opened += it }
        }

    private fun startedIntent(navigate: () -> Unit): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        navigate()
        // The router's interceptors answer on their own thread, then start the screen on the main one.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            idle()
            // nextStartedActivity consumes the intent, so each started screen is returned only
            // once.
            app.nextStartedActivity?.let { return it }
            // A short sleep gives the router's interceptor thread time to post the start.
            Thread.sleep(20)
        }
        // error throws IllegalStateException with this message.
        error("no screen was started")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
