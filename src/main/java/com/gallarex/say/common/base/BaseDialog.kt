/*
 * Builds a centered XPopup dialog from plain texts and two callbacks; show folds the many caller
 * names for each role into one, decides button visibility and closability, and returns the shown
 * popup. A confirmed flag, set only by the confirm button, decides in onDismiss whether onCancel
 * runs.
 */
package com.gallarex.say.common.base

import android.content.Context
import android.widget.TextView
import androidx.core.view.isVisible
import com.hefeizhigang.banai.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

/**
 * The app's confirm dialog: title, content, a cancel button on the left and a confirm button on
 * the right. Confirm runs onConfirm; any other way out (cancel button, and back or an outside tap
 * when cancelable) runs onCancel.
 */
class BaseDialog(
    context: Context,
    private val title: String?,
    private val content: String?,
    private val cancelText: String,
    private val confirmText: String,
    private val showCancel: Boolean,
    private val showConfirm: Boolean,
    private val onConfirm: () -> Unit,
    private val onCancel: () -> Unit,
) : CenterPopupView(context) {

    /**
     * Set only by the confirm button, before dismiss, so the onDismiss that follows skips
     * onCancel.
     */
    private var confirmed = false

    override fun getImplLayoutId(): Int = R.layout.dialog_base

    /**
     * 78% of the screen width: on a 1080 px wide screen, 1080 × 0.78 = 842.4, so 842 px.
     */
    override fun getPopupWidth(): Int = (resources.displayMetrics.widthPixels * 0.78f).toInt()

    override fun onCreate() {
        super.onCreate()
        val titleView = findViewById<TextView>(R.id.tv_dialog_title)
        val contentView = findViewById<TextView>(R.id.tv_dialog_content)
        val cancelView = findViewById<TextView>(R.id.tv_dialog_cancel)
        val confirmView = findViewById<TextView>(R.id.tv_dialog_confirm)
        titleView.text = title
        // The text is set either way; a null or empty title only hides the view.
        titleView.isVisible = !title.isNullOrEmpty()
        contentView.text = content
        contentView.isVisible = !content.isNullOrEmpty()
        cancelView.text = cancelText
        cancelView.isVisible = showCancel
        confirmView.text = confirmText
        confirmView.isVisible = showConfirm
        cancelView.setOnClickListener { dismiss() }
        confirmView.setOnClickListener {
            confirmed = true
            dismiss()
            // onConfirm runs right after the dismissal is requested, not after onDismiss.
            onConfirm()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Every dismissal not started by confirm, including one through the popup show returns,
        // runs onCancel.
        if (!confirmed) onCancel()
    }

    companion object {

        /**
         * Each role has the several names callers use for it; the first one given wins. Positional
         * order: context, title, content, cancel text, confirm text. The cancel button shows unless
         * a caller turns it off or its text is empty.
         */
        fun show(
            context: Context,
            title: String? = null,
            content: String? = null,
            cancelText: String? = null,
            confirmText: String? = null,
            message: String? = null,
            leftBtnText: String? = null,
            leftStr: String? = null,
            cancel: String? = null,
            negativeText: String? = null,
            rightBtnText: String? = null,
            rightText: String? = null,
            rightStr: String? = null,
            submitText: String? = null,
            confirm: String? = null,
            positiveText: String? = null,
            onConfirm: (() -> Unit)? = null,
            onRightClick: (() -> Unit)? = null,
            onRight: (() -> Unit)? = null,
            btnSubmitListener: (() -> Unit)? = null,
            confirmClick: (() -> Unit)? = null,
            positiveCallback: (() -> Unit)? = null,
            onSure: (() -> Unit)? = null,
            okListener: (() -> Unit)? = null,
            onCancel: (() -> Unit)? = null,
            cancelClick: (() -> Unit)? = null,
            negativeCallback: (() -> Unit)? = null,
            onDismissClick: (() -> Unit)? = null,
            isLeft: Boolean = true,
            isLeftShow: Boolean = true,
            cancelVisible: Boolean = true,
            isGone: Boolean = false,
            isRightShow: Boolean = true,
            cancelable: Boolean = false,
            isCancelable: Boolean = false,
        ): BasePopupView {
            // The first non-null name wins: cancel = "No" with the rest null gives "No", and all
            // null gives the dialog_cancel string. An empty string is not null, so leftStr = ""
            // wins and hides the cancel button.
            val left = cancelText ?: leftBtnText ?: leftStr ?: cancel ?: negativeText
                ?: context.getString(R.string.dialog_cancel)
            // An empty confirm text still shows the button, since showConfirm depends on
            // isRightShow alone.
            val right = confirmText ?: rightBtnText ?: rightText ?: rightStr ?: submitText ?: confirm ?: positiveText
                ?: context.getString(R.string.dialog_confirm)
            // Only one confirm callback is kept: given onRight and onSure, onSure never runs, and
            // with none given confirm only closes.
            val confirmAction = onConfirm ?: onRightClick ?: onRight ?: btnSubmitListener ?: confirmClick
                ?: positiveCallback ?: onSure ?: okListener ?: {}
            // The same holds for cancel; without one, closing runs nothing.
            val cancelAction = onCancel ?: cancelClick ?: negativeCallback ?: onDismissClick ?: {}
            // content wins over message; the cancel button needs all four flags to allow it, so
            // isGone = true alone hides it.
            val dialog = BaseDialog(
                context,
                title,
                content ?: message,
                left,
                right,
                showCancel = isLeft && isLeftShow && cancelVisible && !isGone && left.isNotEmpty(),
                showConfirm = isRightShow,
                onConfirm = confirmAction,
                onCancel = cancelAction,
            )
            // Either flag turns on back and outside taps; by default only the buttons close the
            // dialog.
            val closable = cancelable || isCancelable
            return XPopup.Builder(context)
                .dismissOnTouchOutside(closable)
                .dismissOnBackPressed(closable)
                .asCustom(dialog)
                .show()
        }

        /** A dialog with the confirm button only. */
        fun showWorkerAttestationDialog(
            context: Context,
            title: String?,
            content: String?,
            confirmText: String? = null,
            cancelable: Boolean = false,
        ): BasePopupView = show(context, title, content, confirmText = confirmText, isLeft = false, cancelable = cancelable)
    }
}
