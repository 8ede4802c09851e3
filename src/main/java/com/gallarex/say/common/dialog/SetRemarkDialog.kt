/*
 * Shows a bottom sheet for editing the remark on one uid, prefilled with the current remark. Save
 * sends a Remark through UserRepository inside a coroutine. Only when the response body has a
 * "showName" entry does it update that Remark, post it on the "USER_SET_REMARK" LiveEventBus
 * channel and close the sheet. Any other response leaves the sheet open.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.gallarex.say.common.net.entity.Remark
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import app.common.DisplayUtil
import com.hefeizhigang.banai.R
import databinding.SetRemarkBinding
import click.setOnClick
import launcher.CoroutineLauncher
import app.user.UserManager
import app.user.UserRepository
import com.lxj.xpopup.XPopup

/**
 * 设置备注
 */
class SetRemarkDialog(
    context: Context,
    val uid: String,
    val remark: String?
) : BottomPopupView(context) {
    /**
     * Nullable and set in onCreate; the run block below is skipped if binding is still null.
     */
    private var binding: SetRemarkBinding? = null
    /**
     * Created lazily, so no repository exists until the first save.
     */
    private val repo: UserRepository by lazy { UserRepository() }
    companion object RemarkLauncher {
        fun show(context: Context, uid: String, remark: String?) {
            UserManager.getInstance().execute {
                XPopup.Builder(context)
                    .popupWidth(DisplayUtil.getStatusBarHeight(context))
                    .autoOpenSoftInput(true)
                    .asCustom(SetRemarkDialog(context, uid, remark)).show()
            }
        }
    }
    override fun onCreate() {
        super.onCreate()
        binding = SetRemarkBinding.bind(popupImplView)
        binding?.run {
            remark?.let {
                etRemark.setText(it)
                // Puts the cursor after the prefilled text, e.g. "abc" gives selection 3.
                etRemark.setSelection(it.length)
            }
            btnSave.setOnClick {
                // The Remark is built from the text at click time, and empty text is allowed.
                val data = Remark(uid, etRemark.text.toString())
                CoroutineLauncher.launch(lifecycleScope, {
                    repo.setUserRemark(data)
                }, {
                    it.data?.let { body ->
                        body["showName"]?.let { name ->
                            data.isCancelRemark = data.remark.isEmpty()
                            data.remark = name
                            LiveEventBus.get<Remark>("USER_SET_REMARK").post(data)
                            dismiss()
                        }
                    }
                })
            }
        }
    }
    override fun getImplLayoutId(): Int = R.layout.set_remark
}
