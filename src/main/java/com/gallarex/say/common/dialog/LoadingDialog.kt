/*
 * Shows a centred loading popup with no background shadow, built and shown through the companion's
 * show. onCreate binds the inflated layout and picks between two displays: a top view alone when
 * msg is null, or the message text otherwise. The binding is valid only between onCreate and
 * onDestroy.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import androidx.core.view.isVisible
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import databinding.LoadingDialogBinding
import res.R.Icon
import res.R.Layout
import com.lxj.xpopup.XPopup

class LoadingDialog(context: Context, val msg: String? = null, val isReport: Boolean = false) : CenterPopupView(context) {
    companion object {
        fun show(context: Context, msg: String? = null, isReport: Boolean = false): BasePopupView {
            // Touching outside does not close the popup but Back does, and the popup is destroyed
            // on dismiss, so onDestroy runs and clears the binding.
            return XPopup.Builder(context)
                .hasShadowBg(false)
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asCustom(LoadingDialog(context, msg, isReport))
                .show()
        }
    }

    private var _binding: LoadingDialogBinding? = null

    /**
     * Throws if read before onCreate or after onDestroy.
     */
    val binding: LoadingDialogBinding get() = _binding!!

    override fun onCreate() {
        super.onCreate()
        _binding = LoadingDialogBinding.bind(popupImplView)
        if (msg == null) {
            binding.viewTop.isVisible = true
            binding.tvMsg.isVisible = false
        } else {
            binding.viewTop.isVisible = false
            binding.tvMsg.isVisible = true
            binding.tvMsg.text = msg
            if (isReport) {
                // The icon sits above the text, and is set only when a message exists and isReport
                // is true.
                binding.tvMsg.setCompoundDrawablesWithIntrinsicBounds(0, Icon.LOADING_BLACK, 0, 0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view reference so a destroyed popup holds no views.
        _binding = null
    }

    override fun getImplLayoutId(): Int = Layout.loadingDialog
}
