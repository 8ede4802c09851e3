/*
 * Hides the warning bar on the video chat screen and records through setWarningDismissed that it
 * was dismissed.
 */
package com.gallarex.say.im.view

import android.view.View

class HideWarningTask(private val activity: VideoChatActivity) {
    fun run() {
        // 隐藏警告提示
        activity.binding.clWarning.visibility = View.GONE
        VideoChatActivity.setWarningDismissed(activity, true)
    }
}
