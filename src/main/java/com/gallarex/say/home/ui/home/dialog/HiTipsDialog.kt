/*
 * Shows a small tip popup attached above an anchor view, offset 15dp, with no animation, no shadow
 * and no dismissal on outside touch. Touches on the tip are passed to the card layout manager's
 * touch listener and then to the activity, so gestures still reach the cards beneath. The
 * companion keeps a soft reference to the latest tip, so each new `show` closes the previous one
 * and `dismissCurrent` closes it on demand.
 */
package com.gallarex.say.home.ui.home.dialog

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import com.gallarex.say.common.net.entity.UserDetailBean
import com.gallarex.say.common.view.card.CardLayoutManager
import com.lxj.xpopup.core.AttachPopupView
import app.common.ResourceUtils
import com.lxj.xpopup.XPopup
import com.hefeizhigang.banai.R
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupPosition
import java.lang.ref.SoftReference

class HiTipsDialog(
    val activity: Activity,
    val layoutManager: CardLayoutManager<UserDetailBean>?
) : AttachPopupView(activity) {

    // 悬浮层上的触摸也会传给卡片和页面
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The card listener's result is ignored; only the activity's dispatch result decides
        // whether the event counts as handled.
        layoutManager?.getTouchListener()?.onTouch(this, event)
        return activity.dispatchTouchEvent(event)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_hi_tips
    }

    companion object {

        /**
         * Held softly, so it may be cleared by the garbage collector; `get()` then returns null
         * and both dismiss calls do nothing.
         */
        var current: SoftReference<HiTipsDialog>? = null
        fun show(
            activity: Activity,
            atView: View,
            layoutManager: CardLayoutManager<UserDetailBean>? = null
        ) {
            val dialog = HiTipsDialog(activity, layoutManager)
            XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .atView(atView)
                .popupAnimation(PopupAnimation.NoAnimation)
                .popupPosition(PopupPosition.Top)
                .hasShadowBg(false)
                .offsetY(ResourceUtils.dpToPx(activity, 15f))
                .asCustom(dialog)
                .show()


            // At this point `current` still refers to the previous tip, so only the older popup is
            // closed before the reference is replaced with the new one.
            current?.get()?.dismiss()
            current = SoftReference(dialog)
        }

        fun dismissCurrent() {
            current?.get()?.dismiss()
        }
    }
}
