package com.gallarex.say.common.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.hefeizhigang.banai.R

/**
 * Why a permission is asked, shown at the top of the screen while the system permission dialog is
 * up. It goes away when the screen gets the focus back (the dialog closed), or on a tap.
 */
class PermissionTipView(context: Context) : LinearLayout(context) {

    private var focusLost = false

    private val focusListener = ViewTreeObserver.OnWindowFocusChangeListener { hasFocus ->
        if (!hasFocus) focusLost = true else if (focusLost) dismiss()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_permission_tip, this, true)
        setOnClickListener { dismiss() }
    }

    fun dismiss() {
        viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
        (parent as? ViewGroup)?.removeView(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnWindowFocusChangeListener(focusListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnWindowFocusChangeListener(focusListener)
        super.onDetachedFromWindow()
    }

    companion object {
        private fun Context.activity(): Activity? {
            var c: Context? = this
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }

        /** Shows the tip over the activity the context belongs to; without one, nothing shows. */
        fun show(context: Context, title: String, message: String) {
            val activity = context.activity() ?: return
            val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
            content.findViewWithTag<PermissionTipView>(TAG)?.dismiss()
            val tip = PermissionTipView(activity)
            tip.tag = TAG
            tip.findViewById<TextView>(R.id.tv_tip_title).text = title
            tip.findViewById<TextView>(R.id.tv_tip_message).text = message.trim()
            content.addView(tip, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP))
        }

        private const val TAG = "PermissionTipView"
    }
}
