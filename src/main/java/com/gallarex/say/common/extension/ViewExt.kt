/*
 * View helpers: one listener on many views (with three aliases), equal margins, a prepared
 * callback, outline corner clipping and two RecyclerView grid decorations. addGridSpacing puts
 * gaps between cells, and addEdgeSpacing adds a border around the grid. RecyclerView sums the
 * offsets of all its decorations, so both can be added to one list.
 */
package com.gallarex.say.common.extension

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.VideoView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.dp

/** One listener on every view given. */
fun setOnClickListeners(listener: View.OnClickListener, vararg views: View) {
    views.forEach { it.setOnClickListener(listener) }
}

fun setClickListeners(listener: View.OnClickListener, vararg views: View) = setOnClickListeners(listener, *views)

fun bindClicks(listener: View.OnClickListener, vararg views: View) = setOnClickListeners(listener, *views)

fun bindClick(listener: View.OnClickListener, vararg views: View) = setOnClickListeners(listener, *views)

/** The same margin (px) on all four sides. */
fun View.setMargin(margin: Int) {
    // Views whose layout params hold no margins are left unchanged.
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(margin, margin, margin, margin)
    layoutParams = params
}

/** Runs [block] once the video is ready to play. */
fun VideoView.setOnPrepared(block: () -> Unit) = setOnPreparedListener { block() }

/** Clips the view to rounded corners of the given radius (px). */
fun View.roundCorners(radius: Number) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
    }
    clipToOutline = true
}

/** The same gap (dp) between the cells of a grid, none around it. */
fun RecyclerView.setSpacing(spacingDp: Int) = addGridSpacing(spacingDp)

/** A gap (dp) between grid cells, none on the outer edges. */
fun RecyclerView.addGridSpacing(spacingDp: Int) {
    val spacing = spacingDp.dp
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // A non-grid layout manager counts as one column.
            val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
            val position = parent.getChildAdapterPosition(view)
            // Views without an adapter position, such as ones being removed, get no offset.
            if (position < 0) return
            val column = position % spanCount
            // Each cell gives up part of the gap so column widths stay equal. With 3 columns and
            // 30 px, column 0 gets left 0 and right 20, column 1 gets 10 and 10, and column 2 gets
            // 20 and 0, so neighbours end up 30 px apart.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            // Only rows after the first get a top gap.
            if (position >= spanCount) outRect.top = spacing
        }
    })
}

/** A gap (dp) around the whole grid: outside the first and last rows and columns (a decoration of its own). */
fun RecyclerView.addEdgeSpacing(spacingDp: Int) {
    val spacing = spacingDp.dp
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
            val position = parent.getChildAdapterPosition(view)
            val count = parent.adapter?.itemCount ?: 0
            if (position < 0) return
            if (position % spanCount == 0) outRect.left += spacing
            if (position % spanCount == spanCount - 1) outRect.right += spacing
            if (position < spanCount) outRect.top += spacing
            // The start of the last row rounds down to a multiple of the span count: 3 columns and
            // 7 items give 6, so only position 6 gets the bottom gap.
            if (position >= (count - 1) / spanCount * spanCount) outRect.bottom += spacing
        }
    })
}
