/*
 * Validates an ID number in three steps: shape by regex, birth date by strict parsing, then the
 * check character from the weighted digit sum.
 */
package app.common

/**
 * Mainland ID card numbers: 18 characters, 17 digits and a check character (0-9 or X) that the
 * weighted sum of the digits gives (GB 11643), with a real birth date in places 7-14.
 */
object IdCardValidator {
    private val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    private const val checks = "10X98765432"

    fun isValid(idNumber: String?): Boolean {
        // Trimming and upper-casing first let surrounding spaces and a lower-case x check
        // character pass.
        val id = idNumber?.trim()?.uppercase() ?: return false
        if (!Regex("\\d{17}[\\dX]").matches(id)) return false
        val birth = id.substring(6, 14)
        // Non-lenient parsing rejects a month 13 or a day 32 instead of rolling it into the next
        // month or year.
        val format = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).apply { isLenient = false }
        if (runCatching { format.parse(birth) }.getOrNull() == null) return false
        val sum = (0 until 17).sumOf { (id[it] - '0') * weights[it] }
        // The remainder indexes checks: remainder 0 needs '1', remainder 2 needs 'X'.
        return checks[sum % 11] == id[17]
    }
}
