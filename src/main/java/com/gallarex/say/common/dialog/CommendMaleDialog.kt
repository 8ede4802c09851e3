/*
 * A centered popup that lists the recommended users through RewardAdapter in a vertical list.
 * Touching outside doesn't close it. Closing it by either button, or in any other way, runs
 * onDialogDismiss.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.obronor.RewardAdapter
import click.setOnClick
import com.gallarex.say.common.net.entity.RewardBean
import com.hefeizhigang.banai.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import databinding.CommendMaleBinding

/**
 * The users a reward entry of type 4 recommends (RewardManager), at most two, one of them picked
 * (RewardAdapter). Either button closes it; onDialogDismiss then goes on with the next reward.
 */
class CommendMaleDialog(
    context: Context,
    val list: List<RewardBean>,
    val onDialogDismiss: () -> Unit = {}
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_commend_male

    override fun onCreate() {
        super.onCreate()
        // Binds popupImplView, the view inflated from getImplLayoutId, rather than inflating a
        // second copy.
        val binding = CommendMaleBinding.bind(popupImplView)
        binding.rvReward.layoutManager = LinearLayoutManager(context)
        binding.rvReward.adapter = RewardAdapter(list)
        // Both buttons only close the popup; whatever follows happens in onDismiss.
        binding.btnConfirm.setOnClick { dismiss() }
        binding.btnClose.setOnClick { dismiss() }
    }

    override fun onDismiss() {
        // The callback runs before the superclass's dismiss handling, and it runs on every
        // dismissal.
        onDialogDismiss()
        super.onDismiss()
    }

    companion object {
        fun show(context: Context, list: List<RewardBean>, onDialogDismiss: () -> Unit = {}) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(CommendMaleDialog(context, list, onDialogDismiss))
                .show()
        }
    }
}
