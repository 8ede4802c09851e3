package com.gallarex.say.home.ui.home.view

import android.view.LayoutInflater
import android.view.ViewGroup
import app.route.ImRoutes
import app.route.RouteNavigator
import click.setOnClick
import com.gallarex.say.common.base.BaseFragment
import com.hefeizhigang.banai.R
import databinding.FragmentMessageTabBinding

/**
 * The messages tab: entries to the relations (friends, follow, fans), the heartbeat matches and
 * the conversations waiting for a reply, over the recent conversations.
 */
class MessageTabFragment : BaseFragment<FragmentMessageTabBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMessageTabBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.tvFriends.setOnClick { RouteNavigator.navigate(ImRoutes.contactRelationPath, "0") }
        binding.tvFollow.setOnClick { RouteNavigator.navigate(ImRoutes.contactRelationPath, "1") }
        binding.tvFans.setOnClick { RouteNavigator.navigate(ImRoutes.contactRelationPath, "2") }
        binding.tvMatch.setOnClick { RouteNavigator.navigate(ImRoutes.contactMatchPath) }
        binding.tvNoReply.setOnClick { RouteNavigator.navigate(ImRoutes.contactReplyPath) }
        if (childFragmentManager.findFragmentById(R.id.fl_conversations) == null) {
            childFragmentManager.beginTransaction().add(R.id.fl_conversations, RecentContactFragment()).commitNow()
        }
    }
}
