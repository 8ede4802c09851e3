/*
 * A per-frame panel animation callback that resizes the message list from a base height by ratio
 * times heightRange.
 */
package com.gallarex.say.im.view

/**
 * 面板高度动画更新回调
 * 控制消息列表高度随面板显示/隐藏变化进行动画
 */
class PanelHeightAnimator(
    private val fragment: MessageFragment,
    private val heightRange: Int
) : (Boolean, Float) -> Unit {

    override fun invoke(visible: Boolean, ratio: Float) {
        // This branch runs only when the fragment's panel flag differs from the reported
        // visibility.
        if (fragment.isPanelVisible != visible) {
            fragment.setListHeightBase(fragment.binding.rvMsg.height)
        }

        fragment.updateListAnchor(visible)
        val rv = fragment.binding.rvMsg
        val lp = rv.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
        // For example, a base of 800, a range of 300 and a ratio of 0.5 give 950 px.
        lp.height = (fragment.baseListHeight + ratio * heightRange).toInt()
        rv.layoutParams = lp

        if (visible) {
            fragment.binding.rvMsg.scrollToBottom()
        }
    }
}
