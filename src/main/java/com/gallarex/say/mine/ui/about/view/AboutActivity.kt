/*
 * Shows the installed versionName, read from the package manager, and opens UpdateDialog with
 * force = true whenever the update item is tapped.
 */
package com.gallarex.say.mine.ui.about.view

import click.setOnClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.dialog.UpdateDialog
import databinding.ActivityAboutBinding

/** About: the installed version, and a check for a newer one (the update dialog, or "up to date"). */
@Route(path = "/mine/about")
class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    override fun createBinding() = ActivityAboutBinding.inflate(layoutInflater)

    override fun initView() {
        // The version is read once, in initView, using getPackageInfo for this app's own package
        // name with flags 0.
        binding.tvVersion.text = "当前版本 " + packageManager.getPackageInfo(packageName, 0).versionName
        binding.itemUpdate.setOnClick { UpdateDialog.show(this, force = true) }
    }
}
