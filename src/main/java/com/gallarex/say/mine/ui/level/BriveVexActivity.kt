/*
 * Shows a tabbed level screen. initView reads the starting tab from the intent, picks tab titles
 * and fragment factories by the user's gender, and passes both to setupMagicIndicator with the
 * ViewPager2. It then jumps to the starting tab. The detail link shows only while the second tab
 * is selected.
 */
package com.gallarex.say.mine.ui.level

import android.view.View
import androidx.fragment.app.Fragment
import app.route.RouteNavigator
import app.user.UserManager
import click.setOnClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.extension.setupMagicIndicator
import databinding.LevelCenterBinding

@Route(path = "/mine/briveVex")
class BriveVexActivity : BaseActivity<LevelCenterBinding>() {
    private var selectedIndex = 0

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    override fun inflateBinding() = LevelCenterBinding.inflate(layoutInflater)

    var titles = mutableListOf("")

    //子Fragment的工厂函数集合
    val fragmentFactories = mutableListOf<() -> Fragment>()

    override fun initView() {
        // If the intent has no "INFO_KEY", the index is 0, the first tab.
        selectedIndex = intent.getIntExtra("INFO_KEY", 0)
        binding.tvDetail.setOnClick {
            RouteNavigator.navigate("/mine/charmLevelRecord")
        }
        binding.ivBack.setOnClick { onBackPressed() }
        //判断性别
        if (UserManager.getInstance().isMale()) {
            //男性
            titles = mutableListOf("爵位等级")
            fragmentFactories.add { NobilityLevelFragment() }
        } else {
            // Titles and factories must match in order and count. Index 1 is the charm tab.
            titles = mutableListOf("爵位等级", "魅力等级")
            fragmentFactories.add { NobilityLevelFragment() }
            fragmentFactories.add { CharmLevelFragment() }
        }
        binding.magicIndicator.setupMagicIndicator(
            viewPager = binding.viewPager2,
            owner = this,
            fragmentFactories = fragmentFactories,
            titles = titles,
            textSize = 16f,
            selectSize = 17f,
            onPageSelect = {
                if (it == 1) {
                    binding.tvDetail.visibility = View.VISIBLE
                } else {
                    binding.tvDetail.visibility = View.GONE
                }
            })
        // false switches to the page without a scroll animation.
        binding.viewPager2.setCurrentItem(selectedIndex, false)
    }

    override fun initListener() {}

    override fun initData() {}
}
