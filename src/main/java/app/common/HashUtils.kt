/*
 * Hex MD5 of the text's UTF-8 bytes; %02x pads each byte to two digits, so 0x0a prints as 0a.
 */
package app.common

import java.security.MessageDigest

object HashUtils {
    /** The MD5 of the text, as 32 lower-case hex digits. */
    fun hash(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
