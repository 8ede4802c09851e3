/*
 * Bottom sheet with a pick-video action and a cancel button. show() builds it with default XPopup
 * settings. onCreate binds the layout and sends each button to a companion handler, passing the
 * dialog instance.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import app.config.AppConstants
import databinding.UploadVideoDialogBinding
import click.setOnClick
import com.lxj.xpopup.XPopup

class UploadVideoDialog(context: Context, val doPickVideo: () -> Unit) :
    BottomPopupView(context) {
    companion object {
        fun show(context: Context, doPickVideo: () -> Unit) {
            XPopup.Builder(context)
                .asCustom(UploadVideoDialog(context, doPickVideo))
                .show()
        }

        /**
         * The pick callback runs before the dialog is dismissed.
         */
        private fun onPickClick(dialog: UploadVideoDialog, view: View) {
            dialog.doPickVideo()
            dialog.dismiss()
        }

        private fun onCancelClick(dialog: UploadVideoDialog, view: View) {
            // Cancel only dismisses and never calls doPickVideo.
            dialog.dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return AppConstants.layout.dialog_upload_video
    }

    override fun onCreate() {
        super.onCreate()
        val binding: UploadVideoDialogBinding = UploadVideoDialogBinding.bind(popupImplView)
        // Cancel uses a plain click listener, while pick uses the setOnClick extension.
        binding.cancel.setOnClickListener { view -> onCancelClick(this, view) }
        binding.pickVideo.setOnClick { view -> onPickClick(this, view) }
    }
}
