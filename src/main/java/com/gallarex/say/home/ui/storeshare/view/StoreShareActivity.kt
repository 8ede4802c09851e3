/*
 * Shows a ViewPager2 with five tabs (recent chats, close friends, friends, following, fans) and
 * binds a MagicIndicator to it. Each page comes from a fragment factory, and the indicator gets
 * the same pager, titles and factory list. Titles and factories are paired by index, so both lists
 * must keep the same order and size.
 */
package com.gallarex.say.home.ui.storeshare.view

import databinding.ActivityStoreShareBinding
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.extension.bindMagicIndicator
import com.hefeizhigang.banai.R

/**
 * Registered with ARouter under /store/share so other screens can open it by path.
 */
@Route(path = "/store/share")
class StoreShareActivity : BaseActivity<ActivityStoreShareBinding>() {

    /** 页面 Adapter */
    private var adapter: FragmentStateAdapter? = null

    /** tab 标题 */
    private val tabTitles: MutableList<String> = mutableListOf("最近聊天", "密友", "好友", "关注", "粉丝")

    /** 承载各个 Fragment 的 List */
    private val fragmentFactories: MutableList<() -> Fragment> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_store_share
    }

    override fun inflateBinding(): ActivityStoreShareBinding {
        return ActivityStoreShareBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 添加所有 Fragment 工厂
        fragmentFactories.add(RecentContactTabFactory)
        fragmentFactories.add(CloseFriendTabFactory)
        fragmentFactories.add(FriendsTabFactory)
        fragmentFactories.add(FollowTabFactory)
        fragmentFactories.add(FansTabFactory)

        // 设置 ViewPager2 Adapter
        adapter = object : FragmentStateAdapter(this) {
            // ViewPager2 calls this when a page first needs a fragment, and again after that
            // fragment's state is dropped. Invoking the factory returns a new Fragment each time,
            // which FragmentStateAdapter needs because it owns and recreates the instances itself.
            override fun createFragment(position: Int): Fragment {
                return fragmentFactories[position].invoke()
            }

            // The page count comes from the factory list, which initView fills with five entries.
            // tabTitles must hold the same five entries for the indicator to label every page.
            override fun getItemCount(): Int = fragmentFactories.size
        }
        binding.viewPager2.adapter = adapter

        // 绑定 MagicIndicator 和 ViewPager2
        binding.magicIndicator.bindMagicIndicator(
            viewPager2 = binding.viewPager2,
            tabTitles = tabTitles,
            textSize = 15f,
            onPageSelected = PageSelectedListener,
            activity = this,
            fragmentFactories=fragmentFactories
        )
    }

    override fun initData() {}

    override fun initListeners() {}

    /** Tab 工厂实现：最近 */
    private object RecentContactTabFactory : () -> Fragment {
        override fun invoke(): Fragment {
            return StoreRecentContactFragment.newInstance()
        }
    }

    /** Tab 工厂实现：密友 */
    private object CloseFriendTabFactory : () -> Fragment {
        override fun invoke(): Fragment {
            return StoreCloseFriendFragment.newInstance()
        }
    }

    /**  好友 */
    private object FriendsTabFactory : () -> Fragment {
        override fun invoke(): Fragment {
            // StoreRelationFragment backs the last three tabs. The argument 0, 1 or 2 picks which
            // one, matching positions 2, 3 and 4 in tabTitles.
            return StoreRelationFragment.newInstance(0)
        }
    }

    /**  关注 */
    private object FollowTabFactory : () -> Fragment {
        override fun invoke(): Fragment {
            return StoreRelationFragment.newInstance(1)
        }
    }

    /** 粉丝 */
    private object FansTabFactory : () -> Fragment {
        override fun invoke(): Fragment {
            return StoreRelationFragment.newInstance(2)
        }
    }

    /** 页面切换监听 */
    private object PageSelectedListener : (Int) -> Unit {
        override fun invoke(position: Int) {
            onPageSelected(position)
        }

        private fun onPageSelected(position: Int) {}
    }
}
