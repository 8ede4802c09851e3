/*
 * A full-screen pager over picture URLs that opens from a tapped thumbnail and keeps its animation
 * source in step with the list. show sets the URLs, a clamped start page, the save button and a
 * Glide loader before showing the popup. On each page change, the popup finds the matching row
 * through the adapter's indexOfUrl and uses that row's picture view as the source view.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.config.AppConstants
import app.obronor.UrlIndexer
import com.bumptech.glide.Glide
import com.hefeizhigang.banai.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import com.lxj.xpopup.photoview.PhotoView

/**
 * The full-screen viewer of a list's pictures. When the page changes, the picture's row in the
 * list (found through the adapter's UrlIndexer) becomes the source view. The preview mode has no
 * save button.
 */
class ImagePopup(context: Context) : ImageViewerPopupView(context) {
    /**
     * Set by show before the popup opens; while it is null, page changes never move the source
     * view.
     */
    private var recyclerView: RecyclerView? = null

    override fun onCreate() {
        super.onCreate()
        pager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(page: Int) {
                // Pages past the end of urls give null, which keeps the current source view.
                sourceViewOf(urls.getOrNull(page))?.let { updateSrcView(it) }
            }
        })
    }

    private fun sourceViewOf(url: Any?): ImageView? {
        val list = recyclerView ?: return null
        val index = (list.adapter as? UrlIndexer)?.indexOfUrl(url ?: return null) ?: return null
        // Rows scrolled off screen have no view holder, so their pages keep the previous source
        // view.
        val itemView = list.findViewHolderForAdapterPosition(index)?.itemView ?: return null
        // Prefers the message picture view; other row layouts fall back to their first ImageView
        // in depth-first order.
        return itemView.findViewById(R.id.iv_message_image) ?: firstImageView(itemView)
    }

    private fun firstImageView(view: View): ImageView? {
        if (view is ImageView) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) firstImageView(view.getChildAt(i))?.let { return it }
        return null
    }

    private object GlideLoader : XPopupImageLoader {
        override fun loadImage(uri: Any, snapshot: PhotoView, srcView: ImageView?) {
            Glide.with(snapshot).load(uri).into(snapshot)
        }

        override fun createView(
            position: Int, uri: Any, popupView: ImageViewerPopupView, snapshot: PhotoView?, progressBar: ProgressBar,
        ): View {
            val photo = snapshot ?: PhotoView(popupView.context)
            Glide.with(photo).load(uri).into(photo)
            return photo
        }
    }

    companion object {
        fun show(context: Context, srcView: ImageView, recyclerView: RecyclerView?, position: Int, urls: List<String>, mode: Int) {
            val popup = ImagePopup(context)
            popup.recyclerView = recyclerView
            popup.setImageUrls(urls)
            // Keeps the start page inside the list: with 3 URLs, 5 becomes 2 and -1 becomes 0, and
            // an empty list gives 0.
            popup.position = position.coerceIn(0, (urls.size - 1).coerceAtLeast(0))
            popup.isShowSaveButton(mode != AppConstants.PickerMode.IMAGE_PREVIEW)
            popup.setXPopupImageLoader(GlideLoader)
            popup.updateSrcView(srcView)
            XPopup.Builder(context).asCustom(popup).show()
        }
    }
}
