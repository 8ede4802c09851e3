package user

/** Whether the app is in the foreground (an activity of it is started). */
object AppForegroundState {
    @Volatile
    var isForeground: Boolean = false
        private set

    fun setForeground(foreground: Boolean) {
        isForeground = foreground
    }
}
