/*
 * Shows the daily sign-in popup. onCreate wires a four-column grid to the days list, then fetches
 * the sign-in info and fills the grid, text and button state. The sign button calls signIn on the
 * host activity's UserInfoViewModel, dismisses the popup, and calls onSigned. The sign-in result
 * reaches the screen through that view model, not through this popup.
 */
package com.gallarex.say.home.ui.home.dialog

import android.content.Context
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import adapter.SignInAdapter
import app.user.UserInfoViewModel
import app.user.UserRepository
import click.setOnClick
import com.gallarex.say.common.net.entity.SignIn
import com.hefeizhigang.banai.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import databinding.DialogSignBinding
import launcher.CoroutineLauncher

/**
 * The daily sign-in: the week's streak (GET /v2/checkin/info) and a button that signs today in
 * through the screen's UserInfoViewModel, whose signSuccess the screen shows.
 */
class SignDialog(context: Context, private val onSigned: () -> Unit) : CenterPopupView(context) {

    /**
     * The adapter holds this same list, so it is cleared and refilled in place and then notified.
     */
    private val days = mutableListOf<SignIn>()

    override fun getImplLayoutId() = R.layout.dialog_sign

    override fun onCreate() {
        super.onCreate()
        val binding = DialogSignBinding.bind(popupImplView)
        binding.rvDays.layoutManager = GridLayoutManager(context, 4)
        binding.rvDays.adapter = SignInAdapter(days)
        // A response without data leaves the popup as first drawn.
        CoroutineLauncher.launch(lifecycleScope, { UserRepository().getSignInfo() }, onSuccess = {
            val record = it.data ?: return@launch
            days.clear()
            days.addAll(record.signInList)
            binding.rvDays.adapter?.notifyDataSetChanged()
            binding.tvDesc.text = record.activityDesc
            binding.tvDays.text = context.getString(R.string.sign_streak, record.signDays ?: "0")
            binding.btnSign.isEnabled = record.todaySignIn != 1
            binding.btnSign.setText(if (record.todaySignIn == 1) R.string.sign_done else R.string.sign_now)
        })
        // ViewModelProvider on the activity returns the screen's own UserInfoViewModel, whose
        // observers receive the result. With a non-activity context, no request is made.
        binding.btnSign.setOnClick {
            (context as? FragmentActivity)?.let { ViewModelProvider(it)[UserInfoViewModel::class.java].signIn() }
            dismiss()
            // onSigned runs right after the request starts, before any result is known.
            onSigned()
        }
        binding.btnClose.setOnClick { dismiss() }
        binding.btnClose.isVisible = true
    }

    companion object {
        fun show(context: Context, onSigned: () -> Unit = {}) {
            XPopup.Builder(context).asCustom(SignDialog(context, onSigned)).show()
        }
    }
}
