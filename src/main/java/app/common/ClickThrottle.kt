/*
 * Debounces clicks across the app. Both methods share one lastClickTime, so a click accepted by
 * either method starts the window for both.
 */
package app.common

object ClickThrottle {
    private const val THROTTLE_INTERVAL_MS = 600
    var lastClickTime: Long = 0
    var tag: Int? = 0

    @Synchronized
    fun isRapidClick(): Boolean {
        val currentClickTime = System.currentTimeMillis()
        // Rejected clicks leave the stamp unchanged. With a click accepted at 0 ms, clicks at 500
        // and 700 ms return true and then false.
        val rapid = (currentClickTime - lastClickTime) <= THROTTLE_INTERVAL_MS
        if (!rapid) { // 非快速点击时才更新时间
            lastClickTime = currentClickTime
        }
        return rapid
    }

    @Synchronized
    fun isRapidClickWithin(time: Long): Boolean {
        val currentClickTime = System.currentTimeMillis()
        val rapid = (currentClickTime - lastClickTime) <= time
        if (!rapid) { // 非快速点击时才更新时间
            lastClickTime = currentClickTime
        }
        return rapid
    }
}
