package com.gallarex.say.common.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.gallarex.say.common.base.BaseApplication

/**
 * Shows a toast from any thread. An empty message shows nothing.
 */
object AppToast {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun show(message: String?, duration: Int = Toast.LENGTH_SHORT) {
        if (message.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.instance, message, duration).show()
        } else {
            mainHandler.post { Toast.makeText(BaseApplication.instance, message, duration).show() }
        }
    }

    /** A toast set up by [config] (gravity...) before it shows, on the main thread. */
    fun show(message: String?, config: Toast.() -> Unit) {
        if (message.isNullOrEmpty()) return
        mainHandler.post { Toast.makeText(BaseApplication.instance, message, Toast.LENGTH_SHORT).apply(config).show() }
    }

    fun show(@StringRes resId: Int) = show(BaseApplication.instance.getString(resId))
}
