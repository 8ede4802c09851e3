/*
 * Configures Tencent X5 WebViews that show the app's H5 pages, loads URLs into them with display
 * and session query parameters appended, and tears them down. setupWebView and setupSimpleWebView
 * each install the same settings, a bridge object under the name "tataAndroid", a chrome client, a
 * view client and a touch listener; the full variant also drives a title bar and grants camera and
 * microphone access. The view client and chrome client share state through this controller: error
 * callbacks set loadError, an in-app navigation clears it, and the chrome client reads it at 100%
 * progress to show or hide the error view. The loaders set pageLoaded, which the next history
 * update consumes once to clear earlier back history.
 */
package app.web

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import app.bridge.TataInterface
import app.common.DisplayUtil
import app.common.PermissionHelper
import app.config.AppConstants
import app.config.AppSettings
import app.config.DomainConfig
import app.log.DebugLog
import app.user.ActivityStack
import app.user.UserManager
import app.permission.PermissionRequester
import com.hjq.permissions.XXPermissions
import app.common.ResourceUtils
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.widget.BaseTitleBar
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.net.URLEncoder
import kotlin.math.abs

class WebPageController: BaseViewModel() {

    /**
     * Bridge object built by each setup call for the WebView passed in; calling setup again
     * replaces it.
     */
    private lateinit var tataInterface: TataInterface
    /**
     * Set to true by loadWebUrl and loadUrl. The next doUpdateVisitedHistory resets it and clears
     * history, so the freshly loaded page becomes the bottom of the back stack and
     * goBackIfPossible cannot return to pages shown before it.
     */
    var pageLoaded = false
    /**
     * Last URL given to loadWebUrl or loadUrl, including any appended token and navH. Links
     * followed through shouldOverrideUrlLoading do not update it.
     */
    var webUrl: String? = null
    /**
     * Set by the hosting screen. Both chrome clients forward file chooser requests here and report
     * them as handled whether or not a listener is set.
     */
    var fileChooserListener: ((ValueCallback<Array<Uri>>?, WebChromeClient.FileChooserParams?) -> Unit)? = null
    /**
     * True once the main frame fails to load. The chrome clients read it only when progress
     * reaches 100, and an in-app link click resets it.
     */
    var loadError = false
    var statusLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Returns the inverse of whether the WebView took the back press: false after going back one
     * page, true when there is no history, so the caller handles back itself. For example, on the
     * first page canGoBack() is false, nothing happens, and the result is true.
     */
    fun goBackIfPossible(webView: WebView): Boolean {
        var canGoBack: Boolean = false
        if (webView.canGoBack()) {
            canGoBack = true
            webView.goBack()
        }
        return !canGoBack
    }

    /**
     * A null view is ignored. The view stops loading and is detached before destroy. Every child
     * of its parent is removed as well, not only this WebView.
     */
    fun destroyWebView(webView: WebView?) {
        if (webView != null) {
            webView.removeAllViews()
            webView.stopLoading()
            webView.removeAllViews()
            val parent = webView.parent
            if (parent is ViewGroup) {
                parent.removeAllViews()
            }
            webView.removeAllViews()
            webView.destroy()
        }
    }

    fun buildWebUrl(url: String?): String {
        var newUrl: String = "$url"
        var separator: String? = "?"

        if (url != null && url.contains("?")) { // 当前 URL 中已存在 ?
            separator = "&"
        }

        // navH is the combined height of the status bar and the title bar, both in dp, so the page
        // can offset its content below the native bars.
        newUrl = "$newUrl" + "${separator}navH=" +
                (DisplayUtil.statusBarDp + DisplayUtil.pxToDp(ResourceUtils.getDimen(BaseApplication.appContext, AppConstants.Dimen.titleBarHeight)))
        newUrl += "&version=1.5.6&channel=" + AppSettings.channelName

        newUrl = "$newUrl&statusH=${DisplayUtil.statusBarDp}"
        newUrl += "&package=banai"
        return newUrl
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupWebView(
        activity: Activity,
        webView: WebView,
        titleBar: BaseTitleBar,
        errorView: View?,
        progressBar: ProgressBar
    ) {
        // The bridge is bound to this WebView and must exist before it is registered below.
        tataInterface = TataInterface(webView)
        val webSettings = webView.settings

        webSettings.domStorageEnabled = true
        webSettings.blockNetworkImage = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadsImagesAutomatically = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true
        webSettings.databaseEnabled = true
        webSettings.setAppCacheEnabled(true)
        webSettings.setPluginState(WebSettings.PluginState.ON)
        webSettings.allowFileAccess = true
        webSettings.loadWithOverviewMode = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // 2: compatibility mode for mixed content
        webSettings.setMixedContentMode(2)
        // This call is static, so it affects every WebView in the process, not only this one.
        WebView.setWebContentsDebuggingEnabled(false)
        // Pages reach the bridge through window.tataAndroid.
        webView.addJavascriptInterface(tataInterface, "tataAndroid")
        webView.setWebChromeClient(ChromeClient(titleBar, progressBar, this@WebPageController, errorView))
        webView.setWebViewClient(object : WebViewClient() {
            // The first history update after a loader call clears the history. The flag is reset
            // first, so later navigations keep their history.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                if (pageLoaded) {
                    pageLoaded = false
                    view?.clearHistory()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // onPageFinished can fire before the page is complete. The progress check limits
                // cookie syncing to a fully loaded page.
                if (view != null && view.progress == 100) {
                    DebugLog.e("", "")
                    TataInterface.syncCookies(view)
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // A failed sub-resource (an image, a script) leaves the page itself working.
                if (request?.isForMainFrame == false) {
                    return
                }
                loadError = true
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                val statusCode: Int? = errorResponse?.statusCode
                // A 404 on the main frame does not set loadError, so it does not bring up the
                // error view. Other status codes on the main frame do.
                if (statusCode == 404 || request?.isForMainFrame == false) {
                    return
                }
                loadError = true
            }

            // Always returns true, so the WebView never navigates by itself. Own-host links are
            // loaded explicitly and bypass the loaders, which leaves pageLoaded and webUrl
            // unchanged. If no app handles a payment scheme, startActivity throws inside
            // runCatching, and the activity is not finished.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url?.startsWith("alipays://") == true || url?.startsWith("weixin://") == true) {
                    kotlin.runCatching {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        activity.finish()
                    }
                } else if (isOwnPage(url)) {
                    url?.let { view?.loadUrl(it) }
                    // Clears the previous page's error, so the next 100% progress hides the error
                    // view unless this load fails too.
                    loadError = false
                } else {
                    // Another site never loads beside the JS bridge: it opens outside the app.
                    kotlin.runCatching { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                }
                return true
            }
        })
        // Lets horizontal swipes stay in the page while vertical ones go to the parent.
        webView.setOnTouchListener(ScrollControlTouchListener())
    }

