/*
 * Callback that does nothing, for places that need a no-argument action.
 */
package com.gallarex.say.im.view

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
