/*
 * A centered popup that explains a refused permission with a picture and a message. show builds it
 * with XPopup from either a string or a string resource, and returns the shown popup view so the
 * caller can dismiss it. onCreate fills the views and wires the two buttons once the layout
 * exists.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.hefeizhigang.banai.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * Says that a refused permission keeps a feature from working: a picture, the message, and a
 * button that runs onConfirm (the callers open the app's settings there) besides the one that
 * closes.
 */
class BasePermissionRefusedDialog(
    context: Context,
    private val message: String,
    @DrawableRes private val imageRes: Int,
    private val onConfirm: () -> Unit = {},
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_permission_refused

    // The width is 78% of the screen, truncated: on a screen 1080 pixels wide, 1080 × 0.78 =
    // 842.4, which becomes 842.
    override fun getPopupWidth(): Int = (resources.displayMetrics.widthPixels * 0.78f).toInt()

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.iv_permission_icon).setImageResource(imageRes)
        findViewById<TextView>(R.id.tv_permission_message).text = message
        findViewById<TextView>(R.id.tv_permission_cancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_permission_confirm).setOnClickListener {
            // dismiss runs before onConfirm, so the callback runs while the popup is already
            // closing.
            dismiss()
            onConfirm()
        }
    }

    companion object {
        /**
         * onDismissClick is passed in as onConfirm, so it runs only from the confirm button and
         * never from cancel.
         */
        fun show(context: Context, message: String, @DrawableRes icon: Int, onDismissClick: () -> Unit = {}): BasePopupView =
            XPopup.Builder(context)
                .asCustom(BasePermissionRefusedDialog(context, message, icon, onDismissClick))
                .show()

        fun show(context: Context, @StringRes message: Int, @DrawableRes icon: Int, onDismissClick: () -> Unit = {}): BasePopupView =
            show(context, context.getString(message), icon, onDismissClick)
    }
}
