/*
 * The splash decides once, in onCreate, which screen follows, from the stored login token and the
 * cached base user info.
 */
package com.hefeizhigang.banai

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.common.LocalCache
import app.route.HomeRoutes
import app.route.LoginRoutes
import app.user.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.net.entity.UserBaseInfoResponse

/**
 * The launcher: a user without a login token goes to the login cover; a logged-in one with no sex
 * yet fills the register info (/login/info) as after a login; any other logs into IM and goes home
 * through BaseApplication.loginIm.
 */
@Route(path = HomeRoutes.splashPath)
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty token counts as logged out, whatever info is cached.
        if (UserManager.getLoginToken().isEmpty()) {
            ARouter.getInstance().build(LoginRoutes.loginCoverPath).navigation(this)
            // Finished after navigating, so Back does not return to the splash.
            finish()
        } else if (LocalCache.getObject("BASE_INFO_BEAN", UserBaseInfoResponse::class.java)?.sex == 0) {
            // Only cached info whose sex is exactly 0 lands here; with no cached info the safe
            // call gives null, which is not 0, and the user takes the IM branch.
            ARouter.getInstance().build(LoginRoutes.loginInfoPath).navigation(this)
            finish()
        } else {
            // This branch does not finish the splash itself.
            BaseApplication.instance.loginIm(navigateHome = true)
        }
    }
}
