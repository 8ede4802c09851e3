/*
 * One lazily created instance holds the count for the whole process. setCount and clear are its
 * only writers.
 */
package app.user

import android.content.Context

/**
 * The unread count shown on the app icon. Launchers read it from the app's notifications, so only
 * the count is kept here.
 */
class BadgeHelper private constructor() {
    var count = 0
        private set

    fun setCount(count: Int) {
        // A negative count is stored as 0.
        this.count = count.coerceAtLeast(0)
    }

    fun clear() {
        count = 0
    }

    companion object {
        private val instance by lazy { BadgeHelper() }

        fun getInstance(context: Context): BadgeHelper = instance
    }
}
