/*
 * Holds one process-wide room id that every caller shares; getInstance hands Java callers the same
 * object, and reset clears the id.
 */
package app.call

/**
 * The room of the call going on (set when a call room is made), cleared when the call ends.
 */
object CallStateManager {
    @JvmStatic
    fun getInstance(): CallStateManager = this

    var roomId: String? = null

    fun reset() {
        roomId = null
    }
}