    /**
     * Uses the same settings and client logic as setupWebView, with three differences.
     * SimpleChromeClient has no title or permission handling. Payment-scheme links are consumed
     * without any action. External links start from the WebView's own context, not from an
     * activity.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupSimpleWebView(
        webView: WebView,
        errorView: View?,
        progressBar: ProgressBar
    ) {
        tataInterface = TataInterface(webView)
        val webSettings = webView.settings
        webSettings.domStorageEnabled = true
        webSettings.blockNetworkImage = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadsImagesAutomatically = true
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true
        webSettings.databaseEnabled = true
        webSettings.setAppCacheEnabled(true)
        webSettings.setPluginState(WebSettings.PluginState.ON)
        webSettings.allowFileAccess = true
        webSettings.loadWithOverviewMode = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // 2: compatibility mode for mixed content
        webSettings.setMixedContentMode(2)
        WebView.setWebContentsDebuggingEnabled(false)
        webView.addJavascriptInterface(tataInterface, "tataAndroid")
        webView.setWebChromeClient(SimpleChromeClient(progressBar, this@WebPageController, errorView))
        webView.setWebViewClient(object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                if (pageLoaded) {
                    pageLoaded = false
                    view?.clearHistory()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (view != null && view.progress == 100) {
                    DebugLog.e("", "")
                    TataInterface.syncCookies(view)
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // A failed sub-resource (an image, a script) leaves the page itself working.
                if (request?.isForMainFrame == false) {
                    return
                }
                loadError = true
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                val statusCode: Int? = errorResponse?.statusCode
                if (statusCode == 404 || request?.isForMainFrame == false) {
                    return
                }
                loadError = true
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A true return with an empty branch means payment links neither load nor leave
                // the app in this variant.
                if (url?.startsWith("alipays://") == true || url?.startsWith("weixin://") == true) {
                } else if (isOwnPage(url)) {
                    url?.let { view?.loadUrl(it) }
                    loadError = false
                } else {
                    // Another site never loads beside the JS bridge: it opens outside the app.
                    kotlin.runCatching { webView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                }
                return true
            }
        })
        webView.setOnTouchListener(SimpleScrollTouchListener())
    }

    fun loadWebUrl(webView: WebView, baseUrl: String) {
        pageLoaded = true
        var newUrl = baseUrl
        var separator: String? = "?"
        if (newUrl.contains("?")) { // 当前 URL 中已存在 ?
            separator = "&"
        }
        newUrl += "${separator}token=" + URLEncoder.encode(UserManager.getToken(), "utf-8")
        // The navH check runs after the token is appended, and it matches "navH" anywhere in the
        // resulting string.
        if (!newUrl.contains("navH")) { // 当前 URL 中不存在 navH
            newUrl = "$newUrl&navH=${DisplayUtil.statusBarDp}"
        }

        webView.loadUrl(newUrl)
        webUrl = newUrl
    }

    /**
     * Loads the URL exactly as given, with no token or layout parameters, but still clears the
     * back history on the next history update.
     */
    fun loadUrl(webView: WebView, url: String) {
        pageLoaded = true
        webView.loadUrl(url)
        webUrl = url
    }

    /**
     * The body is empty, so calling it changes no visibility.
     */
    fun show(view: View?, visible: Boolean = true) {}

