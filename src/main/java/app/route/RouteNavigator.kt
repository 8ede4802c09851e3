/*
 * Builds an ARouter postcard for a path, attaches at most one value under INFO_KEY according to
 * its runtime type, and starts it from ActivityStack's current activity. The many navigate, open
 * and to names all end in build and start. They differ only in whether a value or a postcard block
 * comes with the path. getFragment and navigateForResult bypass start. The first returns whatever
 * ARouter yields, and the second needs an activity to receive the result.
 */
package app.route

import android.os.Parcelable
import app.user.ActivityStack
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

/**
 * ARouter navigation. A value given with a path travels as the "INFO_KEY" extra, which the target
 * screens read back with getXxxExtra("INFO_KEY").
 */
object RouteNavigator {

    const val INFO_KEY = "INFO_KEY"

    /**
     * Gives Java callers a static getInstance() that returns this object.
     */
    @JvmStatic
    val instance: RouteNavigator get() = this

    private fun build(path: String, value: Any?): Postcard {
        val postcard = ARouter.getInstance().build(path)
        // Order matters. String, the numbers and Boolean are matched before Serializable, which
        // they all implement, and Parcelable comes before Serializable, so a class that is both
        // travels as a parcelable. Any other value is sent as its toString().
        when (value) {
            null, Unit -> {}
            is String -> postcard.withString(INFO_KEY, value)
            is Int -> postcard.withInt(INFO_KEY, value)
            is Long -> postcard.withLong(INFO_KEY, value)
            is Boolean -> postcard.withBoolean(INFO_KEY, value)
            is Double -> postcard.withDouble(INFO_KEY, value)
            is Float -> postcard.withFloat(INFO_KEY, value)
            is Parcelable -> postcard.withParcelable(INFO_KEY, value)
            is Serializable -> postcard.withSerializable(INFO_KEY, value)
            else -> postcard.withString(INFO_KEY, value.toString())
        }
        return postcard
    }

    /** Starts from the top activity, or from the application when none is open. */
    private fun Postcard.start(): Any? = navigation(ActivityStack.instance.currentActivity)

    fun navigate(path: String) {
        build(path, null).start()
    }

    fun navigate(path: String, value: Any?, block: (Postcard) -> Any? = {}) {
        // The block runs on the built postcard before it starts, so it can add extras or flags.
        // Its return value is not used.
        build(path, value).also { block(it) }.start()
    }

    fun to(path: String, block: Postcard.() -> Unit = {}) {
        build(path, null).apply(block).start()
    }

    /** Starts for a result from the top activity; the value is both the INFO_KEY extra and the request code. */
    fun navigateForResult(path: String, requestCode: Int) {
        val postcard = build(path, requestCode)
        val activity = ActivityStack.instance.currentActivity
        // With no open activity the route starts without a request code, so no result comes back.
        if (activity != null) postcard.navigation(activity, requestCode) else postcard.navigation()
    }

    fun navigateWith(path: String, block: (Postcard) -> Any?) = navigate(path, null, block)

    fun navigateWithPostcard(path: String, block: (Postcard) -> Any?) = navigate(path, null, block)

    fun navigateWithId(path: String, id: Any?) = navigate(path, id)

    fun navigateWithValue(path: String, value: Any?) = navigate(path, value)

    fun navigateWithObject(path: String, value: Any?) = navigate(path, value)

    fun openWithObject(path: String, value: Any?) = navigate(path, value)

    fun openWithString(path: String, value: String?) = navigate(path, value)

    fun toWithParam(path: String, value: Any?) = navigate(path, value)

    fun start(path: String) = navigate(path)

    fun navigateWithSite(route: String, site: Int) = navigate(route, site)

    fun navigateWithPhone(route: String, phone: String?, block: (Postcard) -> Any? = {}) = navigate(route, phone, block)

    /** The fragment (or provider) registered under the path, or null when none is. */
    fun getFragment(path: String): Any? = ARouter.getInstance().build(path).navigation()
}
