/*
 * Shows a centred call-invitation popup with the caller's nickname, a title, a content text and a
 * portrait from a `CustomBean`. The call button starts a voice or video call through
 * `CallManager`, chosen by the bean's call type, and then dismisses the popup. Cancel only
 * dismisses. All views are filled once in `onCreate` from the constructor data.
 */
package com.gallarex.say.home.ui.home.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.user.CallManager
import app.common.ResourceUtils
import com.gallarex.say.common.extension.loadPortrait
import com.gallarex.say.common.net.entity.BuyDiamondDialogFrontPage
import com.gallarex.say.common.net.entity.CustomBean
import com.gallarex.say.common.net.entity.TTCallSourceType
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.XPopup
import viewbinding.InviteCallBinding
import com.hefeizhigang.banai.R

// [ 邀请通话-弹窗 ]
class InviteCallDialog(private val activity: FragmentActivity, private val data: CustomBean) :
    CenterPopupView(activity) {

    lateinit var binding: InviteCallBinding

    companion object {
        fun show(context: FragmentActivity, data: CustomBean) {
            XPopup.Builder(context)
                .asCustom(
                    InviteCallDialog(
                        context, data,
                    )
                )
                .show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = InviteCallBinding.bind(popupImplView)

        // Null fields are shown as empty text rather than the literal "null".
        binding.tvNickname.text = data.nickname ?: ""
        binding.tvTitle.text = data.h_title ?: ""
        binding.tvContent.text = data.h_content ?: ""

        // The portrait is requested at a 45dp size.
        binding.avatarView.portraitIv.loadPortrait(data.avatar, ResourceUtils.dp(45))

        binding.btnCancel.setOnClickListener {
            onCancelClick(it)
        }
        binding.btnCallType.setOnClickListener {
            onCallTypeClick(it)
        }
    }

    private fun onCallTypeClick(view: View) {
        // A `callType` of 2 starts a video call; any other value starts a voice call. The popup
        // closes even when no call is started.
        startCall(data.callType == 2)
        dismiss()
    }

    fun startCall(isVideo: Boolean) {
        // Without a user id, no call is placed and the method returns silently.
        val userId = data.user_id ?: return
        // Tags the call with the profile-view source and the user-detail front page, passing an
        // empty extra.
        CallManager.instance
            .startCall(
                activity, isVideo, userId, data.nickname, data.avatar,
                TTCallSourceType.profileView,
                frontPage = BuyDiamondDialogFrontPage.USER_DETAIL_GO.frontPage, extra = ""
            )
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
    }


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_invite_call
    }

    override fun getMaxWidth(): Int {
        // Takes the full screen width with no margin subtracted.
        return ResourceUtils.screenWidth(context)
    }
}
