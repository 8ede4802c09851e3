/*
 * Turns a count into badge text: empty up to zero, capped at 99+.
 */
package app.common

fun formatBadgeCount(count: Int): String {
    return if (count > 99) "99+" else if (count > 0) count.toString() else ""
}

fun Int.formatCount(): String = formatBadgeCount(this)
