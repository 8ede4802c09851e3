/*
 * Screen for message-related permissions. initView does several things: it routes the item clicks
 * to this activity's onClick, wires the message settings button and the help link, and connects
 * the recommendation switch. It then asks for notification or overlay permission if either is
 * missing. bindEvents sets the switch from the loaded permissions, and onResume refreshes the
 * notification and overlay status labels so they show changes made in system settings.
 */
package com.gallarex.say.mine.ui.permissionset.view

import android.provider.Settings
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.extension.LinkSpan
import com.gallarex.say.common.extension.setClickListeners
import com.gallarex.say.common.extension.setTextWithLink
import databinding.MsgPermissionSetBinding
import helper.OverlayPermissionHelper
import res.AppResources
import app.route.RouteNavigator
import app.common.ResourceUtils
import click.setOnClick
import util.NotificationUtils
import util.PermissionRouter

@Route(path = "/permission/setting/")
class MsgPermissionSetActivity : BasePermissionActivity<MsgPermissionSetBinding>() {
    override fun inflateBinding(): MsgPermissionSetBinding = MsgPermissionSetBinding.inflate(layoutInflater)

    override fun initView() {
        // The activity is the listener for all four items, and onClick tells them apart by view
        // identity.
        setClickListeners(
            this,
            binding.itemWhiteList,
            binding.itemTopWindow,
            binding.itemFloatWindow,
            binding.itemNotification
        )
        binding.messageSettingButton.setOnClick { RouteNavigator.navigate("/messgae/setting") }
        // The help text gets a coloured clickable span, and a tap on it runs
        // PrivacyLinkClickListener.
        binding.tvHelp.setTextWithLink(
            ResourceUtils.getString(this, AppResources.StringRes.permissionHelp),
            false,
            LinkSpan(
                ResourceUtils.getColor(this, AppResources.Res.linkColor), "《官方客服》") { PrivacyLinkClickListener(binding.tvHelp) }
        )
        binding.switchFateRecommend.setOnCheckedChangeListener { button, isChecked ->
            // Only user toggles are sent; programmatic setChecked calls are ignored.
            if (button.isPressed) {
                onItemSelect {
                    // The request field is an int flag: 1 when switched on, 0 when off.
                    isEnableFateRecommend = if (isChecked) 1 else 0
                }
            }
        }
        val notificationPermission = NotificationUtils.isEnabled(this)
        val floatWindowPermission = Settings.canDrawOverlays(this)
        // Ask for notifications first, then for the overlay if it is still missing.
        if (!notificationPermission) {
            // The overlay state is captured now. After notifications are granted, the requester
            // asks for the overlay only if it was missing at this moment.
            OverlayPermissionHelper.requestNotificationPermission(this, onGranted = OverlayPermissionRequester(floatWindowPermission, this))
        } else if (!floatWindowPermission) {
            OverlayPermissionHelper.requestOverlayPermission(this)
        }
    }

    override fun bindEvents() {
        viewModel.permissionResult.observeState(this) {
            onResult {
                // Any nonzero value shows the switch as on.
                binding.switchFateRecommend.isChecked = it.isEnableFateRecommend != 0
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // itemWhiteList, itemTopWindow and any other view fall through to the app settings page.
        when (v) {
            binding.itemNotification -> PermissionRouter.openNotificationSettings(this)
            binding.itemFloatWindow -> PermissionRouter.openOverlaySettings(this)
            else -> {
                PermissionRouter.openAppSettings(this)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Both permissions are checked again on every resume, because the user may have changed
        // them in system settings before returning.
        val notificationPermission = NotificationUtils.isEnabled(this)
        val floatWindowPermission = Settings.canDrawOverlays(this)
        if (notificationPermission) {
            binding.itemNotification.setContent("已开启")
        } else {
            binding.itemNotification.setContent("未开启")
        }
        if (floatWindowPermission) {
            binding.itemFloatWindow.setContent("已开启")
        } else {
            binding.itemFloatWindow.setContent("未开启")
        }
    }

}
