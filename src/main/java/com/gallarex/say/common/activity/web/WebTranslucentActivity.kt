/*
 * Reads two intent flags lazily and applies them in the parent's setup hooks: initWebHelper may
 * drop the progress bar, and initView may swap the immersive layout for one below the status bar.
 */
package com.gallarex.say.common.activity.web

import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.hefeizhigang.banai.R

/**
 * The app's web page screen (NavigationHelper.openWebPage, showGuidePage): WebTranslucentActivity2's
 * page, title-bar styles and closing, with the two extras its callers send. isImmersive (default
 * true) draws the page under the status bar; false keeps the screen below it. hasProgress false
 * (the local guide page) shows no progress bar.
 */
@Route(path = "/common/webTranslucent")
class WebTranslucentActivity : WebTranslucentActivity2() {

    /**
     * Lazy, so the extra is read on first use inside a hook, after the intent is available.
     */
    private val immersive: Boolean by lazy { intent.getBooleanExtra("isImmersive", true) }

    private val hasProgress: Boolean by lazy { intent.getBooleanExtra("hasProgress", true) }

    override fun initView() {
        // Runs after the status-bar hook and the parent's view setup, so these bar settings are
        // applied last.
        super.initView()
        if (!immersive) {
            ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init()
            binding.titleBar.setPadding(0, 0, 0, 0)
        }
    }

    override fun initWebHelper() {
        if (!hasProgress) {
            // Off the screen, the bar the page's progress drives is never seen.
            (binding.progressBar.parent as ViewGroup).removeView(binding.progressBar)
        }
        super.initWebHelper()
    }
}
