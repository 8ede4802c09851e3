/*
 * Reuses the text row and swaps in only the image content, loading the URL that urlOf picks.
 */
package chatholder

import android.view.View
import android.widget.ImageView
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.hefeizhigang.banai.R
import com.tencent.imsdk.v2.V2TIMImageElem
import display.ImageDisplayHelper

/** A picture row: the original image, or the local file while it is being sent. */
class ImageMessageHolder(view: View) : TextMessageHolder(view) {

    override fun getLayoutId(): Int = R.layout.item_message_image

    override fun bindMessage(info: ImMessageInfo?, position: Int) {
        // Does nothing when the content root is not an ImageView.
        val image = getContentView() as? ImageView ?: return
        ImageDisplayHelper.loadImage(image, urlOf(info))
    }

    companion object {
        fun urlOf(info: ImMessageInfo?): String? {
            val elem = info?.timMessage?.imageElem ?: return null
            // The original-size entry wins. When imageList has no such entry, or is empty, path is
            // used, and a message without an image element gives null.
            return elem.imageList.firstOrNull { it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN }?.url ?: elem.path
        }
    }
}
