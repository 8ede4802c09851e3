package com.gallarex.say.im.view

/**
 * Behaves exactly like ColorProvider and returns the fixed layout id for any item.
 */
class ColorProviderFallback(private val color: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int = color
}
