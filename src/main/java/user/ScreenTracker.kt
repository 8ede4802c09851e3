package user

import android.app.Activity

/** The screens opened and not yet destroyed, oldest first, by class name. */
object ScreenTracker {
    private val screens = mutableListOf<String>()

    val openScreens: List<String> get() = synchronized(screens) { screens.toList() }

    fun onActivityStarted(activity: Activity) = synchronized(screens) {
        val name = activity.javaClass.simpleName
        if (screens.lastOrNull() != name) screens.add(name)
    }

    fun onActivityDestroyed(activity: Activity) = synchronized(screens) {
        screens.lastIndexOf(activity.javaClass.simpleName).takeIf { it >= 0 }?.let { screens.removeAt(it) }
        Unit
    }
}
