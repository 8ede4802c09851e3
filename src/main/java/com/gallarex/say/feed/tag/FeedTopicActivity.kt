/*
 * Shows one topic's page. It reads the FeedTopic from the intent and sets the title bar to "#"
 * plus the topic title. The header picture is shown when one exists. The activity's own list is
 * hidden in favour of a LifeListFragment filtered by the topic id.
 */
package com.gallarex.say.feed.tag

import androidx.core.view.isVisible
import app.route.LifeRoutes
import app.route.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.FeedTopic
import com.gallarex.say.common.net.entity.TitleTab
import com.gallarex.say.feed.FeedListActivity
import com.hefeizhigang.banai.R

/** One topic's moments (INFO_KEY: the FeedTopic): its picture and the feed list of that topic. */
@Route(path = "/life/topic")
class FeedTopicActivity : FeedListActivity() {

    override fun initView() {
        // Without a topic the activity finishes at once and skips the rest of setup.
        val topic = intent.getParcelableExtra<FeedTopic>(RouteNavigator.INFO_KEY) ?: return finish()
        binding.titleBar.setTitle("#${topic.title.orEmpty()}")
        // The inherited list is hidden because the feed is shown by the fragment in
        // life_list_container.
        binding.recyclerView.isVisible = false
        // The header is hidden when the topic has no picture URL.
        binding.ivBg.isVisible = !topic.pic.isNullOrEmpty()
        binding.ivBg.loadImage(topic.pic)
        // After recreation the fragment manager restores the list itself, so it is added only when
        // the container is empty.
        if (supportFragmentManager.findFragmentById(R.id.life_list_container) == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.life_list_container, LifeRoutes.newFragmentList(TitleTab(1, topic.title), topic.id))
                .commit()
        }
    }
}
