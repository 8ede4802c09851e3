/*
 * Lets a web page's script trigger native behaviour: two methods turn page requests into app-wide
 * events, and one turns a pay order into a native payment. syncCookies copies the login token into
 * the browser's cookie store. The bridge keeps no state besides the WebView it posts to.
 */
package app.bridge

import android.webkit.JavascriptInterface
import app.common.ApiProvider
import app.user.UserManager
import app.user.WechatPayManager
import com.gallarex.say.common.net.entity.PayInfoBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebView

/**
 * The JS bridge the web pages see as window.tataAndroid (WebPageController adds it). The page's
 * script calls these methods on the bridge's own thread: the events go out through LiveEventBus,
 * which hands them to the observing screens on the main thread.
 */
class TataInterface(private val webView: WebView) {

    /** The page asks for a title-bar style (0-5, see WebTranslucentActivity2). */
    @JavascriptInterface
    fun webControlNavNotify(state: Int) {
        LiveEventBus.get<Int>("WEB_CONTROL_NAV_NOTIFY").post(state)
    }

    /** The page's own back button: the screen (or dialog) showing a page closes. */
    @JavascriptInterface
    fun onH5BackPressed() {
        LiveEventBus.get<Boolean>("ON_H5_BACK_PRESSED").post(true)
    }

    /**
     * The page hands an order it made (the server's pay info JSON) to WeChat pay; the result comes
     * back as WECHAT_PAY_RESULT.
     */
    @JavascriptInterface
    fun wechatPay(payInfo: String) {
        // Unparseable or empty input ends the call silently, so no payment starts and nothing is
        // reported to the page.
        val bean = runCatching { ApiProvider.gson.fromJson(payInfo, PayInfoBean::class.java) }.getOrNull() ?: return
        // Posted to the WebView, so the payment starts on the UI thread instead of the bridge's
        // thread.
        webView.post { WechatPayManager().startPay(bean) }
    }

    companion object {
        /** Gives the page's site the user's token as a cookie, for the page's own requests. */
        @JvmStatic
        fun syncCookies(webView: WebView) {
            // With no loaded URL there is no site to set the cookie for, so nothing happens.
            val url = webView.url ?: return
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setCookie(url, "token=" + UserManager.getToken())
            // Makes the cookie store write the new cookie out now instead of at its own later
            // sync.
            cookieManager.flush()
        }
    }
}
