/*
 * Holds a single string; each update replaces it, and only update can write it.
 */
package app.user

/** The latest push data the socket handed over (1008), kept as its raw JSON text. */
object PushDataManager {

    var data: String = ""
        private set

    fun update(data: String) {
        this.data = data
    }
}
