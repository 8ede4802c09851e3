/*
 * The list watches its own scroll events. An upward scroll that can go no further calls the single
 * registered load-more listener with the adapter's current row count. scrollToBottom jumps to the
 * last adapter position.
 */
package com.gallarex.say.im.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The chat list: scrolls to its last row and asks for older rows when it is pulled to its top.
 */
class AutoHidePanelRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    fun interface OnLoadMoreListener {
        fun onLoadMore(totalItem: Int)
    }

    private var loadMoreListener: OnLoadMoreListener? = null

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a scroll towards the top that reaches it asks for more.
                if (dy < 0 && !recyclerView.canScrollVertically(-1)) {
                    // The listener gets the total row count, or 0 when no adapter is set. It can
                    // use that count as an offset for the next page.
                    loadMoreListener?.onLoadMore(adapter?.itemCount ?: 0)
                }
            }
        })
    }

    /**
     * Only one listener is kept: a new one replaces the old one, and null stops the calls.
     */
    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        loadMoreListener = listener
    }

    fun scrollToBottom() {
        val count = adapter?.itemCount ?: 0
        // With no adapter or no rows nothing happens. For example, 20 rows jump to position 19,
        // with no animation.
        if (count > 0) scrollToPosition(count - 1)
    }
}
