/*
 * Shows the topics in a four-column grid. Each cell binds its picture and title, and a tap on a
 * cell's item_topic view passes that cell's FeedTopic to onSelect and then closes the popup. The
 * topic list is fetched once, when the popup is first created. show is the entry point and builds
 * the popup for a given activity.
 */
package com.gallarex.say.feed.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.gallarex.say.common.base.BaseBottomPopupView
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.FeedTopic
import com.gallarex.say.feed.databinding.DialogSelectTagBinding
import com.gallarex.say.feed.databinding.ItemFeedTopicBinding
import com.hefeizhigang.banai.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import feed.LifeRepo
import kotlinx.coroutines.launch
import viewmodel.FeedViewModel

/** The topic picker of the publish page: the topics of GET /feed/topics; a tap hands one on and closes. */
class SelectTagDialog(context: Context, private val onSelect: (FeedTopic) -> Unit) : BaseBottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_select_tag

    override fun onCreate() {
        super.onCreate()
        val binding = DialogSelectTagBinding.bind(popupImplView)
        // The grid is set up before any data exists; rows appear once the request below assigns
        // models.
        binding.rvTag.grid(4).setup {
            addType<FeedTopic>(R.layout.item_feed_topic)
            onBind {
                val topic = getModel<FeedTopic>()
                getBinding<ItemFeedTopicBinding>().run {
                    ivBg.loadImage(topic.pic, 8)
                    tvTitle.text = topic.title
                }
            }
            // The listener sits on the item_topic child, so only taps on that view select;
            // getModel resolves the topic of the tapped row.
            onClick(R.id.item_topic) {
                onSelect(getModel())
                dismiss()
            }
        }
        (context as? FragmentActivity)?.lifecycleScope?.launch {
            // The request only runs when the context is a FragmentActivity; otherwise the grid
            // stays empty. A null response or null data also becomes an empty list, not an error.
            binding.rvTag.models = LifeRepo().getFeedTopics(FeedViewModel.TOPIC_SHOW_TYPE)?.data.orEmpty()
        }
    }

    companion object {
        /**
         * The popup is built with the activity itself as its context, which is what lets onCreate
         * find a lifecycleScope.
         */
        fun show(activity: FragmentActivity, onSelect: (FeedTopic) -> Unit): BasePopupView =
            XPopup.Builder(activity).asCustom(SelectTagDialog(activity, onSelect)).show()
    }
}
