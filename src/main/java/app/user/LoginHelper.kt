/*
 * Ends the session in one call. Token and user are cleared before the IM logout and the
 * navigation, and then the login cover replaces every open screen. toLogin only forwards to
 * logout.
 */
package app.user

import android.content.Intent
import app.route.LoginRoutes
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.imsdk.v2.V2TIMManager

/** Ends the session: the token expired (HTTP 1999) or the user logged out. */
object LoginHelper {

    /**
     * Clears the token and the user, ends the IM login (so the next login logs its own user in),
     * and opens the login cover in place of every open screen.
     * Without a token there is no session to end (e.g. a 1999 to the user info the consent loads).
     */
    fun logout() {
        if (UserManager.getLoginToken().isEmpty()) return
        // The open screens are captured before the cover starts, so finishAll closes only them and
        // not the new cover.
        val open = ActivityStack.instance.activities
        UserManager.setLoginToken(null)
        UserManager.getInstance().setUserInfo(null)
        V2TIMManager.getInstance().logout(null)
        ARouter.getInstance().build(LoginRoutes.loginCoverPath)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(ActivityStack.instance.currentActivity)
        ActivityStack.instance.finishAll(open)
    }

    fun toLogin() = logout()
}
