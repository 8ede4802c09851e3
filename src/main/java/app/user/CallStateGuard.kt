/*
 * Answers from ActivityStack's video call check, which matches screen class names.
 */
package app.user

/** Whether a video call is going on (its screen is open). */
object CallStateGuard {
    fun isActive(): Boolean = ActivityStack.instance.isVideoChatting()
}
