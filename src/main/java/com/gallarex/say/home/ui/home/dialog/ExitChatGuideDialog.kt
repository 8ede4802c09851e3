/*
 * Shows a popup about a chat partner with avatar, nickname, a hometown/age line and a gender
 * label. Confirm dismisses the popup and runs `onCancel`. The profile button dismisses it and
 * sends a peer-to-peer message to that user through `ImNotifier`. The popup can also be closed by
 * touching outside or pressing back; those paths do not call `onCancel`. The companion `show`
 * requires a non-null age, while the constructor accepts null.
 */
package com.gallarex.say.home.ui.home.dialog

import android.annotation.SuppressLint
import android.content.Context
import databinding.ExitChatGuideBinding
import app.user.ImNotifier
import click.setOnClick
import app.common.ResourceUtils
import com.gallarex.say.common.base.BaseApplication
import com.lxj.xpopup.core.CenterPopupView
import display.ImageDisplayHelper
import com.lxj.xpopup.XPopup
import com.hefeizhigang.banai.R

class ExitChatGuideDialog(
    context: Context,
    val userId: String,
    val avatar: String,
    val nickname: String,
    val hometown: String?,
    val age: String?,
    val gender: Int,
    val onCancel: () -> Unit = {}
) : CenterPopupView(context) {

    lateinit var binding: ExitChatGuideBinding

    companion object {
        fun show(
            context: Context,
            userId: String,
            avatar: String,
            nickname: String,
            hometown: String?,
            age: String,
            gender: Int,
            onCancel: () -> Unit = {}
        ) {
            XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .asCustom(
                    ExitChatGuideDialog(
                        context, userId,
                        avatar,
                        nickname,
                        hometown,
                        age,
                        gender,
                        onCancel
                    )
                )
                .show()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = ExitChatGuideBinding.bind(popupImplView)

        ImageDisplayHelper.loadAvatar(binding.ivAvatar, avatar)
        binding.tvNickname.text = nickname
        // Both present, for example hometown "A" and age "25", gives "A·25岁". Only a hometown
        // gives "A". Otherwise the age is shown with the 岁 suffix, as in "25岁".
        if (!hometown.isNullOrEmpty() && !age.isNullOrEmpty()) {
            binding.tvInfo.text = "${hometown}·${age}岁"
        } else if (!hometown.isNullOrEmpty()) {
            binding.tvInfo.text = "${hometown}"
        } else {
            binding.tvInfo.text = "${age}岁"
        }

        // Only 1 selects the female string; 0, 2 or any other value selects the male string.
        if (gender == 1) {
            binding.tvGender.text = BaseApplication.getInstance().getString(R.string.exit_chat_guide_female)
        } else {
            binding.tvGender.text = BaseApplication.getInstance().getString(R.string.exit_chat_guide_male)

        }


        // The popup is dismissed before the callback runs, so `onCancel` can safely open other UI.
        binding.btnConfirm.setOnClick {
            dismiss()
            onCancel.invoke()             // 用户点击确认视为取消
        }
        binding.btnProfile.setOnClick {
            dismiss()
            // Passes the same user id, avatar and nickname this popup was built with.
            ImNotifier.sendP2PMessage(
                id = userId,
                headerThumbnail = avatar,
                nickName = nickname
            )
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_exit_chat_guide
    }

    override fun getMaxWidth(): Int {
        // Leaves 32dp of total horizontal margin.
        return ResourceUtils.screenWidth(context) - ResourceUtils.dp(32)
    }
}