    /** Whether the url is on the app's own H5 host, the only one whose pages may see the JS bridge. */
    private fun isOwnPage(url: String?): Boolean {
        // Only hosts are compared, so scheme, port and path do not matter. A URL with no host,
        // such as "about:blank", returns false and goes to the external-link branch.
        val host = url?.let { Uri.parse(it).host } ?: return false
        return host == Uri.parse(DomainConfig.h5BaseUrl).host || host == Uri.parse(DomainConfig.h5Url).host
    }

    /**
     * Full client: it shows the page title in the native bar, tracks progress, shows the error
     * view, grants camera and microphone access, and forwards file choosers.
     */
    class ChromeClient(
        val titleBar: BaseTitleBar,
        val progressBar: ProgressBar,
        val webPageController: WebPageController,
        val errorView: View?
    ): WebChromeClient() {

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // A title that is the page address, or part of it, does not replace the title bar's
            // text.
            if (view.url?.contains(title) != true) {
                titleBar.setTitle(title)
            }
        }

        /**
         * At 100 the progress bar hides, and the error view follows loadError as set by the view
         * client during this load.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress < 100) {
                progressBar.visibility = View.VISIBLE
                progressBar.progress = newProgress
            } else {
                progressBar.visibility = View.GONE
                if (webPageController.loadError) {
                    errorView?.visibility = View.VISIBLE
                } else {
                    errorView?.visibility = View.GONE
                }
            }
        }

        /**
         * Needs a top activity. With no top activity, or if an exception occurs inside
         * runCatching, the request is neither granted nor denied.
         */
        override fun onPermissionRequest(request: PermissionRequest?) {
            if (request != null) {
                ActivityStack.instance.getTopActivity()?.let { topActivity ->
                    kotlin.runCatching {
                        // Only the camera and the microphone are granted, each after its own
                        // permission: the page gets no more than was checked.
                        val resources = request.resources.filter {
                            it == PermissionRequest.RESOURCE_VIDEO_CAPTURE || it == PermissionRequest.RESOURCE_AUDIO_CAPTURE
                        }
                        val permissionNames = resources.map {
                            // Each kept resource maps to exactly one Android permission, in the
                            // same order as resources.
                            if (it == PermissionRequest.RESOURCE_VIDEO_CAPTURE) Manifest.permission.CAMERA else Manifest.permission.RECORD_AUDIO
                        }.toTypedArray()
                        PermissionRequester.requestWith(
                            XXPermissions.with(topActivity).permission(*permissionNames)
                        ) { permissions, allGranted ->
                            runCatching {
                                if (allGranted) {
                                    // Only the filtered resources are granted, even when the page
                                    // asked for more.
                                    request.grant(resources.toTypedArray())
                                } else {
                                    request.deny()
                                }
                            }
                        }
                        // Runs right after the permission request is started, without waiting for
                        // its result.
                        PermissionHelper.showPermissionTips(topActivity, *permissionNames)
                    }
                }
            }
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            // The listener must eventually call filePathCallback. Returning true tells the WebView
            // that the app is handling the chooser.
            webPageController.fileChooserListener?.invoke(filePathCallback, fileChooserParams)
            return true
        }
    }

    /**
     * Reduced client: no title bar, no permission override, and it forwards file choosers the same
     * way as ChromeClient.
     */
    class SimpleChromeClient(
        val progressBar: ProgressBar,
        val webPageController: WebPageController,
        val errorView: View?
    ): WebChromeClient() {

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }

        /**
         * Shows and hides the progress bar like ChromeClient. At 100, both branches hide the error
         * view.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress < 100) {
                progressBar.visibility = View.VISIBLE
                progressBar.progress = newProgress
            } else {
                progressBar.visibility = View.GONE
                if (webPageController.loadError) {
                    errorView?.visibility = View.GONE
                } else {
                    errorView?.visibility = View.GONE
                }
            }
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        ): Boolean {
            webPageController.fileChooserListener?.invoke(filePathCallback, fileChooserParams)
            return true
        }
    }

    /**
     * Claims the gesture from parent views on touch down. During a move, it keeps the claim while
     * horizontal travel exceeds vertical and releases it otherwise. For example, dx 30 and dy 10
     * keep the claim, while dx 10 and dy 30 let the parent intercept.
     */
    class ScrollControlTouchListener: View.OnTouchListener {
        var startX = 0F
        var startY = 0F
        var diffX = 0F
        var diffY = 0F
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    startX = event.x
                    startY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    diffX = abs(event.x - startX)
                    diffY = abs(event.y - startY)
                    if (diffX > diffY) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            // Returns false so the WebView still receives and handles every event itself.
            return false;
        }

    }

    /**
     * Uses the same logic as ScrollControlTouchListener, as a separate class installed by
     * setupSimpleWebView. The start point is reset on each touch down.
     */
    class SimpleScrollTouchListener: View.OnTouchListener {
        var startX = 0F
        var startY = 0F
        var diffX = 0F
        var diffY = 0F
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    startX = event.x
                    startY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    diffX = abs(event.x - startX)
                    diffY = abs(event.y - startY)
                    // A tie, such as no movement yet, releases the claim, so the parent may
                    // intercept.
                    if (diffX > diffY) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            return false;
        }
    }
}
