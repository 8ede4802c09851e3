/*
 * A bottom popup that offers three choices: take a photo, pick from the album, or cancel. Each
 * choice is reported through its own callback, and all three default to no-ops. onCreate binds the
 * layout and fills a five-column grid with PhotoTipAdapter before wiring the buttons.
 */
package com.gallarex.say.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import click.setOnClick
import com.gallarex.say.common.base.BaseBottomPopupView
import databinding.PicDialogBinding
import com.hefeizhigang.banai.R
import app.obronor.PhotoTipAdapter

/**
 * The constructor takes callbacks besides Context, so it lacks the standard view constructors, and
 * the lint check is silenced for that.
 */
@SuppressLint("ViewConstructor")
class ProtraitPicDialog(context: Context, val onPhoto: () -> Unit = {}, val onAlbum: () -> Unit = {}, val onCancel: () -> Unit = {}) : BaseBottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_protrait_pic
    }

    override fun onCreate() {
        super.onCreate()
        val binding = PicDialogBinding.bind(popupImplView)
        // A span count of 5 puts five tips in each row.
        binding.rvTips.layoutManager = GridLayoutManager(context, 5)
        binding.rvTips.adapter = PhotoTipAdapter()

        binding.tvPhoto.setOnClick(hasAnim = false) {
            // Each button dismisses first, then runs its callback.
            this.dismiss()
            onPhoto()
        }
        binding.tvAlbum.setOnClick(hasAnim = false) {
            this.dismiss()
            onAlbum()
        }
        // Within this class onCancel runs only from this button, so closing the popup any other
        // way calls none of the three callbacks.
        binding.tvCancel.setOnClick(hasAnim = false) {
            this.dismiss()
            onCancel()
        }
    }
}
