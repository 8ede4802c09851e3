/*
 * Derives the device id from the OAID, so the same OAID always gives the same id.
 */
package app.common

object DeviceIdGenerator {
    /** The device id kept for a device whose OAID is known: derived from the OAID alone. */
    fun createDeviceId(oaid: String): String = HashUtils.hash(oaid)
}
