/*
 * show checks the saved consent flag first. If consent is already given, the block runs
 * synchronously and no dialog appears. Otherwise a centered dialog opens that neither the back key
 * nor an outside touch can close, so only its two buttons settle it. Both buttons dismiss the
 * dialog before acting.
 */
package com.gallarex.say.login.ui.cover

import android.app.Activity
import android.content.Context
import android.widget.TextView
import app.common.ResourceUtils
import app.config.AppInitializer
import app.config.AppSettings
import app.user.ActivityStack
import app.user.NavigationHelper
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.extension.LinkSpan
import com.gallarex.say.common.extension.setClickableText
import com.hefeizhigang.banai.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * The consent dialog of the first start: the protocols (each a link, as on the cover) with agree
 * and disagree. Agreeing saves the consent and starts the SDKs that wait for it
 * (AppInitializer.initAfterAgreement), then runs the block; disagreeing leaves the app. Once agreed
 * (AppSettings.isAgreedProtocol) the dialog no longer shows and the block runs at once.
 */
class UserProtocolDialog(context: Context, private val onAgreed: () -> Unit) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_user_protocol

    /**
     * The dialog is 80% of the screen width, truncated. For example, 1080 px gives 864 px.
     */
    override fun getPopupWidth(): Int = (resources.displayMetrics.widthPixels * 0.8f).toInt()

    override fun onCreate() {
        super.onCreate()
        val linkColor = ResourceUtils.getColor(context, R.color.link_text)
        // Each LinkSpan colours its phrase with the link colour and opens the page given in its
        // lambda when tapped.
        findViewById<TextView>(R.id.tv_protocol_content).setClickableText(
            context.getString(R.string.user_protocol_content),
            false,
            LinkSpan(linkColor, context.getString(R.string.login_user_service)) { NavigationHelper.openFeedbackPage() },
            LinkSpan(linkColor, context.getString(R.string.login_privacy_policy)) { NavigationHelper.openMessagePage() },
            LinkSpan(linkColor, context.getString(R.string.login_sdk_list)) { NavigationHelper.openProfilePage() },
        )
        findViewById<TextView>(R.id.tv_protocol_disagree).setOnClickListener {
            dismiss()
            // Disagreeing never runs onAgreed. The dialog is dismissed, then the app exits.
            ActivityStack.instance.exitApp()
        }
        findViewById<TextView>(R.id.tv_protocol_agree).setOnClickListener {
            dismiss()
            // The consent-dependent initialization finishes before onAgreed runs, so the block can
            // rely on it.
            AppInitializer.initAfterAgreement(BaseApplication.instance)
            onAgreed()
        }
    }

    companion object {
        fun show(activity: Activity, onAgreed: () -> Unit) {
            // On this path initAfterAgreement is not called; only the block runs.
            if (AppSettings.isAgreedProtocol) {
                onAgreed()
                return
            }
            XPopup.Builder(activity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(UserProtocolDialog(activity, onAgreed))
                .show()
        }
    }
}
