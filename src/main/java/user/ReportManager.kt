package user

import android.app.AlertDialog
import android.content.Context

/** A menu of report choices; picking one runs [onPick]. */
object ReportManager {
    fun open(context: Context, items: List<String>, onPick: () -> Unit) {
        AlertDialog.Builder(context).setItems(items.toTypedArray()) { _, _ -> onPick() }.show()
    }
}
