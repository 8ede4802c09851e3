/*
 * Shows and hides the soft keyboard for a view through InputMethodManager, and ignores null views.
 */
package app.common

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    fun hideKeyboard(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding uses the view's window token, so any view of that window works; a detached view
        // has no token and hides nothing.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View?) {
        view ?: return
        // showSoftInput only acts for the focused view, so focus is requested first.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** After the view's window is ready: right away the keyboard would not open. */
    fun showKeyboardDelayed(view: View?, delayMillis: Long = 200) {
        // A null view posts nothing, so no keyboard opens.
        view?.postDelayed({ showKeyboard(view) }, delayMillis)
    }

    /**
     * Uses the system density, as Number.dp does.
     */
    fun dpToPx(dp: Float): Int = dp.dp
}
