/*
 * Shows a centred popup with a teenager-mode entry. Its button navigates to the /mine/teenagerMode
 * route and then dismisses. The close and dismiss buttons only dismiss. The popup spans the full
 * screen width while the inner container is set to the dialog width. show() lets a tap outside the
 * popup close it.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import app.common.dialogWidth
import com.hefeizhigang.banai.R
import app.route.RouteNavigator
import databinding.DialogYoungerBinding
import click.ClickUtil
import app.common.ResourceUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class YoungerDialog(context: Context) : CenterPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val binding = DialogYoungerBinding.bind(popupImplView)
        ClickUtil.setOnClick(binding.teenagerButton) {
            RouteNavigator.navigate("/mine/teenagerMode")
            dismiss()
        }
        // The width is written into the container's existing layout params object in place.
        val params = binding.container.layoutParams
        params.width = context.dialogWidth()

        ClickUtil.setOnClick(binding.closeButton) {
            dismiss()
        }
        ClickUtil.setOnClick(binding.dismissButton) {
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_younger
    }

    /**
     * The popup is as wide as the screen, so the container's narrower dialog width decides the
     * visible size.
     */
    override fun getPopupWidth(): Int {
        return ResourceUtils.getScreenWidth(context)
    }

    companion object Companion {
        fun show(context: Context) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .asCustom(YoungerDialog(context))
                .show()
        }
    }
}
