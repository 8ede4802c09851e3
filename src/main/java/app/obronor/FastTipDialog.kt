/*
 * Adds an XPopup builder extension that shows a FastTipPopUpView, built from the given context and
 * tip item, as a custom popup.
 */
package app.obronor

import android.content.Context
import com.gallarex.say.common.dialog.FastTipPopUpView
import com.gallarex.say.common.net.entity.FastTipItem
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

fun XPopup.Builder.createFastTipPopup(
    context: Context,
    data: FastTipItem,
): BasePopupView {
    return asCustom(FastTipPopUpView(context, data))
}
