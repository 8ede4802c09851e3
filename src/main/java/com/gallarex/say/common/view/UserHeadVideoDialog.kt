package com.gallarex.say.common.view

import android.content.Context
import android.widget.ImageView
import banner.BannerImageViewer
import com.gallarex.say.common.net.entity.UserDetailBanner
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView

/** The full-screen viewer of pictures (and videos) opened from a thumbnail, at the tapped one. */
object UserHeadVideoDialog {

    fun show(context: Context, list: List<UserDetailBanner>, srcView: ImageView, position: Int) {
        val viewer = object : ImageViewerPopupView(context) {
            init {
                this.position = position
            }
        }
        viewer.setImageUrls(list)
        viewer.setXPopupImageLoader(BannerImageViewer())
        viewer.updateSrcView(srcView)
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(viewer)
            .show()
    }
}
