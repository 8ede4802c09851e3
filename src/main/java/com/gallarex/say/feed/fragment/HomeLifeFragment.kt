/*
 * Runs the feed tab of the home screen. loadData asks the view model for the tab table and the
 * topics. The observers build a TextView per tab and attach a TopicAdapter. Choosing a tab swaps
 * the list fragment in life_container, reusing one per tab type via its fragment tag.
 */
package com.gallarex.say.feed.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.route.LifeRoutes
import app.route.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.net.entity.TitleTab
import com.gallarex.say.feed.databinding.FragmentHomeLifeBinding
import com.hefeizhigang.banai.R
import feed.LifeViewModel
import life.feed.TopicAdapter

/** The feed tab of the home screen: the list tabs of GET /feed/table, the topics, the praise log and the post entry. */
@Route(path = "/life/home")
class HomeLifeFragment : BaseFragment<FragmentHomeLifeBinding>() {

    private val viewModel by viewModels<LifeViewModel>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHomeLifeBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.rvTopic.layoutManager = LinearLayoutManager(requireContext())
        // Opens the praise log.
        binding.tvPraise.setOnClickListener { RouteNavigator.navigate(LifeRoutes.lifePraisePath) }
        // The post sheet is shown through the child fragment manager, so it belongs to this
        // fragment.
        binding.btnPost.setOnClickListener { LifeRoutes.showFeedPostFragment(childFragmentManager) }
    }

    override fun observeData() {
        viewModel.topics.observeState(viewLifecycleOwner) {
            // Each delivery builds a new adapter over a mutable copy of the topic list.
            onSuccess { binding.rvTopic.adapter = TopicAdapter(viewLifecycleOwner, it.toMutableList()) }
        }
        viewModel.table.observeState(viewLifecycleOwner) {
            // Views are cleared first, so a repeated table result rebuilds the tabs instead of
            // appending duplicates.
            onSuccess { table ->
                binding.llTabs.removeAllViews()
                // An empty or null list leaves no tabs and never calls showTab, so the container
                // keeps whatever it showed before.
                table.list.orEmpty().forEachIndexed { i, tab ->
                    binding.llTabs.addView(TextView(requireContext()).apply {
                        text = tab.title
                        // Only right padding (32 px) separates the tabs.
                        setPadding(0, 0, 32, 0)
                        setTextColor(resources.getColorStateList(R.color.home_tab_text, null))
                        setOnClickListener { showTab(tab) }
                    })
                    // The first tab is opened automatically each time the table arrives.
                    if (i == 0) showTab(tab)
                }
            }
        }
    }

    override fun loadData() {
        viewModel.loadTable()
        viewModel.loadTopics()
    }

    private fun showTab(tab: TitleTab) {
        // Selection is matched by title text, so two tabs with the same title would both be marked
        // selected.
        for (i in 0 until binding.llTabs.childCount) {
            (binding.llTabs.getChildAt(i) as TextView).isSelected = (binding.llTabs.getChildAt(i) as TextView).text == tab.title
        }
        // For example, type 2 gives the tag "life_2". Reusing the fragment found under that tag
        // keeps one list per tab type.
        val tag = "life_${tab.type}"
        val fragment = childFragmentManager.findFragmentByTag(tag) ?: LifeRoutes.newFragmentList(tab)
        // replace removes the previously shown tab's fragment from the container before adding
        // this one.
        childFragmentManager.beginTransaction().replace(R.id.life_container, fragment, tag).commit()
    }
}
