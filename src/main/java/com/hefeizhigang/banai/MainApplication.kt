/*
 * Runs at process start. After BaseApplication's own set-up, it seeds ARouter's route cache and
 * starts ARouter in every process. Only the main process goes on to AppInitializer.
 */
package com.hefeizhigang.banai

import app.config.AppInitializer
import com.alibaba.android.arouter.launcher.ARouter
import com.gallarex.say.common.base.BaseApplication

/**
 * The manifest's application: BaseApplication's set-up (MMKV, activity tracking, foreground state),
 * then the router, then the app's SDK start in the main process. SDKs that need the user's consent
 * start there only once AppSettings.isAgreedProtocol is set.
 */
open class MainApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        initRouter()
        if (AppInitializer.isMainProcess()) {
            AppInitializer.initializeApp(this)
        }
    }

    /**
     * ARouter finds its tables by scanning the app's dex files, which a build with the tables
     * written by hand into one module doesn't need: the module's root, provider and interceptor
     * tables, with arouter-api's own, are handed in through the library's route cache, which
     * ARouter.init reads in place of a scan.
     */
    private fun initRouter() {
        // The installed version name and code are stored beside the table list, so the cache's
        // version entries match this build.
        val info = packageManager.getPackageInfo(packageName, 0)
        // commit writes at once rather than in the background, so the cache is in place before
        // ARouter.init reads it.
        getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
            .putStringSet("ROUTER_MAP", ROUTE_TABLES.mapTo(HashSet()) { "com.alibaba.android.arouter.routes.ARouter$$$it" })
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .commit()
        ARouter.init(this)
    }

    companion object {
        /**
         * Kotlin's escaped dollar makes the first entry Root$$app; with the prefix added above it
         * becomes com.alibaba.android.arouter.routes.ARouter$$Root$$app.
         */
        private val ROUTE_TABLES = listOf("Root$\$app", "Interceptors$\$app",
            "Root$\$arouterapi", "Providers$\$arouterapi")
    }
}
