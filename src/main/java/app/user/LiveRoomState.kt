/*
 * Keeps no state of its own; each call asks ActivityStack afresh.
 */
package app.user

/** Whether a voice room is going on (the audio chat screen is open). */
object LiveRoomState {
    fun isActive(): Boolean = ActivityStack.instance.isAudioChatting()
}
