/*
 * Shows an incoming instant message as a banner window across the top of the activity. Tapping it
 * opens a one-to-one chat with the sender. The banner is removed by any of four paths: a tap, a
 * five-second timer, a DISMISS_NEW_MSG event, or the activity being destroyed. Every path goes
 * through removeView, so several paths may fire for the same banner without harm.
 */
package com.gallarex.say.common.manager

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.setViewTreeLifecycleOwner
import app.common.ResourceUtils
import com.gallarex.say.common.extension.setHeartBeatVisible
import com.gallarex.say.common.extension.setNicknameColors
import com.gallarex.say.common.net.entity.CloudCustomBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.imsdk.v2.V2TIMMessage
import app.user.ImNotifier
import com.gallarex.say.common.databinding.NewMessageBinding
import android.widget.ImageView
import display.ImageDisplayHelper

object NewMessageUtil {

    fun showNewMessage(activity: FragmentActivity, info: V2TIMMessage, textElemText: String,customBean: CloudCustomBean?) {
        // Sender id, avatar and nickname come from the message itself, while the text and custom
        // data are passed in separately.
        val messageInfo = MessageInfo(info.userID, info.faceUrl, info.nickName, textElemText,customBean)

        // Any exception thrown while building or adding the banner is discarded, so the caller is
        // never interrupted.
        runCatching {
            show(
                activity,
                messageInfo
            )
        }
        return
    }

    data class MessageInfo(
        val id: String?,
        val head: String?,
        val name: String?,
        val content: String?,
        val customBean: CloudCustomBean?,
    )
    fun show(activity: FragmentActivity,info: MessageInfo) {
        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val binding = NewMessageBinding.inflate(LayoutInflater.from(activity))
        val customBean = info.customBean
        // Prefer the receiver's remark over the sender's nickname
        val nickName = if(customBean?.receiverRemark.isNullOrEmpty()){
            // An empty remark also falls back to the sender's nickname.
            info.name
        }else{
            customBean?.receiverRemark
        }

        binding.portraitView.setAvatar(info.head,customBean?.senderDecoration?.avatarFrame)
        binding.tvUserName.setNicknameColors(nickName ?: "", customBean?.senderDecoration?.colorNickname)
        binding.tvContent.text = info.content
        binding.tvHeartBeatTag.setHeartBeatVisible(customBean?.heartBeatStatus)
        binding.btnOpen.setOnClickListener {
            removeView(wm, binding.root)
            // The banner is removed before the chat opens, and the chat opens only when there is a
            // sender id. The chat receives the sender's own nickname, not the remark shown on the
            // banner.
            info.id?.let { uid -> ImNotifier.sendP2PMessage(uid, info.head ?: "", info.name ?: "") }
            return@setOnClickListener
        }
        /**
         * The root is added directly to the WindowManager, outside the activity's view hierarchy,
         * so it is given the activity as its view-tree lifecycle owner.
         */
        binding.root.setViewTreeLifecycleOwner(activity)
        val params = WindowManager.LayoutParams()
        params.width = ResourceUtils.getScreenWidth(activity)
        params.height = ResourceUtils.dp(86) + ResourceUtils.getStatusBarHeight(activity)
        params.format = PixelFormat.TRANSLUCENT
        /**
         * As a sub-panel the banner sits on top of the activity's window. The flags below let key
         * input and any touch outside the banner pass through to the activity.
         */
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL
        params.gravity = Gravity.TOP
        params.windowAnimations = com.hefeizhigang.banai.R.style.NewMessageAnim
        params.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
        wm.addView(binding.root, params)

        /**
         * Auto-dismiss after 5 seconds; if the banner is removed earlier, removeView clears this
         * pending callback.
         */
        val remover = kotlinx.coroutines.Runnable { removeView(wm, binding.root) }
        binding.root.postDelayed(remover, 5000L)
        /**
         * Any DISMISS_NEW_MSG post closes the banner early. Observation ends when the banner is
         * removed, or with the activity.
         */
        val dismissBus = LiveEventBus.get<Boolean>("DISMISS_NEW_MSG")
        val dismissObserver = Observer<Boolean> { removeView(wm, binding.root) }
        dismissBus.observe(activity, dismissObserver)

        /**
         * Removes the banner when the activity is destroyed, so its window does not outlive the
         * activity.
         */
        val destroyObserver = object: DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                removeView(wm, binding.root)
            }
        }
        activity.lifecycle.addObserver(destroyObserver)
        /**
         * Whichever path removes the banner, detaching unregisters both observers, so neither
         * keeps a reference to the removed view.
         */
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                dismissBus.removeObserver(dismissObserver)
                activity.lifecycle.removeObserver(destroyObserver)
            }
        })
    }

    /** The sender's avatar; the decoration frame is not drawn. */
    private fun ImageView.setAvatar(url: String?, frame: String?) = ImageDisplayHelper.loadAvatar(this, url)

    /**
     * Errors are swallowed because the same view can be removed more than once. A second
     * removeViewImmediate, or a null handler once the view is detached, would otherwise throw.
     */
    fun removeView(windowManager: WindowManager, view: View) {
        runCatching {
            view.handler.removeCallbacksAndMessages(null)
            windowManager.removeViewImmediate(view)
        }
    }
}
