/*
 * Shows the love-connect limit popup filled from a LoveConnectLimitBean. The companion's show
 * first decides whether the popup may appear at all. onCreate then binds the title and content and
 * picks the visible buttons by info.type. Each button dismisses the popup before routing to
 * another screen. The popup always attaches to ActivityStack's top activity, never to a
 * caller-supplied context.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.view.View
import com.gallarex.say.common.net.entity.LoveConnectLimitBean
import com.lxj.xpopup.core.CenterPopupView
import app.config.AppConstants
import databinding.DialogLoveConnectLimitBinding
import app.user.ActivityStack
import app.user.RouteDispatcher
import app.user.UserManager
import com.lxj.xpopup.XPopup
import app.route.RouteNavigator
import click.setOnClick

class DialogLoveConnectLimit(context: Context, val info: LoveConnectLimitBean) : CenterPopupView(context) {

    /**
     * Null until onCreate binds the inflated layout.
     */
    private var binding: DialogLoveConnectLimitBinding? = null

    public override fun getImplLayoutId(): Int {
        return AppConstants.Layout.dialog_love_connect_limit
    }

    public override fun onCreate() {
        super.onCreate()
        binding = DialogLoveConnectLimitBinding.bind(getPopupImplView())
        binding?.apply {
            tvTitle.text = info.title
            tvContent.text = info.content
            // Type 1 shows only the chat button; any other value, including 0, hides it and shows
            // the set-word and edit buttons instead.
            tvGoChat.visibility = if (info.type == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
            tvSetWord.visibility = if (info.type == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
            tvEdit.visibility = if (info.type == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
            tvGoChat.setOnClick { onGoChatClick(it) }
            tvSetWord.setOnClick { onSetWordClick(it) }
            tvEdit.setOnClick { onEditClick(it) }
        }
    }

    private fun onGoChatClick(view: View) {
        // dismissWith runs the block after the popup has finished dismissing, so the home page
        // opens only once the dialog is gone; the other two buttons follow the same order.
        dismissWith {
            goToChat()
        }
    }

    private fun goToChat() {
        RouteDispatcher.openHomePage()
    }

    private fun onSetWordClick(view: View) {
        dismissWith {
            openCommonWords()
        }
    }

    private fun openCommonWords() {
        RouteNavigator.navigate("/add/commonWords")
    }

    private fun onEditClick(view: View) {
        dismissWith { openUserEdit() }
    }

    private fun openUserEdit() {
        RouteNavigator.navigate("/user/edit")
    }

    companion object {
        /**
         * Returns without showing anything when any guard below matches, so the popup can be
         * dropped silently and the caller gets no signal either way.
         */
        fun show(info: LoveConnectLimitBean) {
            val currentActivity = ActivityStack.getInstance().getTopActivity()
            // Each of these checks compares only the top activity's simple class name, so just the
            // screen currently in front blocks the popup; a null top activity passes them all.
            if (currentActivity!=null&&currentActivity.javaClass.simpleName=="P2PMessageActivity"){
                return
            }
            if (currentActivity!=null&&currentActivity.javaClass.simpleName=="TopupNewActivity"){
                return
            }
            if (currentActivity!=null&&currentActivity.javaClass.simpleName=="CertificationActivity"){
                return
            }
            if (currentActivity!=null&&currentActivity.javaClass.simpleName=="AuthorizationAgreeActivity"){
                return
            }
            if (currentActivity!=null&&currentActivity.javaClass.simpleName=="AuthorizationResultActivity"){
                return
            }
            if (currentActivity!=null&&currentActivity.javaClass.simpleName=="LifePostActivity"){
                return
            }
            if (currentActivity!=null&&currentActivity.javaClass.simpleName=="SettingsFaceunityActivity"){
                return
            }
            // These use findActivity instead of the top activity, so the popup is blocked whenever
            // ActivityStack returns the named activity, even when it is not in front.
            val activity = ActivityStack.getInstance().findActivity("EditUserActivity")
            if (activity!=null){
                return
            }
            val activityPick = ActivityStack.getInstance().findActivity("PictureSelectorActivity")
            if (activityPick!=null){
                return
            }
            // Premium users and teen mode never see this popup.
            if (UserManager.getInstance().isPremiumUser){
                return
            }
            if (UserManager.getInstance().isTeenModeEnabledFlag){
                return
            }
            // The top activity is read again for the popup's context; if it is null here, nothing
            // is shown.
            val act = ActivityStack.getInstance().getTopActivity()
            if (act != null) {
                XPopup.Builder(act)
                    .asCustom(DialogLoveConnectLimit(act, info)).show()
            }
        }
    }


}
