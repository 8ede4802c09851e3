/*
 * Wraps the platform DatePickerDialog. It parses the stored date, converts between the picker's
 * 0-based month and the caller's 1-12 month in both directions, and caps the picker at the present
 * moment.
 */
package com.gallarex.say.common.dialog

import android.app.Activity
import android.app.DatePickerDialog

/** A date picker for the birthday, opened on [current] (yyyy-MM-dd, else 2000-01-01); month is 1-12. */
object BirthdayDialog {
    fun show(activity: Activity, current: String?, onSelected: (year: Int, month: Int, day: Int) -> Unit) {
        // null, blank or partial values such as "1995-07" fall back to the default, while
        // "1995-07-21" gives [1995, 7, 21] and opens the picker on month index 6.
        val date = current?.split("-")?.mapNotNull { it.toIntOrNull() }?.takeIf { it.size == 3 } ?: listOf(2000, 1, 1)
        DatePickerDialog(activity, { _, year, month, day -> onSelected(year, month + 1, day) }, date[0], date[1] - 1, date[2])
            .apply { datePicker.maxDate = System.currentTimeMillis() }
            .show()
    }
}
