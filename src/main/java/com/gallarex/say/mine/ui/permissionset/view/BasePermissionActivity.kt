/*
 * Shared base for permission screens. It supplies the page layout id, loads the current
 * permissions through PermissionSetViewModel in loadData, and sends changes back through
 * onItemSelect. Its onClick does nothing, so subclasses override it to handle their own views.
 */
package com.gallarex.say.mine.ui.permissionset.view

import android.view.View
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.net.entity.SetPermissionInfoRequest
import permissionmodel.PermissionSetViewModel
import res.AppResources

abstract class BasePermissionActivity<T : ViewBinding> : BaseActivity<T>(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return AppResources.Res.permissionPage
    }

    override fun loadData() {
        viewModel.loadPermissions()
    }


    override fun onClick(v: View?) {

    }

    val viewModel: PermissionSetViewModel by viewModels()


    /**
     * The receiver lambda sets only the fields of SetPermissionInfoRequest that should change, and
     * it is handed unchanged to updatePermission.
     */
    fun onItemSelect(value: SetPermissionInfoRequest.() -> Unit) {
        viewModel.updatePermission(
            actions = value
        )
    }

}
