/*
 * Lists the praise log on the shared list page. The fragment container is hidden and the page's
 * own RecyclerView gets a linear layout. Each successful load replaces the adapter with one built
 * from the returned list.
 */
package com.gallarex.say.feed

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.feed.databinding.ActivityFeedListBinding
import com.hefeizhigang.banai.R
import feed.LifeViewModel
import life.feed.PraiseListAdapter

/** Who praised the user's moments (GET /feed/praiseLog; reading it clears the new-praise count). */
@Route(path = "/life/praise")
class PraiseLogActivity : BaseActivity<ActivityFeedListBinding>() {

    private val viewModel by viewModels<LifeViewModel>()

    override fun createBinding() = ActivityFeedListBinding.inflate(layoutInflater)

    override fun initView() {
        binding.titleBar.setTitle(getString(R.string.life_praise_log))
        // Only the RecyclerView is used on this screen, so the fragment container is hidden.
        binding.container.isVisible = false
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun observeData() {
        viewModel.praiseLog.observeState(this) {
            onSuccess { binding.recyclerView.adapter = PraiseListAdapter(it.list) }
        }
    }

    override fun loadData() {
        viewModel.loadPraiseLog(null)
    }
}
