/*
 * Turns a string array into radio buttons, prefills what the intent carries, counts the messages
 * picked in IMHistoryRepository on every resume, and hands the form to ReportViewModel on submit.
 */
package com.gallarex.say.common.activity.report

import android.widget.RadioButton
import androidx.activity.viewModels
import app.route.RouteNavigator
import app.user.IMHistoryRepository
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.databinding.ActivityReportBinding
import com.gallarex.say.common.dialog.DialogLoading
import com.gallarex.say.common.util.AppToast
import com.hefeizhigang.banai.R
import report2.ReportViewModel

/**
 * Reports a user (/common/report; the user's id in INFO_KEY, a call's roomId, and the reason and
 * content of an earlier report to fill in): a reason, a description, a phone, and chat messages
 * picked on /im/report as evidence.
 */
@Route(path = "/common/report")
class ReportActivity : BaseActivity<ActivityReportBinding>() {
    private val viewModel: ReportViewModel by viewModels()
    private var targetUid: String? = null
    private var reasons: List<String> = emptyList()

    override fun createBinding(): ActivityReportBinding = ActivityReportBinding.inflate(layoutInflater)

    override fun initView() {
        targetUid = intent.getStringExtra(RouteNavigator.INFO_KEY)
        // Without a user id there is nothing to report, so the screen closes before the reasons
        // are added.
        if (targetUid.isNullOrEmpty()) {
            finish()
            return
        }
        reasons = resources.getStringArray(R.array.report_reasons).toList()
        val given = intent.getStringExtra("reason")
        reasons.forEachIndexed { index, reason ->
            binding.rgReason.addView(RadioButton(this).apply {
                // Ids start at 1 so id i+1 stands for reasons[i], and submit maps back with type -
                // 1. Nothing checked gives -1, so -1 - 1 = -2 finds no reason and the toast shows.
                id = index + 1
                text = reason
            })
            // An earlier reason is matched by its exact text; no match leaves nothing checked.
            if (reason == given) binding.rgReason.check(index + 1)
        }
        intent.getStringExtra("content")?.let { binding.etContent.setText(it) }
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.llChatLog.setOnClickListener { RouteNavigator.navigate("/im/report", targetUid) }
        binding.btnSubmit.setOnClickListener { submit() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return from /im/report, so the count follows what was picked there.
        binding.tvChatCount.text = getString(R.string.report_chat_picked, IMHistoryRepository.instance.msgList.size)
    }

    private fun submit() {
        val uid = targetUid ?: return
        val type = binding.rgReason.checkedRadioButtonId
        val reason = reasons.getOrNull(type - 1)
        if (reason == null) {
            AppToast.show(R.string.report_need_reason)
            return
        }
        // The dialog is handed to submitReport and not kept here; this screen never hides it.
        val loading = DialogLoading(this).also { it.showLoading() }
        // roomId is null when the intent has none, and the reason's 1-based id goes as type.
        viewModel.submitReport(
            this, uid, intent.getStringExtra("roomId"), type, reason,
            binding.etContent.text.toString().trim(), binding.etPhone.text.toString().trim(),
            emptyList(), loading,
        )
    }

    override fun onDestroy() {
        // The picked messages belong to this report only.
        IMHistoryRepository.instance.clearSelection()
        super.onDestroy()
    }
}
