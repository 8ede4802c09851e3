package com.gallarex.say.common.dialog

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.gallarex.say.common.net.entity.Remark
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView
import app.common.DisplayUtil
import com.hefeizhigang.banai.R
import databinding.SetRemarkBinding
import ext.bindClick
import ext.launch
import app.user.UserManager
import app.user.UserRepository
import wo.c_2

/**
 * 设置备注
 */
class SetRemarkDialog(
    context: Context,
    val uid: String,
    val remark: String?
) : BottomPopupView(context) {
    private var binding: SetRemarkBinding? = null
    private val repo: UserRepository by lazy { UserRepository() }
    companion object RemarkLauncher {
        fun show(context: Context, uid: String, remark: String?) {
            UserManager.getInstance().execute {
                c_2.b_2(context)
                    .q0(DisplayUtil.getStatusBarHeight(context))
                    .H(true)
                    .r(SetRemarkDialog(context, uid, remark)).J()
            }
        }
    }
    override fun D() {
        super.D()
        binding = SetRemarkBinding.bind(popupImplView)
        binding?.run {
            remark?.let {
                etRemark.setText(it)
                // Puts the cursor after the prefilled remark.
                etRemark.setSelection(it.length)
            }
            btnSave.bindClick {
                val data = Remark(uid, etRemark.text.toString())
                // The request runs in this view's lifecycleScope. The second block receives the
                // response.
                lifecycleScope.launch({
                    repo.setUserRemark(data)
                }, {
                    it.data?.let { body ->
                        body["showName"]?.let { name ->
                            data.cancelRemark = data.remark.isEmpty()
                            data.remark = name
                            LiveEventBus.get("USER_SET_REMARK").post(data)
                            // The dialog closes only when the response carries showName. Otherwise
                            // it stays open with the typed text.
                            o()
                        }
                    }
                })
            }
        }
    }
    override fun getImplLayoutId(): Int = R.layout.set_remark
}
