/*
 * Builds the settings screen, reached through its route path, where each row opens another page, a
 * web page, a dialog or an action. One click dispatcher maps the tapped row to its action, and
 * initView attaches it to every direct child of the layout. The view model is the shared state: a
 * finished logout sends the user to login, and each new cache size is written into the clear-cache
 * row. onResume refreshes the verification rows and the rows that depend on gender each time the
 * screen returns to the front.
 */
package com.gallarex.say.mine.ui.setting.view

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.dialog.UpdateDialog
import com.gallarex.say.common.util.AppToast
import im.SettingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.user.LoginHelper
import app.user.LoginViewModel
import app.user.NavigationHelper
import app.user.ShareManager
import app.user.UserManager
import app.config.H5Urls
import app.route.RouteNavigator
import com.hefeizhigang.banai.R
import xk.SettingBinding
import app.common.CacheHelper
import app.common.ClickDispatcher

@Route(path = "/mine/setting")
class SettingActivity : BaseActivity<SettingBinding>() {
    val viewModel by viewModels<SettingViewModel>()

    /**
     * Rows are matched against the binding's views in the when; a tapped child that is not listed
     * does nothing.
     */
    val onClickListener = object : ClickDispatcher() {
        override fun onNonDoubleClick(view: View?) {
            when (view) {
                binding.itemFeedback -> NavigationHelper.openFeedbackPage()
                binding.itemMessage -> NavigationHelper.openMessagePage()
                binding.itemRealCenter -> RouteNavigator.navigate("/mine/realCenter")
                binding.itemRealName -> ShareManager.getInstance().verifyRealName(this@SettingActivity)
                binding.itemBindAccount ->  RouteNavigator.navigate("/mine/bindAccount")
                binding.itemShare -> ShareManager.getInstance().share(this@SettingActivity, lifecycleScope)
                binding.itemBlacklist -> RouteNavigator.navigate("/mine/black")
                binding.itemTeenMode -> RouteNavigator.navigate("/mine/teenagerMode")
                binding.itemAbout -> RouteNavigator.navigate("/mine/about")
                binding.itemRealPortrait -> RouteNavigator.navigate("/user/realHeader")
                binding.itemPermission -> RouteNavigator.navigate("/permission/setting/")
                binding.itemPriceSetting -> RouteNavigator.navigate("/messgae/setting")
                binding.itemPrivacy -> RouteNavigator.navigate("/private/setting")
                binding.itemLogout -> logout()
                binding.itemFeedbackWeb -> NavigationHelper.openWebPage(H5Urls.getFeedbackUrl())
                binding.itemCommonWordsSetting -> RouteNavigator.navigate("/add/commonWords")
                binding.itemGuide -> NavigationHelper.showGuidePage()
                binding.itemChecklist -> NavigationHelper.openWebPage(H5Urls.getPersonalChecklistUrl())
                binding.itemSdkInfo -> NavigationHelper.openWebPage(H5Urls.getSdkInfoUrl())
                binding.itemClearCache -> {
                    BaseDialog.show(
                        this@SettingActivity,
                        "温馨提示",
                        "清除缓存不会删除你的聊天记录，请放心使用～",
                        cancelable = true,
                        onConfirm = {
                            lifecycleScope.launch {
                                // Clearing runs on the IO dispatcher, and the toast and size
                                // refresh run only after it returns, back on the lifecycle scope's
                                // dispatcher. The second argument is the IO coroutine scope, not
                                // the activity.
                                withContext(Dispatchers.IO) {
                                    CacheHelper.clearCache(this@SettingActivity, this)
                                }
                                AppToast.show("缓存清除成功")
                                // Passes true, so the view model recomputes the size, which
                                // reaches the row through the observer in initViewObservable.
                                viewModel.refreshCacheSize(true)
                            }
                        })
                }

                binding.itemReportList -> {
                    // 打开举报记录 web 页面
                    NavigationHelper.openWebPage(H5Urls.getReportRecordUrl())
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun createViewBinding(): SettingBinding {
        return SettingBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 给布局内每个子项设置点击回调
        val root = binding.layout
        // Only direct children of the layout get the listener, so a row nested one level deeper
        // never reaches the dispatcher.
        for (i in 0 until root.childCount) {
            val child = root.getChildAt(i)
            child.setOnClickListener(onClickListener)
        }

        // A missing extra reads as false, leaving the report row without a red dot.
        val hasNewReport = intent.getBooleanExtra("hasNewReport", false)
        binding.itemReportList.setNewRed(hasNewReport)
    }

    override fun checkUpdate() {
        // The lambda marks the about row with a red dot; when it is called is up to appUpdate.
        UpdateDialog.appUpdate(this) {
                binding.itemAbout.setNewRed(true)
            }
        viewModel.loadSettings()
    }

    override fun initViewObservable() {
        // Pairs with viewModel.logout in logout(): once that call succeeds, this sends the user to
        // the login flow.
        viewModel.getLogoutState().observeState(this) {
            onSuccess { LoginHelper.toLogin() }
        }
        viewModel.getCacheSize().observe(this) {
            binding.itemClearCache.setContent(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from a verification page updates the row. A
        // verified row shows the verified text with right type 2 and is disabled so it can't be
        // tapped again. An unverified row gets type 1, empty content and stays enabled.
        if (UserManager.getInstance().isRealNameVerified()) {
            binding.itemRealName.setRightType(2)
            binding.itemRealName.setContent(getString(R.string.verified))
            binding.itemRealName.setEnabled(false)
        } else {
            binding.itemRealName.setRightType(1)
            binding.itemRealName.setEnabled(true)
            binding.itemRealName.setContent("")
        }
        if (UserManager.getInstance().isRealPortraitVerified()) {
            binding.itemRealPortrait.setRightType(2)
            binding.itemRealPortrait.setContent(getString(R.string.verified))
            binding.itemRealPortrait.setEnabled(false)
        } else {
            binding.itemRealPortrait.setRightType(1)
            binding.itemRealPortrait.setEnabled(true)
            binding.itemRealPortrait.setContent("")
        }
        // For a male user, price setting and report list are shown and common words is hidden. For
        // any other user, only common words is shown of the three.
        binding.itemPriceSetting.setVisibility(if (UserManager.getInstance().isMale()) View.VISIBLE else View.GONE)
        binding.itemCommonWordsSetting.setVisibility(if (!UserManager.getInstance().isMale()) View.VISIBLE else View.GONE)
        binding.itemReportList.setVisibility(if (!UserManager.getInstance().isMale()) View.GONE else View.VISIBLE)
    }

    /**
     * 退出登录
     */
    fun logout() {
        // A fresh LoginViewModel is built for each call, separate from the activity's viewModel,
        // and the confirm dialog appears only from inside its callback.
        val loginViewModel = LoginViewModel()
        loginViewModel.startOneKeyLogin(application) {
            // 显示退出登录确认弹框，确认后调用退出登录接口
            val title = getString(R.string.logout_title)
            val content = getString(R.string.logout_content)
            val tips = getString(R.string.logout_button)
            // Confirming calls the activity's viewModel.logout, whose success state is observed in
            // initViewObservable.
            BaseDialog.show(this@SettingActivity, title, content, confirmText = tips, onConfirm = { viewModel.logout() })
        }
    }
}
