/*
 * Forwards a message position to the fragment's list change callback, with a fixed first argument.
 */
package com.gallarex.say.im.view

internal fun MessageFragment.redrawFateMessage(position: Int) {
    // Arguments are passed as (6, position); a null callback skips the call.
    getListChangeCallback()?.onRangeChanged(6, position)
}
