/*
 * Shows a web page in a bottom popup on the current top activity. show() moves to the UI thread
 * before building the popup. onCreate has the controller build the final URL, sets up the web view
 * with the title bar and progress bar, and then loads the page. The popup closes when the close
 * button is tapped or when any value is posted on the ON_H5_BACK_PRESSED bus event.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.hefeizhigang.banai.R
import app.user.ActivityStack
import app.web.WebPageController
import com.gallarex.say.common.databinding.DialogWebBinding
import click.ClickUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

class WebDialog(context: Context, val url: String) : BottomPopupView(context) {

    val mViewModel = WebPageController()

    override fun onCreate() {
        super.onCreate()
        val binding = DialogWebBinding.bind(popupImplView)
        // The controller rewrites the given url before it is loaded, and the url field keeps the
        // caller's value.
        val finalUrl = mViewModel.buildWebUrl(url)

        mViewModel.setupSimpleWebView(binding.webView, binding.titleBar.root, binding.progressBar)
        mViewModel.loadWebUrl(binding.webView, finalUrl)

        ClickUtil.setOnClick(binding.closeButton) {
            dismiss()
        }

        // The popup itself is the lifecycle owner here, so the observer is tied to this dialog. A
        // posted true or false both dismiss it.
        LiveEventBus.get<Boolean>("ON_H5_BACK_PRESSED")
            .observe(this) {
                dismiss()
            }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_web
    }

    companion object Companion {
        fun show(url: String) {
            val activity = ActivityStack.getInstance().getTopActivity()
            // If there is no top activity, show() does nothing.
            if (activity != null) {
                // The popup is built and shown on the main thread, so show() can be called from
                // any thread.
                activity.runOnUiThread {
                    showOnActivity(activity, url)
                }
            }
        }

        private fun showOnActivity(activity: FragmentActivity, url: String) {
            val dialog = WebDialog(activity, url)
            XPopup.Builder(activity).asCustom(dialog).show()
        }
    }
}
