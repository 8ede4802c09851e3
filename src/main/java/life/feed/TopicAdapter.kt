/*
 * Shows every topic in a single horizontal strip. The outer adapter always has one row, and
 * binding that row builds an inner horizontal list whose models are the shared topics list. Each
 * card shows the topic's picture and title, and a tap routes to the topic page with that
 * FeedTopic.
 */
package life.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.hefeizhigang.banai.R
import app.route.RouteNavigator
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.FeedTopic
import com.gallarex.say.feed.databinding.ItemFeedTopicBinding
import com.gallarex.say.feed.databinding.ItemTopicListBinding

class TopicAdapter(
    private val lifecycleOwner: LifecycleOwner,
    val topics:MutableList<FeedTopic>):
    RecyclerView.Adapter<TopicAdapter.TopicHolder>(){
    inner class TopicHolder(val binding: ItemTopicListBinding):RecyclerView.ViewHolder(binding.root){
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicHolder {
        val binding = ItemTopicListBinding.inflate(LayoutInflater.from(parent.context),parent,false);
        return TopicHolder(binding);
    }

    /**
     * The position is ignored because only position 0 exists, and each bind rebuilds the inner
     * adapter and reassigns topics.
     */
    override fun onBindViewHolder(holder: TopicHolder, i: Int) {
        val rv = holder.binding.rvTopic
        rv.linear(RecyclerView.HORIZONTAL).setup {
            addType<FeedTopic>(R.layout.item_feed_topic)
            onBind {
                val topic = getModel<FeedTopic>()
                getBinding<ItemFeedTopicBinding>().run {
                    ivBg.loadImage(topic.pic,8)
                    tvTitle.text = topic.title
                }
            }
            // Only a tap on the view with id item_topic navigates.
            onClick(R.id.item_topic) {
                val topic = getModel<FeedTopic>()
                RouteNavigator.navigate("/life/topic", topic)
            }
        }.models = topics
    }

    /**
     * The count stays 1 even when topics is empty, so the row is still created and its inner list
     * is then empty.
     */
    override fun getItemCount(): Int {
        return 1
    }
}
