/*
 * Wraps the compat insets controller of a view's window, so callers can switch the status-bar icon
 * colour without touching WindowInsetsControllerCompat.
 */
package compat

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat

/** The system bars' look for the window holding a view (WindowInsetsControllerCompat). */
object WindowInsetsHelper {

    fun getInsetsController(view: View): InsetsController? =
        ViewCompat.getWindowInsetsController(view)?.let { InsetsController(it) }

    class InsetsController(private val controller: WindowInsetsControllerCompat) {
        /** Dark status-bar icons (for a light background) or light ones. */
        fun setLightStatusBars(light: Boolean) {
            controller.isAppearanceLightStatusBars = light
        }
    }
}
