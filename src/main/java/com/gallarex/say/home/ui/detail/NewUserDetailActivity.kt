/*
 * Shows a user's page. initView reads the uid into the view model, adds the info fragment once,
 * and wires the follow, call, greet and menu actions. Those actions are hidden on the signed-in
 * user's own page. observeData updates the header from uiState and redraws the follow button after
 * follow or blacklist changes. It also applies remarks posted for this uid over the event bus, and
 * it broadcasts every follow change.
 */
package com.gallarex.say.home.ui.detail

import androidx.activity.viewModels
import androidx.core.view.isVisible
import app.route.RouteNavigator
import app.user.UserManager
import click.setOnClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.SingleSelectorDialog
import com.gallarex.say.common.dialog.SetRemarkDialog
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.FollowStatusChangeBean
import com.gallarex.say.common.net.entity.Remark
import com.gallarex.say.common.util.AppToast
import com.hefeizhigang.banai.R
import com.jeremyliao.liveeventbus.LiveEventBus
import databinding.ActivityUserDetailBinding
import viewmodel.UserDetailViewModel

/**
 * A user's page (/home/userDetail, INFO_KEY = uid): avatar and name, the info tab
 * (UserDetailFragment), greeting, follow, and a menu to set a remark or add to the black list.
 */
@Route(path = "/home/userDetail")
class NewUserDetailActivity : BaseActivity<ActivityUserDetailBinding>() {

    private val viewModel by viewModels<UserDetailViewModel>()

    override fun inflateBinding() = ActivityUserDetailBinding.inflate(layoutInflater)

    override fun initView() {
        // A missing extra becomes an empty uid rather than null.
        viewModel.uid = intent.getStringExtra(RouteNavigator.INFO_KEY).orEmpty()
        if (savedStateNotRestored()) {
            // commitNow attaches the fragment synchronously; the check above skips it after
            // recreation, when the fragment manager has restored it already.
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_detail, UserDetailFragment.newInstance(viewModel.uid))
                .commitNow()
        }
        // One's own page has no actions on oneself.
        val isSelf = viewModel.uid == UserManager.getInstance().uid
        binding.layoutActions.isVisible = !isSelf
        // The more button may be absent from the title bar, hence the null-safe access.
        binding.titleBar.tvRightMoreBar?.isVisible = !isSelf
        binding.titleBar.setRightMoreClick { showMenu() }
        binding.btnFollow.setOnClick { viewModel.changeFollow() }
        // Until the user info has loaded there is no data, and the tap does nothing.
        binding.btnCall.setOnClick { viewModel.uiState.value?.data?.let { CallDialog.show(this, it) } }
        binding.btnGreet.setOnClick {
            // The toast runs from heart's callback, so it appears only when that callback is
            // invoked.
            UserManager.getInstance().heart(this, binding.root, viewModel.uid) {
                AppToast.show(R.string.user_detail_greeted)
            }
        }
    }

    /**
     * An empty fl_detail container means no fragment was restored and the info fragment still has
     * to be added.
     */
    private fun savedStateNotRestored() = supportFragmentManager.findFragmentById(R.id.fl_detail) == null

    private fun showMenu() {
        val remark = getString(R.string.user_detail_remark)
        val black = getString(R.string.user_detail_black)
        // Options are matched back by their label strings, so the two labels must differ.
        SingleSelectorDialog.show(this, null, options = listOf(remark, black)) { picked ->
            when (picked) {
                remark -> SetRemarkDialog.show(this, viewModel.uid, null)
                black -> viewModel.addToBlacklist()
            }
        }
    }

    override fun initData() {
        viewModel.loadUserInfo()
    }

    override fun observeData() {
        viewModel.uiState.observeState(this) {
            // The follow button is redrawn here because isFollowed may come from the loaded info.
            onSuccess { bean ->
                binding.ivAvatar.loadImage(bean.avatar)
                binding.tvNickname.text = bean.nickname
                binding.titleBar.setTitle(bean.nickname)
                showFollow()
            }
        }
        viewModel.followState.observeState(this) {
            onSuccess {
                showFollow()
                // Both the toast and the posted value read isFollowed after the change: 1 means
                // the user is now followed, 0 that they are not.
                AppToast.show(if (viewModel.isFollowed) R.string.user_detail_followed else R.string.user_detail_unfollowed)
                LiveEventBus.get<FollowStatusChangeBean>("USER_DETAIL_PAGE_FOLLOW_CHANGED")
                    .post(FollowStatusChangeBean(viewModel.uid, if (viewModel.isFollowed) 1 else 0))
            }
        }
        viewModel.blackState.observeState(this) {
            onSuccess {
                // Blacklisting also means not following, and the flag is set locally with no
                // reload.
                viewModel.isFollowed = false
                showFollow()
                AppToast.show(R.string.user_detail_blacked)
            }
        }
        // Remarks set for other users are ignored; a match replaces both the name line and the
        // title.
        LiveEventBus.get<Remark>("USER_SET_REMARK").observe(this) { remark ->
            if (remark.targetUid == viewModel.uid) {
                binding.tvNickname.text = remark.remark
                binding.titleBar.setTitle(remark.remark)
            }
        }
    }

    private fun showFollow() {
        // The button text names the action the next tap performs, so a followed user shows the
        // unfollow text.
        binding.btnFollow.isSelected = viewModel.isFollowed
        binding.btnFollow.setText(if (viewModel.isFollowed) R.string.user_detail_unfollow else R.string.user_detail_follow)
    }
}
