/*
 * recycle stops any load, blanks the page, drops the history and detaches the view from its
 * parent. The object itself keeps no views.
 */
package oh

import android.view.ViewGroup
import com.tencent.smtt.sdk.WebView

/** Where a screen hands back a web view it is done with: the view is emptied and taken off its screen. */
object WebViewPool {

    fun recycle(webView: WebView) {
        webView.stopLoading()
        webView.loadUrl("about:blank")
        webView.clearHistory()
        (webView.parent as? ViewGroup)?.removeView(webView)
    }
}
