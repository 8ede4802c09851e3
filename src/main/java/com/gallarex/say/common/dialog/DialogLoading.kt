/*
 * Shows a centered loading popup from the loading layout; showLoading builds it with no shadow,
 * stops a touch outside from closing it, and destroys it once it is dismissed.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.view.MotionEvent
import com.lxj.xpopup.core.CenterPopupView
import app.config.AppConstants
import com.lxj.xpopup.XPopup

class DialogLoading(context: Context) : CenterPopupView(context) {

    /**
     * Returning true for every event means the popup consumes all touches it receives.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    override fun getStatusBarBgColor(): Int {
        return super.getStatusBarBgColor()
    }

    override fun getShadowBgColor(): Int {
        // Zero is a fully transparent colour, so no dim layer is drawn behind the popup.
        return 0
    }

    override fun getImplLayoutId(): Int {
        return AppConstants.Layout.dialog_loading
    }

    fun showLoading() {
        XPopup.Builder(context)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .isDestroyOnDismiss(true)
            .asCustom(this)
            .show()
    }
}
