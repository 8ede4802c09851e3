/*
 * Shared contract: in each implementation shown, apply starts its animation on the given view at
 * once.
 */
package app.animation

import android.view.View

interface ViewAnimation {
    fun apply(view: View)
}
