/*
 * Switches the lower area of the messages tab between three child fragments by tag, creating each
 * on first use and hiding the others. The upper entries route to the relation, match and reply
 * screens, and the relation screen gets its tab as a string argument. A page can also be chosen
 * from the event bus, which posts the page index.
 */
package com.gallarex.say.home.ui.home.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.route.ImRoutes
import app.route.RouteNavigator
import click.setOnClick
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gallarex.say.common.base.BaseFragment
import com.hefeizhigang.banai.R
import databinding.FragmentMessageTabBinding

/**
 * The messages tab: entries to the relations (friends, follow, fans), the heartbeat matches and
 * the conversations waiting for a reply, over one of its pages: the recent conversations, the call
 * records or the close friends.
 */
class MessageTabFragment : BaseFragment<FragmentMessageTabBinding>() {

    private val pageTags = listOf("chat", "calls", "closeFriends")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMessageTabBinding.inflate(inflater, container, false)

    override fun initView() {
        // The second argument picks the relation screen's tab: "0" for friends, "1" for follow,
        // "2" for fans.
        binding.tvFriends.setOnClick { RouteNavigator.navigate(ImRoutes.contactRelationPath, "0") }
        binding.tvFollow.setOnClick { RouteNavigator.navigate(ImRoutes.contactRelationPath, "1") }
        binding.tvFans.setOnClick { RouteNavigator.navigate(ImRoutes.contactRelationPath, "2") }
        binding.tvMatch.setOnClick { RouteNavigator.navigate(ImRoutes.contactMatchPath) }
        binding.tvNoReply.setOnClick { RouteNavigator.navigate(ImRoutes.contactReplyPath) }
        binding.tvTabChat.setOnClick { showPage(0) }
        binding.tvTabCalls.setOnClick { showPage(1) }
        binding.tvTabCloseFriends.setOnClick { showPage(2) }
        // Runs only when the container has no child yet, so a restored fragment keeps its page and
        // no second copy is added.
        if (childFragmentManager.findFragmentById(R.id.fl_conversations) == null) showPage(0)
    }

    override fun observeData() {
        // The call records' empty page asks for the conversations.
        LiveEventBus.get<Int>("IM_SHOW_CONTACT_LIST_PAGE").observe(viewLifecycleOwner) { showPage(it) }
    }

    /** Shows page index (0 conversations, 1 call records, 2 close friends) in the list area. */
    fun showPage(index: Int) {
        // An index outside 0..2 is ignored.
        val tag = pageTags.getOrNull(index) ?: return
        val transaction = childFragmentManager.beginTransaction()
        // Every other child is hidden rather than removed, so each page keeps its data and scroll
        // position.
        childFragmentManager.fragments.filter { it.tag != tag }.forEach { transaction.hide(it) }
        val shown = childFragmentManager.findFragmentByTag(tag)
        if (shown != null) transaction.show(shown) else transaction.add(R.id.fl_conversations, when (index) {
            1 -> CallRecordsFragment.newInstance()
            2 -> CloseFriendFragment()
            else -> RecentContactFragment()
        }, tag)
        transaction.commitNowAllowingStateLoss()
        // The tab marks follow the same index order as pageTags.
        listOf(binding.tvTabChat, binding.tvTabCalls, binding.tvTabCloseFriends).forEachIndexed { i, v -> v.isSelected = i == index }
    }
}
