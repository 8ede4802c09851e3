/*
 * A process-wide flag, volatile so that every thread reads the latest write.
 */
package app.user

/** Set when the IM server ends this login (kicked offline or the user sig expired). */
object KickStateManager {
    @Volatile
    var isKicked: Boolean = false
}
