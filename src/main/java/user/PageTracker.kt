package user

import android.app.Activity

/** The page the user is on: the last started activity, until it is destroyed. */
object PageTracker {
    var currentPage: String? = null
        private set

    fun onActivityStarted(activity: Activity) {
        currentPage = activity.javaClass.simpleName
    }

    fun onActivityDestroyed(activity: Activity) {
        if (currentPage == activity.javaClass.simpleName) currentPage = null
    }
}
