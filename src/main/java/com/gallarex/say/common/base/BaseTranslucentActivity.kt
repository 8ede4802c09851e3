/*
 * Switches the theme before the base onCreate and replaces the status-bar step with a transparent
 * bar.
 */
package com.gallarex.say.common.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.hefeizhigang.banai.R

/** A screen over a see-through window, so the screen beneath stays visible around its content. */
abstract class BaseTranslucentActivity<B : ViewBinding> : BaseActivity<B>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme has to come before super.onCreate and setContentView, or the inflated views
        // keep the default theme.
        setTheme(R.style.AppTheme_Translucent)
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true, 0f)
            .init()
    }
}
