/*
 * Wraps a block so that each invoke calls it again; nothing is cached here.
 */
package com.gallarex.say.im.view

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProvider(
    private val block: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = block()
}
