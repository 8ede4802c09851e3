/*
 * Bottom sheet for choosing one of three user statuses. Each row passes its number, 1 to 3, to
 * onStatusChanged and then dismisses. onCreate wires the rows and marks the row matching the
 * cached status as selected. This dialog never writes that cache itself.
 */
package com.gallarex.say.common.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLLinearLayout
import app.common.LocalCache
import app.config.AppConstants
import app.user.UserManager
import com.lxj.xpopup.XPopup

class UserStatusDialog(val activity: FragmentActivity, val onStatusChanged: (Int) -> Unit) :
    BottomPopupView(activity) {

    companion object {
        fun show(context: FragmentActivity, onStatusChanged: (Int) -> Unit) {
            // No dismiss restrictions are set, so the builder's defaults apply.
            val dialog = UserStatusDialog(context, onStatusChanged)
            XPopup.Builder(context)
                .asCustom(dialog)
                .show()
        }

        /**
         * The callback runs before dismiss, and the other two handlers follow the same order.
         */
        private fun onSelectFirst(dialog: UserStatusDialog, view: View) {
            dialog.onStatusChanged(1)
            dialog.dismiss()
        }

        private fun onSelectSecond(dialog: UserStatusDialog, view: View) {
            dialog.onStatusChanged(2)
            dialog.dismiss()
        }

        private fun onSelectThird(dialog: UserStatusDialog, view: View) {
            dialog.onStatusChanged(3)
            dialog.dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return AppConstants.layout.dialog_user_status
    }

    override fun onCreate() {
        super.onCreate()
        // The rows are looked up by id after super.onCreate(), which has inflated the layout.
        val select1: BLLinearLayout = findViewById(AppConstants.id.status_first)
        select1.setOnClickListener { view -> onSelectFirst(this, view) }

        val select2: BLLinearLayout = findViewById(AppConstants.id.status_second)
        select2.setOnClickListener { view -> onSelectSecond(this, view) }

        val select3: BLLinearLayout = findViewById(AppConstants.id.status_third)
        select3.setOnClickListener { view -> onSelectThird(this, view) }

        // Status is stored per user; defaults to 1
        val status =
            LocalCache.getInt("User_Status_Key_" + UserManager.instance.uid, 1)
        // Any cached value other than 1 or 2, such as 0 or 5, selects the third row.
        when (status) {
            1 -> select1.isSelected = true
            2 -> select2.isSelected = true
            else -> select3.isSelected = true
        }
    }
}
