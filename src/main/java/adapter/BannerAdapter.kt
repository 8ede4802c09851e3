/*
 * Drives the banner library's paging view. onCreateHolder builds a bare ImageView for each page,
 * full size and center-cropped, with no layout inflation. onBindView loads the page's image and
 * wires a tap to RouteDispatcher with the page's router value. The rounded flag is fixed at
 * construction, so every page gets the same corner setting.
 */
package adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.dp
import app.user.RouteDispatcher
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.BannerBean
import com.youth.banner.adapter.BannerAdapter as YouthBannerAdapter

/** The pages of a banner: one image each (with rounded corners when [rounded]); a tap opens its route. */
class BannerAdapter(list: List<BannerBean>, private val rounded: Boolean) :
    YouthBannerAdapter<BannerBean, BannerAdapter.ImageHolder>(list) {

    class ImageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val image = ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return ImageHolder(image)
    }

    override fun onBindView(holder: ImageHolder, data: BannerBean, position: Int, size: Int) {
        // The radius is 8.dp when rounded is set and 0 otherwise.
        holder.image.loadImage(data.imageUrl, if (rounded) 8.dp else 0)
        holder.image.setOnClickListener { RouteDispatcher.dispatchRoute(data.router) }
    }
}
