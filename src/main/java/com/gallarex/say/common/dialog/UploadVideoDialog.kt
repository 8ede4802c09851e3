package com.gallarex.say.common.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import app.config.AppConstants
import databinding.UploadVideoDialogBinding
import ext.onClick
import wo.c_2

class UploadVideoDialog(context: Context, val doPickVideo: () -> Unit) :
    BottomPopupView(context) {
    companion object {
        fun show(context: Context, doPickVideo: () -> Unit) {
            // No builder options are set here, unlike UpdateDialog.showDialog.
            c_2.b_2(context)
                .r(UploadVideoDialog(context, doPickVideo))
                .J()
        }

        /**
         * The pick callback runs before o() is called on the dialog.
         */
        private fun onPickClick(dialog: UploadVideoDialog, view: View) {
            dialog.doPickVideo()
            dialog.o()
        }

        private fun onCancelClick(dialog: UploadVideoDialog, view: View) {
            dialog.o()
        }
    }

    override fun getImplLayoutId(): Int {
        return AppConstants.layout.dialog_upload_video
    }

    override fun D() {
        super.D()
        val binding: UploadVideoDialogBinding = UploadVideoDialogBinding.bind(popupImplView)
        binding.cancel.setOnClickListener { view -> onCancelClick(this, view) }
        binding.pickVideo.onClick { view -> onPickClick(this, view) }
    }
}
