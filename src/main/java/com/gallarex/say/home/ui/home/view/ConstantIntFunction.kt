/*
 * Wraps a fixed Int as a two-argument function that ignores both arguments.
 */
package com.gallarex.say.home.ui.home.view

internal class ConstantIntFunction(
    private val constant: Int,
) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int = constant
}
