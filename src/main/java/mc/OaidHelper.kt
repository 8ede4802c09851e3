/*
 * The single OAID entry point. Only the listener's error path is ever taken.
 */
package mc

import android.content.Context

/**
 * The OAID (the advertising id of Chinese phones) comes from the phone maker's identifier service
 * through the MSA library, which this build does not hold: every request ends in onError.
 */
object OaidHelper {
    fun requestOaid(context: Context, listener: OaidListener) {
        // Called at once, on the caller's thread; onSuccess is never called.
        listener.onError(UnsupportedOperationException("no OAID provider"))
    }
}
