/*
 * Binds one switch to the isEnableFateRecommend setting. The server's value arrives through
 * permissionResult and sets the switch. User toggles go through onItemSelect with the new value.
 */
package com.gallarex.say.mine.ui.permissionset.view

import com.alibaba.android.arouter.facade.annotation.Route
import databinding.PermissionSetBinding

/** Message settings: whether the user is recommended to others for fate messages. */
@Route(path = "/messgae/setting")
class PermissionSetActivity : BasePermissionActivity<PermissionSetBinding>() {
    override fun inflateBinding(): PermissionSetBinding = PermissionSetBinding.inflate(layoutInflater)

    override fun initView() {
        binding.switchFateRecommend.setOnCheckedChangeListener { button, isChecked ->
            // Only the user's own toggles are sent, not the value set from the server.
            if (button.isPressed) {
                // The switch state is sent as an int: checked becomes 1 and unchecked becomes 0.
                onItemSelect { isEnableFateRecommend = if (isChecked) 1 else 0 }
            }
        }
    }

    override fun observeViewModel() {
        viewModel.permissionResult.observeState(this) {
            // Any nonzero value turns the switch on, so 1 or 2 both show as enabled.
            onSuccess { binding.switchFateRecommend.isChecked = it.isEnableFateRecommend != 0 }
        }
    }
}
