/*
 * Effects loading popup that is used only through the companion. show attaches it to the top
 * activity with back-press and outside-touch dismissal disabled, so it stays open until dismiss is
 * called.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import app.config.AppConstants
import databinding.EffectsLoadingBinding
import app.user.ActivityStack
import com.lxj.xpopup.XPopup
import java.lang.ref.WeakReference

class EffectsLoadingDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = AppConstants.Layout.dialog_effects_loading

    override fun onCreate() {
        super.onCreate()
        EffectsLoadingBinding.bind(popupImplView)
    }

    companion object {
        /**
         * Holds only the most recently shown dialog, weakly, so a second show replaces it and
         * dismiss closes just that one.
         */
        var current: WeakReference<EffectsLoadingDialog>? = null

        fun show() {
            val activity = ActivityStack.getInstance().getTopActivity()
            // With no top activity nothing is shown, and current keeps its old value.
            if (activity != null) {
                val dialog = EffectsLoadingDialog(activity)
                XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(dialog)
                    .show()
                current = WeakReference(dialog)
            }
        }

        fun dismiss() {
            current?.get()?.dismiss()
        }
    }
}
