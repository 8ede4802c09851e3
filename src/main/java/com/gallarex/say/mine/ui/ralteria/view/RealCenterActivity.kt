/*
 * Verification center screen showing two verification steps, real-name and portrait, each with a
 * button that routes to its own verification page. initView sets the gender-specific images and
 * wires the buttons. onResume reads the UserManager flags again and sets each button's text and
 * enabled state. Portrait verification is locked until real-name verification is done: until then
 * its button is disabled and the warning is shown. Because the refresh runs in onResume, returning
 * from a verification page updates both buttons.
 */
package com.gallarex.say.mine.ui.ralteria.view

import android.view.View
import androidx.activity.viewModels
import click.setOnClick
import ralteria.vm.RalteRiaViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import app.user.UserManager
import app.route.RouteNavigator
import res.AppResources
import xk.RealCenterBinding
import app.common.DisplayUtil

@Route(path = "/mine/realCenter")
class RealCenterActivity : BaseActivity<RealCenterBinding>() {

    /**
     * Int extra read from the launching intent under "INFO_KEY", with 0 as the default when the
     * extra is absent.
     */
    var info = 0

    val viewModel: RalteRiaViewModel by viewModels()

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .navigationBarColor(getNavBarColor())
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun initView() {
        info = intent.getIntExtra("INFO_KEY", 0)
        // Top padding equal to the status bar height keeps the top bar's content below the status
        // bar.
        getBinding().topBar.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0)

        val bindingView = getBinding()
        // The images are chosen only here, once per activity instance, not on resume.
        if (UserManager.getInstance().isMale) {
            bindingView.ivRealName.setImageResource(AppResources.drawable.ic_real_name_male)
            bindingView.ivRealHeader.setImageResource(AppResources.drawable.ic_real_header_male)
        } else {
            bindingView.ivRealName.setImageResource(AppResources.drawable.ic_real_name_female)
            bindingView.ivRealHeader.setImageResource(AppResources.drawable.ic_real_header_female)
        }
        bindingView.tvRealHeader.setOnClick {
            openHeaderPage(it)
        }
        bindingView.tvRealName.setOnClick {
            startVerify(it)
        }


    }

    /**
     * Runs each time the screen comes back to the foreground, so the button states follow the
     * latest UserManager flags.
     */
    override fun onResume() {
        super.onResume()

        val bindingView = getBinding()
        if (UserManager.getInstance().isRealNameVerified) {
            bindingView.tvRealName.text = "已认证"
            bindingView.tvRealName.isEnabled = false
        } else {
            bindingView.tvRealName.isEnabled = true
            bindingView.tvRealName.text = "立即认证"
        }

        // The branch further down can still disable this button, so this block does not decide the
        // final state alone.
        if (UserManager.getInstance().isRealPortraitVerified) {
            bindingView.tvRealHeader.text = "已认证"
            bindingView.tvRealHeader.isEnabled = false
        } else {
            bindingView.tvRealHeader.isEnabled = true
            bindingView.tvRealHeader.text = "立即认证"
        }

        // Portrait verification stays locked until real-name verification is done
        if (!UserManager.getInstance().isRealNameVerified) {
            bindingView.tvRealHeader.isEnabled = false
            bindingView.tvWarning.visibility = View.VISIBLE
        } else {
            // Once real-name verification is done, the portrait state is set again. For example,
            // with name verified and portrait not verified, the button ends enabled with "立即认证"
            // and the warning hidden.
            if (UserManager.getInstance().isRealPortraitVerified) {
                bindingView.tvRealHeader.text = "已认证"
                bindingView.tvRealHeader.isEnabled = false
            } else {
                bindingView.tvRealHeader.isEnabled = true
                bindingView.tvRealHeader.text = "立即认证"
            }
            bindingView.tvWarning.visibility = View.GONE

        }

    }


    override fun initListeners() {

    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()

    }
    /**
     * The clicked view is passed in but not read; the page opens purely by route path.
     */
    private fun openHeaderPage(view: View){
        RouteNavigator.navigate("/user/realHeader")
    }


    /**
     * Opens the real-name verification page by route path.
     */
    private fun startVerify(view: View){
        // As ShareManager.startVerify does.
        RouteNavigator.navigate("/user/realName")
    }






    override fun createBinding(): RealCenterBinding {
        return RealCenterBinding.inflate(layoutInflater)
    }
}
