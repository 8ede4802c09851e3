package com.gallarex.say.common.view.card

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays the adapter's first items out as a stack of cards: item 0 on top, up to [visibleCount]
 * cards shown, each lower one a little smaller and further down. A touch on the top card hands it
 * to the ItemTouchHelper to be swiped; getTouchListener gives that handling to views laid over the
 * stack, so their touches reach the card as well.
 */
class CardLayoutManager<T>(
    private val recyclerView: RecyclerView,
    private val touchHelper: ItemTouchHelper,
    private val visibleCount: Int = 3,
) : RecyclerView.LayoutManager() {

    @SuppressLint("ClickableViewAccessibility")
    private val touchListener = View.OnTouchListener { _, event ->
        if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
            val top = getChildAt(childCount - 1)
            if (top != null) touchHelper.startSwipe(recyclerView.getChildViewHolder(top))
        }
        false
    }

    fun getTouchListener(): View.OnTouchListener = touchListener

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)

    @SuppressLint("ClickableViewAccessibility")
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val count = minOf(itemCount, visibleCount)
        // Added bottom card first, so the top card (position 0) is drawn last and gets touches first.
        for (position in count - 1 downTo 0) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val widthSpace = width - getDecoratedMeasuredWidth(view)
            val heightSpace = height - getDecoratedMeasuredHeight(view)
            layoutDecoratedWithMargins(
                view, widthSpace / 2, heightSpace / 2,
                widthSpace / 2 + getDecoratedMeasuredWidth(view),
                heightSpace / 2 + getDecoratedMeasuredHeight(view),
            )
            val scale = 1f - position * 0.05f
            view.scaleX = scale
            view.scaleY = scale
            view.translationY = position * view.measuredHeight * 0.03f
            view.setOnTouchListener(if (position == 0) touchListener else null)
        }
    }
}
