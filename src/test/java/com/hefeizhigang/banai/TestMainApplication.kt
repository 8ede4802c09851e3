/*
 * Subclasses the app's MainApplication so that each test's application clears the JVM-wide statics
 * named in the KDoc below before the real onCreate runs.
 */
package com.hefeizhigang.banai

import app.user.ActivityStack
import com.tencent.imsdk.v2.V2TIMManager
import com.alibaba.android.arouter.launcher.ARouter
import server.BanaiServer
import testsupport.forgetLastClick

/**
 * Robolectric's application for the tests (it takes Test<Name> beside the manifest's class): the
 * app's own start, pointed first at the server stand-in. Robolectric makes a new application for
 * each test in one JVM while ARouter keeps its state in statics, so ARouter's init is undone first
 * and runs again against this application. The app's activity stack is a static too: the screens
 * of an earlier test (another application and instrumentation) leave it, or the router would start
 * this test's screens from them, out of this test's sight. So are the click throttle's last click
 * and the IM SDK (stand-in), whose login of an earlier test ends here.
 */
class TestMainApplication : MainApplication() {

    override fun onCreate() {
        // Reading the lazy property starts the server and sets its URL properties on the first
        // test, before super.onCreate reads them.
        server
        resetRouter()
        ActivityStack.instance.activities.forEach { ActivityStack.instance.remove(it) }
        forgetLastClick()
        V2TIMManager.getInstance().logout(null)
        super.onCreate()
    }

    private fun resetRouter() {
        val launcher = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        for (owner in listOf(ARouter::class.java, launcher)) {
            // ARouter and its internal _ARouter each keep their own hasInit flag, and both are
            // cleared so init runs again.
            owner.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        // Warehouse.clear empties the route and provider tables that the earlier init filled, so
        // this application's init fills them anew.
        Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear")
            .apply { isAccessible = true }.invoke(null)
    }

    companion object {
        /** One server stand-in for the JVM, started before the app first reads its URLs. */
        val server: BanaiServer by lazy { BanaiServer.start().useForApp() }
    }
}
