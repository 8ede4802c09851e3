package utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** The system clipboard: copy a text, read the current one. */
object ClipboardUtils {

    fun copyText(context: Context?, text: String?) {
        val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText("text", text.orEmpty()))
    }

    fun getText(context: Context): CharSequence? {
        val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return null
        return manager.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)
    }
}
