/*
 * Turns epoch seconds into day-aware message times through TimeFormat, and turns second counts
 * into clock-style durations.
 */
package app.common

/**
 * Short time texts for chat rows, call durations and countdowns.
 */
object TimeFormatter {

    /** A message time in epoch seconds: the time of day for today, else month, day and time. */
    fun format(timeSeconds: Long): String {
        // Seconds become milliseconds first, since the TimeFormat helpers are given millis.
        val millis = timeSeconds * 1000L
        return if (TimeFormat.isSameDay(millis)) TimeFormat.formatTimeOfDay(millis) else TimeFormat.formatMonthDayTime(millis)
    }

    /** A duration in seconds, as formatSeconds. */
    fun format(seconds: Int): String = formatSeconds(seconds)

    /** A duration in seconds: "mm:ss", or "HH:mm:ss" from one hour on. */
    fun formatSeconds(seconds: Int): String {
        // Negative input is clamped to 0, which gives 00:00.
        val s = seconds.coerceAtLeast(0)
        // Example: 3725 s gives 01:02:05, while 125 s gives 02:05.
        return if (s >= 3600) String.format("%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60)
        else String.format("%02d:%02d", s / 60, s % 60)
    }
}
