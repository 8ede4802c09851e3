/*
 * Callback of an OAID lookup: one method for the id and one for the failure.
 */
package mc

interface OaidListener {
    fun onSuccess(oaid: String)

    fun onError(e: Exception)
}
