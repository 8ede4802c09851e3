/*
 * Two start-up entry points that pass the Application on, one to DisplayUtil and one to
 * ResourceUtils, whose getters throw until this extension has run.
 */
package app.common

import android.app.Application

/** Start-up of the app's own helpers that keep the Application: DisplayUtil's metrics. */
object AppCommonInit {
    fun init(application: Application) {
        DisplayUtil.init(application)
    }
}

/** Start-up of ResourceUtils, which looks resources up on the Application. */
fun Application.init() {
    ResourceUtils.init(this)
}
