/*
 * Hosts the four main tabs as fragments in one container and switches between them by hiding and
 * showing, so each tab keeps its state after it is first created. The starting tab comes from the
 * intent's info extra, and a later intent selects a tab again. initData asks HomeViewModel for the
 * session setup, the activity popup, rewards and video cards, and asks UserInfoViewModel about a
 * waiting call. observeData turns each answer into a dialog or call screen, and listens on the
 * event bus for background changes, the unread total and fast tips.
 */
package com.gallarex.say.home.ui.home.view

import android.content.Intent
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.common.ApiProvider
import app.common.formatBadgeCount
import app.home.vm.HomeViewModel
import app.obronor.createFastTipPopup
import app.route.RouteNavigator
import app.user.RewardManager
import app.user.UserInfoViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.dialog.VideoCardDialog
import com.gallarex.say.common.net.entity.FastTipItem
import com.gallarex.say.home.ui.home.dialog.AppActivityDialog
import com.gallarex.say.home.ui.home.dialog.AppBannerDialog
import com.hefeizhigang.banai.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import databinding.ActivityHomeBinding
import video.VideoManager

/**
 * The screen after login: four tabs (home list, life, messages, mine), the session socket of
 * HomeViewModel and the popups it asks for. The tab to show comes as the INFO_KEY extra.
 */
@Route(path = "/home/homePage")
class HomeActivity : BaseActivity<ActivityHomeBinding>() {

    private val viewModel by viewModels<HomeViewModel>()
    private val userViewModel by viewModels<UserInfoViewModel>()
    /**
     * Lazy because binding exists only once the view is created. Its order matches tags and the
     * indices in createTab.
     */
    private val tabs by lazy { listOf(binding.tabHome, binding.tabLife, binding.tabMessage, binding.tabMine) }
    private val tags = listOf("home", "life", "message", "mine")
    /**
     * -1 means no tab is shown yet, so the first selectTab always runs. Other code may read this
     * value, but only selectTab sets it.
     */
    var currentTab = -1
        private set

    override fun inflateBinding() = ActivityHomeBinding.inflate(layoutInflater)

    override fun initView() {
        tabs.forEachIndexed { index, view -> view.setOnClickListener { selectTab(index) } }
        selectTab(intent.getIntExtra(RouteNavigator.INFO_KEY, 0))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // A new intent without the extra falls back to the current tab, which selectTab then
        // ignores.
        selectTab(intent.getIntExtra(RouteNavigator.INFO_KEY, currentTab))
    }

    fun selectTab(index: Int) {
        // An index out of range, or the tab already shown, is ignored, so repeated taps start no
        // transaction.
        if (index !in tabs.indices || index == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        // The previous tab, when there is one, is hidden rather than removed.
        supportFragmentManager.findFragmentByTag(tags.getOrNull(currentTab) ?: "")?.let { transaction.hide(it) }
        val shown = supportFragmentManager.findFragmentByTag(tags[index])
        // A tab's fragment is created only the first time that tab is chosen; after that it is
        // shown again.
        if (shown != null) transaction.show(shown) else transaction.add(R.id.fl_container, createTab(index), tags[index])
        // Commits at once and is allowed after state is saved, so currentTab and the selected
        // marks below match the screen as soon as the call returns.
        transaction.commitNowAllowingStateLoss()
        currentTab = index
        tabs.forEachIndexed { i, view -> view.isSelected = i == index }
    }

    private fun createTab(index: Int): Fragment = when (index) {
        0 -> HomeListFragment()
        // The life feed is the feed area's fragment, found by its route.
        1 -> RouteNavigator.getFragment("/life/home") as? Fragment ?: Fragment()
        2 -> MessageTabFragment()
        else -> MineFragment.createInstance()
    }

    override fun initData() {
        viewModel.init()
        viewModel.getAppActivityInfo()
        viewModel.getRewardList()
        viewModel.getVideoCard()
        userViewModel.checkHasCall()
    }

    override fun observeData() {
        LiveEventBus.get<Boolean>("APP_BACKGROUND").observe(this) { viewModel.onAppBackground(it) }
        LiveEventBus.get<Long>("IM_UNREAD_COUNT").observe(this) { showUnread(it) }
        LiveEventBus.get<String>("GO_SHOW_FAST_TIP").observe(this) {
            XPopup.Builder(this).createFastTipPopup(this, ApiProvider.json.fromJson(it, FastTipItem::class.java)).show()
        }
        observeRewards()
        userViewModel.checkHasCall.observe(this) { VideoManager.showWaitingCall(it) }
        viewModel.appActivityLiveData.observeState(this) {
            onSuccess { bean ->
                when {
                    bean == null -> {}
                    bean.banners.isNotEmpty() -> AppBannerDialog.show(this@HomeActivity, bean)
                    !bean.title.isNullOrEmpty() || !bean.imageUrl.isNullOrEmpty() -> AppActivityDialog.show(this@HomeActivity, bean)
                }
            }
        }
    }

    /** The rewards the server has for this user: RewardManager shows them one after another. */
    private fun observeRewards() {
        viewModel.rewardList.observeState(this) {
            onSuccess { list ->
                RewardManager.setRewardList(list?.toMutableList())
                // Resets the stage before showing, so each new list starts from its first reward.
                RewardManager.rewardStage = 0
                RewardManager.showPendingReward(this@HomeActivity)
            }
        }
        viewModel.videoCardLiveData.observeState(this) {
            // The video card dialog opens only when the card list has entries.
            onSuccess { if (!it?.list.isNullOrEmpty()) VideoCardDialog.show(this@HomeActivity, it) }
        }
    }

    private fun showUnread(count: Long) {
        binding.tvUnread.isVisible = count > 0
        // Counts above Int.MAX_VALUE are clamped before conversion, so the badge never wraps to a
        // negative number; 3000000000 is formatted as 2147483647.
        binding.tvUnread.text = formatBadgeCount(count.coerceAtMost(Int.MAX_VALUE.toLong()).toInt())
    }
}
