/*
 * Fits anywhere a (Any, Int) -> Int layout chooser is expected, yielding the constructor's id
 * whatever the arguments.
 */
package com.gallarex.say.im.view

/**
 * Behaves exactly like LayoutIdProvider and returns the fixed layout id for any item.
 */
class LayoutIdProviderFallback(private val layoutId: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int = layoutId
}
