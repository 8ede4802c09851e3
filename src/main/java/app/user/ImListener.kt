/*
 * Lets a screen react, through onImEvent, when ImNotifier raises its notice.
 */
package app.user

/** Told by ImNotifier when a call screen is opened (screens that must give way close themselves). */
interface ImListener {
    fun onImEvent()
}
