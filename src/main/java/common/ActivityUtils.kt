/*
 * Holds one screen helper that gives an activity a transparent status bar through ImmersionBar.
 */
package common

import android.app.Activity
import com.gyf.immersionbar.ImmersionBar

object ActivityUtils {

    /** The screen draws under a see-through status bar; its own bars pad themselves below it. */
    fun initStatusBar(activity: Activity) {
        ImmersionBar.with(activity).transparentStatusBar().init()
    }
}
