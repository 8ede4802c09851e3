/*
 * Each dialog is shown through BaseDialog with the server's message as its content, and confirming
 * routes to the page that settles the code. The two verification dialogs need the caller's
 * activity, while the phone dialog finds its own.
 */
package app.user

import android.app.Activity
import app.config.AppConstants
import app.route.LoginRoutes
import app.route.MineRoutes
import app.route.RouteNavigator
import com.gallarex.say.common.base.BaseDialog
import com.hefeizhigang.banai.R

/**
 * The dialogs that the server's business codes open (HttpErrorKt): real-portrait (1982) and
 * real-name (1993) verification, and phone binding (1801). Each shows the server's message and
 * leads to the page that clears the code.
 */
object MessageDialogs {

    /**
     * Uses the same go_certify button as the real-name dialog; only the target route differs.
     */
    fun showAvatarCertificationDialog(activity: Activity, message: String?) {
        BaseDialog.show(activity, content = message, confirmText = activity.getString(R.string.go_certify),
            onConfirm = { RouteNavigator.navigate(MineRoutes.realHeaderPath) })
    }

    fun showRealNameDialog(activity: Activity, message: String?) {
        BaseDialog.show(activity, content = message, confirmText = activity.getString(R.string.go_certify),
            onConfirm = { RouteNavigator.navigate(MineRoutes.realNamePath) })
    }

    /**
     * Shows nothing when ActivityStack has no top activity. A null message falls back to the
     * built-in text, and cancelable is passed straight to the dialog.
     */
    fun showBindPhoneDialog(message: String?, cancelable: Boolean) {
        val activity = ActivityStack.getInstance().getTopActivity() ?: return
        BaseDialog.show(activity, content = message ?: activity.getString(AppConstants.ToastMessages.bind_phone_content),
            confirmText = activity.getString(AppConstants.ToastMessages.bind_phone_button), cancelable = cancelable,
            onConfirm = { RouteNavigator.navigate(LoginRoutes.phoneVerifyPath) })
    }
}
