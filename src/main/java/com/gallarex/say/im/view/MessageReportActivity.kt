/*
 * Shows a chat peer's nickname and avatar above a report fragment in which messages are selected.
 * It needs a string extra, passes it to the view model to fetch chat info, and fills the header
 * when the observed state succeeds. Select-all state lives in the shared IMHistoryRepository
 * singleton: the title button flips it, relabels itself and pushes the new value to the fragment.
 * Two LiveEventBus channels refresh the label or enable the button, and leaving by either back
 * path clears the selection.
 */
package com.gallarex.say.im.view

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.getStatusBarHeight
import click.setOnClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.gallarex.say.im.databinding.ActivityMessageReportBinding
import display.ImageDisplayHelper
import display.defaultRequestOptions
import app.chat.vm.MessageReportViewModel
import app.user.IMHistoryRepository
import com.hefeizhigang.banai.R

@Route(path = "/im/report")
class MessageReportActivity : BaseActivity<ActivityMessageReportBinding>() {
    private val viewModel: MessageReportViewModel by viewModels()
    var info: String? = null
    private var reportFragment: MessageReportFragment? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this).init()
    }

    override fun createBinding(): ActivityMessageReportBinding {
        return ActivityMessageReportBinding.inflate(layoutInflater)
    }

    override fun initView() {
        info = intent.getStringExtra("INFO_KEY")
        // A missing or empty extra closes the screen before the title bar or fragment is set up.
        if (info.isNullOrEmpty()) {
            finish()
            return
        }

        // 设状态栏高度
        val params = binding.titleBar.layoutParams as ConstraintLayout.LayoutParams
        // Moves the title bar down by the status bar height so it sits below the status bar.
        params.topMargin = getStatusBarHeight(this)
        binding.titleBar.layoutParams = params

        updateSelectAllText()
        showReportFragment()
    }

    override fun initData() {
        info?.let { viewModel.fetchChatInfo(it) }
    }

    override fun initListener() {
        binding.ivBack.setOnClick {
            // Clears the shared selection before closing, just as onBackPressed does for system
            // back.
            IMHistoryRepository.instance.clearSelection()
            finish()
        }

        binding.tvSelectAll.setOnClick {
            // The flag is flipped first, so the label and the fragment both read the new value.
            IMHistoryRepository.instance.isSelectAll = !IMHistoryRepository.instance.isSelectAll
            updateSelectAllText()
            reportFragment?.applySelectAll(IMHistoryRepository.instance.isSelectAll)
        }

        viewModel.chatInfo.observeState(this) {
            onSuccess {
                binding.tvNickname.text = it.nickname
                loadAvatar(it.avatar)
            }
        }

        LiveEventBus.get<Boolean>("REPORT_MESSAGE_CANCEL_CHECK")
            .observe(this) { updateSelectAllText() }

        LiveEventBus.get<Boolean>("SELECT_ALL_STATUS_EVENT")
            .observe(this) { isSelectedAll -> binding.tvSelectAll.isEnabled = isSelectedAll }
    }

    override fun onBackPressed() {
        IMHistoryRepository.instance.clearSelection()
        super.onBackPressed()
    }

    private fun updateSelectAllText() {
        binding.tvSelectAll.text = if (IMHistoryRepository.instance.isSelectAll) {
            "取消全选"
        } else {
            "全选"
        }
    }

    private fun loadAvatar(url: String) {
        val options = defaultRequestOptions().transform(CircleCrop())
        ImageDisplayHelper.loadImage(binding.ivAvatar, url, options)
    }

    private fun showReportFragment() {
        runCatching {
            // A new instance is made on each call, so isAdded is false and the add branch runs;
            // runCatching swallows any exception from the transaction.
            reportFragment = MessageReportFragment.newInstance()
            if (!reportFragment!!.isAdded && reportFragment!!.parentFragment == null) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.frame_layout, reportFragment!!, reportFragment!!::class.java.simpleName)
                    .commit()
            } else {
                supportFragmentManager.beginTransaction()
                    .show(reportFragment!!)
                    .commit()
            }
        }
    }

}
