/*
 * Starts the app the way a logged-in user meets it and returns the home page it opens. The
 * protocol is marked agreed and the IM SDK initialised. If the SDK is still logged in, it is
 * logged out and the logout is waited for, so SplashActivity always starts with the IM logged out.
 * The splash then asks for HomeActivity, which startNext() creates.
 */
package com.gallarex.say.home

import app.config.AppInitializer
import app.config.AppSettings
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.home.ui.home.view.HomeActivity
import com.hefeizhigang.banai.SplashActivity
import com.tencent.imsdk.v2.V2TIMManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.startNext
import testsupport.waitUntil

/** The app's start with the session of a login: the IM SDK, SplashActivity, then the home page it opens. */
fun startApp(): HomeActivity {
    AppSettings.setAgreedProtocol(true)
    AppInitializer.initImSdk(BaseApplication.instance)
    if (V2TIMManager.getInstance().loginStatus != V2TIMManager.V2TIM_STATUS_LOGOUT) {
        V2TIMManager.getInstance().logout(null)
        waitUntil("the IM logout") { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT }
    }
    Robolectric.buildActivity(SplashActivity::class.java).setup()
    waitUntil("the home page") {
        // The wait ends only when the next started activity is HomeActivity.
        shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name
    }
    return startNext() as HomeActivity
}
