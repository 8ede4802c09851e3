package com.gallarex.say.feed

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemVideoBinding
import life.feed.BaseAdapter
import life.feed.LifeFeedAdapter
import life.feed.MomentAdapter

/** The video part of a moment row (the row view's tag is its holder) with the moment's video address, or null. */
internal fun videoOf(view: View): Pair<ItemVideoBinding, String>? {
    val holder = view.tag as? RecyclerView.ViewHolder ?: return null
    val video = when (holder) {
        is LifeFeedAdapter.MomentViewHolder -> holder.binding.layoutVideo
        is MomentAdapter.MomentViewHolder -> holder.binding.layoutVideo
        else -> return null
    }
    val moment = (holder.bindingAdapter as? BaseAdapter<*, *>)?.getMoment(holder.bindingAdapterPosition)
    val url = moment?.video?.video?.takeIf { video.root.isVisible } ?: return null
    return video to url
}

/** The list pages: a moment list in the container; the first video row in view plays once scrolling stops. */
abstract class FeedListActivity : BaseFeedActivity<com.gallarex.say.feed.databinding.ActivityFeedListBinding>() {

    override fun createBinding() = com.gallarex.say.feed.databinding.ActivityFeedListBinding.inflate(layoutInflater)

    override fun onScrollIdle(recyclerView: RecyclerView, delayMillis: Int) {
        (0 until recyclerView.childCount).firstNotNullOfOrNull { videoOf(recyclerView.getChildAt(it)) }
            ?.let { (video, url) -> play(video, url, delayMillis) }
    }

    override fun findPlayerView(view: View) = videoOf(view)?.first?.playerView
}
