/*
 * Routing is left wholly to RouteDispatcher. Drawing keeps the default span look apart from the
 * colour and the underline.
 */
package span

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.user.RouteDispatcher

/**
 * A link in a server text: drawn in textColor (a "#RRGGBB" colour; the link colour when it does
 * not parse) and opening router (a web address or an in-app route) when tapped.
 */
class RouterSpan(private val router: String?, private val textColor: String?) : ClickableSpan() {

    override fun onClick(widget: View) {
        RouteDispatcher.dispatchRoute(router)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // A null or unparsable colour makes parseColor throw; runCatching keeps the colour that
        // the default drawing set, while "#FF0000", for example, is applied.
        runCatching { Color.parseColor(textColor) }.getOrNull()?.let { ds.color = it }
        // Links show without the underline that super.updateDrawState adds.
        ds.isUnderlineText = false
    }
}
