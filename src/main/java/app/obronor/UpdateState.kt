/*
 * Integer constants naming the idle, loading and done states of an update.
 */
package app.obronor

internal object UpdateState {
    const val STATE_IDLE = 0
    const val STATE_LOADING = 1
    const val STATE_DONE = 2
}
