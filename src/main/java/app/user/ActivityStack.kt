/*
 * Tracks open activities in a list guarded by its own lock, together with a weak reference to the
 * last resumed FragmentActivity. Lookups copy or scan the list under that lock and skip activities
 * that are finishing. Call state is derived from activity class name prefixes. finishAll and
 * exitApp tear the app down through the same list.
 */
package app.user

import android.app.Activity
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/**
 * The app's open activities, oldest first. BaseApplication's lifecycle callbacks push each activity
 * on create, remove it on destroy and mark the resumed FragmentActivity as the top one.
 */
class ActivityStack private constructor() {

    /**
     * Holds strong references until remove runs on destroy, and all access locks on this list.
     */
    private val stack = mutableListOf<Activity>()
    /**
     * Weak, so holding it does not keep a screen in memory.
     */
    private var topFragmentActivity: WeakReference<FragmentActivity>? = null

    /** A copy, so finishing the listed activities later does not change it. */
    val activities: List<Activity> get() = synchronized(stack) { ArrayList(stack) }

    /** The newest activity that is not finishing. */
    val currentActivity: Activity?
        get() = synchronized(stack) { stack.lastOrNull { !it.isFinishing } }

    /** A video call screen is open. */
    val isBusy: Boolean get() = isVideoChatting()

    /** An audio call screen is open. */
    val isInCall: Boolean get() = isAudioChatting()

    fun push(activity: Activity) = synchronized(stack) { stack.add(activity); Unit }

    fun remove(activity: Activity) = synchronized(stack) {
        stack.remove(activity)
        // Forgets the top screen when it is the one destroyed, so topFragmentActivity falls back
        // to scanning the stack.
        if (topFragmentActivity?.get() === activity) topFragmentActivity = null
    }

    fun setTopFragmentActivity(activity: FragmentActivity) {
        topFragmentActivity = WeakReference(activity)
    }

    /** The last resumed FragmentActivity, else the newest FragmentActivity in the stack. */
    fun topFragmentActivity(): FragmentActivity? =
        topFragmentActivity?.get()?.takeUnless { it.isFinishing }
            ?: synchronized(stack) { stack.lastOrNull { it is FragmentActivity && !it.isFinishing } as FragmentActivity? }

    fun getTopActivity(): FragmentActivity? = topFragmentActivity()

    fun topActivity(): FragmentActivity? = topFragmentActivity()

    fun currentActivity(): Activity? = currentActivity

    /** The open activity of the given simple class name, or null. */
    fun findActivity(simpleName: String): Activity? = activities.firstOrNull { it.javaClass.simpleName == simpleName }

    /**
     * Matching is by class name prefix, so renaming a call screen changes isBusy, isInCall and
     * CallStateGuard.
     */
    fun isVideoChatting(): Boolean = activities.any { it.javaClass.simpleName.startsWith("VideoChat") }

    fun isAudioChatting(): Boolean = activities.any { it.javaClass.simpleName.startsWith("AudioChat") }

    /** Clears the app's posted notifications, which carry the unread messages. */
    fun clearUnread() {
        // An activity is needed as the context. With none open, nothing is cleared.
        val context = currentActivity ?: return
        NotificationManagerCompat.from(context).cancelAll()
    }

    fun finishAll(list: List<Activity> = activities) {
        // By default this works on a copy, so activities removing themselves while finishing do
        // not disturb the loop.
        list.forEach { if (!it.isFinishing) it.finish() }
    }

    fun exitApp() {
        finishAll()
        // The process is killed right after the activities are asked to finish, so their onDestroy
        // may not run.
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    companion object {
        /**
         * JvmField exposes these as static fields to Java. current is the same object as instance.
         */
        @JvmField
        val instance = ActivityStack()

        /** The same stack; callers read its call state through it. */
        @JvmField
        val current = instance

        @JvmStatic
        fun getInstance(): ActivityStack = instance
    }
}
