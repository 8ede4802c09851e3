/*
 * A permission note pinned to the top edge of the screen. initPopupContent makes the content
 * full-width, only as tall as its content and aligned to the top, and onCreate picks the title and
 * text by type.
 */
package com.gallarex.say.common.dialog

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.hefeizhigang.banai.R
import android.view.Gravity
import android.widget.FrameLayout
import com.lxj.xpopup.core.BasePopupView

/**
 * Why the app asks for a permission, shown at the top of the screen while the system asks.
 * Type 6 is the phone permission (READ_PHONE_STATE), which the login asks for.
 */
@SuppressLint("ViewConstructor")
class JurisdictionDialog(activity: FragmentActivity, private val type: Int) : BasePopupView(activity) {

    override fun initPopupContent() {
        super.initPopupContent()
        // These params are set after super.initPopupContent, so they are the ones the content ends
        // up with.
        popupContentView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_jurisdiction

    override fun onCreate() {
        super.onCreate()
        // Every type other than 6 gets the same general title and text.
        val (title, message) = when (type) {
            6 -> R.string.permission_phone_title to R.string.permission_phone_desc
            else -> R.string.permission_common_title to R.string.permission_common_desc
        }
        findViewById<TextView>(R.id.tv_tip_title).setText(title)
        findViewById<TextView>(R.id.tv_tip_message).setText(message)
    }
}
