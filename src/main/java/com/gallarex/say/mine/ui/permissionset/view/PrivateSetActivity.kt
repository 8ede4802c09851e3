/*
 * Shows a privacy settings screen that reports device permission status and lets the user toggle
 * privacy flags. On each resume, the audio, camera, storage and notification rows are relabelled
 * from live checks, and tapping a row opens a system settings screen. The hide switches are filled
 * from the view model's permission info, and when the user flips one it writes a 1 or 0 flag
 * through onItemSelect. The call vibrate switch is kept only in LocalCache. A VIP error from the
 * set-permission request brings up the buy dialog, gated by vipPromptShown.
 */
package com.gallarex.say.mine.ui.permissionset.view

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.view.View
import android.widget.CompoundButton
import click.ClickUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.dialog.BuyVipDialog
import com.gallarex.say.common.http.entity.HttpError
import databinding.ActivityPrivateSetBinding
import app.route.RouteNavigator
import app.common.LocalCache
import util.NotificationUtils
import app.common.PermissionHelper
import util.PermissionRouter

@Route(path = "/private/setting")
class PrivateSetActivity : BasePermissionActivity<ActivityPrivateSetBinding>() {

    /**
     * Gates the buy dialog: while true, further VIP errors from setPermissionState show nothing.
     * It takes whatever value the dialog's callback passes.
     */
    private var vipPromptShown = false

    override fun inflateBinding(): ActivityPrivateSetBinding {
        return ActivityPrivateSetBinding.inflate(layoutInflater)
    }

    override fun loadData() {
        super.loadData()
    }

    /**
     * Each row gets the granted label when its check passes and the go-to-settings label
     * otherwise. Notifications are checked through NotificationUtils rather than as a runtime
     * permission.
     */
    private fun refreshPermissionStatus() {
        binding.itemAudio.apply {
            if (PermissionHelper.isPermissionGranted(this@PrivateSetActivity, RECORD_AUDIO)) {
                setContent("已开启")
            } else {
                setContent("去设置")
            }
        }
        binding.itemCamera.apply {
            if (PermissionHelper.isPermissionGranted(this@PrivateSetActivity, CAMERA)) {
                setContent("已开启")
            } else {
                setContent("去设置")
            }
        }

        binding.itemStorage.apply {
            if (PermissionHelper.isPermissionGranted(this@PrivateSetActivity, WRITE_EXTERNAL_STORAGE)) {
                setContent("已开启")
            } else {
                setContent("去设置")
            }
        }


        binding.itemNotification.apply {
            if (NotificationUtils.isEnabled(this@PrivateSetActivity)) {
                setContent("已开启")
            } else {
                setContent("去设置")
            }
        }
    }

    override fun initView() {
        binding.run {
            ClickUtil.setOnClick(itemAudio) { onAudioPermissionClick(it) }
            ClickUtil.setOnClick(itemNotification) { onNotificationPermissionClick(it) }
            ClickUtil.setOnClick(itemStorage) { onStoragePermissionClick(it) }
            ClickUtil.setOnClick(itemCamera) { onStoragePermissionClick(it) }

            // Every switch listener also fires when observeViewModel sets isChecked in code, so
            // each handler filters on isPressed.
            switchHideLocation.setOnCheckedChangeListener { buttonView, isChecked ->
                onHideLocationToggled(buttonView, isChecked)
            }
            switchHideNobility.setOnCheckedChangeListener { buttonView, isChecked ->
                onHideNobilityToggled(buttonView, isChecked)
            }
            switchHideVisitor.setOnCheckedChangeListener { buttonView, isChecked ->
                onHideVisitorToggled(buttonView, isChecked)
            }
            switchHideUser.setOnCheckedChangeListener { buttonView, isChecked ->
                onHideUserToggled(buttonView, isChecked)
            }

            itemHideList.setOnClickListener { onHideListClick(it) }

            switchCallVibrate.setOnCheckedChangeListener { buttonView, isChecked ->
                onCallVibrateToggled(buttonView, isChecked)
            }

            switchHideHome.setOnCheckedChangeListener { buttonView, isChecked ->
                onHideHomeToggled(buttonView, isChecked)
            }
        }
    }

    override fun observeViewModel() {
        viewModel.permissionInfoState().observeState(this) {
            onSuccess { response ->
                // 更新所有隐私设置的开关状态
                binding.switchHideLocation.isChecked = response.isHideLocation != 0
                binding.switchHideNobility.isChecked = response.isHideNobilityLevel != 0
                binding.switchHideVisitor.isChecked = response.isHideVisitor != 0
                binding.switchHideHome.isChecked = response.isHideHome != 0
                binding.switchHideUser.isChecked = response.isHideUser != 0
            }
        }

        // Restored from local storage with a default of false, not from the server response. Only
        // onCallVibrateToggled writes this key.
        val isCancelCalledVibrate =
            LocalCache.get("USER_CANCEL_CALL_VIBRATE", false)
        binding.switchCallVibrate.isChecked = isCancelCalledVibrate
        viewModel.setPermissionState().observeState(this) {
            onError { code, _ ->
                //如果是非 vip 用户直接弹出购买弹窗
                if (code == HttpError.VIP_SETTING_ERROR.code && !vipPromptShown) {
                    BuyVipDialog.show(this@PrivateSetActivity){
                        // Storing the callback's result means that, once it reports true, later
                        // VIP errors skip the dialog.
                        vipPromptShown = it
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Refreshing here rather than once in initView picks up changes the user made in the
        // settings screens that the row clicks open.
        refreshPermissionStatus()
    }

    fun onAudioPermissionClick(view: View) {
        PermissionRouter.openAppSettings(this)
    }

    fun onNotificationPermissionClick(view: View) {
        PermissionRouter.openNotificationSettings(this)

    }

    fun onStoragePermissionClick(view: View) {
        PermissionRouter.openAppSettings(this)
    }

    fun onHideListClick(view: View) {
        // Opens the hide list screen by route path instead of starting an activity directly.
        RouteNavigator.navigate("/mine/hidelist")
    }

    fun onHideLocationToggled(buttonView: CompoundButton, isChecked: Boolean) {
        // isPressed is true only while the user is touching the switch. For example, when the
        // server response sets this switch checked, no update is sent.
        if (buttonView.isPressed) {
            onItemSelect {
                // Checked maps to 1 and unchecked to 0, which matches the nonzero test used when
                // the response is read.
                isHideLocation = if (isChecked) 1 else 0
            }
        }
    }

    fun onHideNobilityToggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            onItemSelect {
                isHideNobilityLevel = if (isChecked) 1 else 0
            }
        }
    }

    fun onHideVisitorToggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            onItemSelect {
                isHideVisitor = if (isChecked) 1 else 0
            }
        }
    }

    fun onHideUserToggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            onItemSelect {
                isHideUser = if (isChecked) 1 else 0
            }
        }
    }

    fun onCallVibrateToggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            // Saved locally only, under the same key that observeViewModel reads when the screen
            // starts.
            LocalCache.put("USER_CANCEL_CALL_VIBRATE", isChecked)
        }
    }

    fun onHideHomeToggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            onItemSelect {
                isHideHome = if (isChecked) 1 else 0
            }
        }
    }

}
