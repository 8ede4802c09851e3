/*
 * Binds the banner library's stock image holder. Each page loads its imageUrl with a fixed radius
 * argument of 8 and passes its router to RouteDispatcher on tap. Unlike BannerAdapter, rounding
 * cannot be switched off here.
 */
package adapter

import app.user.RouteDispatcher
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.BannerBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The feed list's banners: each shows its image and opens its route when tapped. */
class FeedBannerAdapter(list: List<BannerBean>) : BannerImageAdapter<BannerBean>(list) {
    override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
        holder.imageView.loadImage(data.imageUrl, 8)
        holder.imageView.setOnClickListener { RouteDispatcher.dispatchRoute(data.router) }
    }
}
