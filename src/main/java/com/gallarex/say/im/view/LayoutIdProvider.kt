/*
 * Both arguments are ignored, so every call returns the layout id given to the constructor.
 */
package com.gallarex.say.im.view

// 始终返回固定布局的类型回调
class LayoutIdProvider(private val layoutId: Int) : (Any, Int) -> Int {
    override fun invoke(p1: Any, p2: Int): Int = layoutId
}
