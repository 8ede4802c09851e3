/*
 * Opens an image popup for a tapped message image, passing ImagePopup the tapped view, the message
 * list, the URL list, the index and a preview resource.
 */
package com.gallarex.say.im.view

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.gallarex.say.common.dialog.ImagePopup

import app.res.AppRes

internal class ImagePreviewCallback(
    private val context: Context,
    private val view: View,
    private val fragment: MessageFragment,
) : (List<String>, Int) -> Unit {
    
    /**
     * index is passed through unchanged as the index into urls.
     */
    override fun invoke(urls: List<String>, index: Int) {
        showImagePreview(urls, index)
    }
    
    private fun showImagePreview(urls: List<String>, index: Int) {
        // The view must be an ImageView; otherwise the cast throws.
        ImagePopup.show(context, view as ImageView, fragment.binding.rvMessage, index, urls, AppRes.ResourceIds.imagePreview)
    }
}
