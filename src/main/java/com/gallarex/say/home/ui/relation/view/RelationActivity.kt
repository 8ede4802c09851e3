/*
 * Hosts three RelationFragment tabs in fl_relation and switches between them by hiding and showing
 * rather than replacing. Each fragment is therefore created once, tagged relation0 to relation2,
 * and keeps its state. initView wires the tab clicks and picks the starting tab, and select
 * performs every switch and records it in current.
 */
package com.gallarex.say.home.ui.relation.view

import androidx.fragment.app.Fragment
import app.route.RouteNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.hefeizhigang.banai.R
import databinding.ActivityRelationBinding

/**
 * Friends, follow and fans (/contact/relation): one RelationFragment per tab; INFO_KEY ("0", "1"
 * or "2") picks the first tab shown.
 */
@Route(path = "/contact/relation")
class RelationActivity : BaseActivity<ActivityRelationBinding>() {

    private val tabs by lazy { listOf(binding.tabFriends, binding.tabFollow, binding.tabFans) }
    private var current = -1

    override fun inflateBinding() = ActivityRelationBinding.inflate(layoutInflater)

    override fun initView() {
        binding.titleBar.setTitle(getString(R.string.relation_title))
        tabs.forEachIndexed { index, view -> view.setOnClickListener { select(index) } }
        // A string extra such as "1" is parsed first; an absent or non-numeric string falls back
        // to an int extra, which defaults to 0. The result is then clamped, so "7" opens tab 2 and
        // -3 opens tab 0.
        val first = intent.getStringExtra(RouteNavigator.INFO_KEY)?.toIntOrNull()
            ?: intent.getIntExtra(RouteNavigator.INFO_KEY, 0)
        select(first.coerceIn(0, 2))
    }

    private fun select(index: Int) {
        if (index == current) return
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.findFragmentByTag("relation$current")?.let { transaction.hide(it) }
        val shown: Fragment? = supportFragmentManager.findFragmentByTag("relation$index")
        if (shown != null) transaction.show(shown)
        else transaction.add(R.id.fl_relation, RelationFragment.newInstance(index), "relation$index")
        transaction.commitNowAllowingStateLoss()
        current = index
        tabs.forEachIndexed { i, view -> view.isSelected = i == index }
    }
}
