/*
 * Forwards to UserManager.setUserId, passing no argument.
 */
package app.user

/** After consent: the crash reports carry the cached user id until the profile loads. */
object UserBootstrap {
    fun init() {
        UserManager.getInstance().setUserId()
    }
}
