/*
 * Draws an image span vertically centered on the surrounding text rather than sitting on the
 * baseline. getSize stretches the line's font metrics around the text's center to fit the
 * drawable, and draw moves the canvas so the drawable lands on that same center.
 */
package app.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * 改进@ImageSpan的垂直居中问题
 */
class CenteredImageSpan(context: Context, resourceId: Int) : ImageSpan(context, resourceId) {

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        val d: Drawable = getDrawable()
        val rect: Rect = d.bounds
        // fm is null when only the width is requested. Example: ascent -28 and descent 7 give
        // centerY -11, so a 40-px drawable sets ascent and top to -31 and descent and bottom to 9.
        fm?.let {
            val fmPaint: Paint.FontMetricsInt = paint.fontMetricsInt
            val fontHeight = fmPaint.descent - fmPaint.ascent
            val drHeight = rect.bottom - rect.top
            val centerY: Int = fmPaint.ascent + fontHeight / 2
            fm.ascent = centerY - drHeight / 2
            fm.top = fm.ascent
            fm.bottom = centerY + drHeight / 2
            fm.descent = fm.bottom
        }
        return rect.right
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val b: Drawable = getDrawable()
        canvas.save()
        val fm = paint.fontMetricsInt
        val descent = fm.descent
        // This is the same center as in getSize, measured from baseline y. With y 100 and the
        // numbers above, the drawable's top goes to 70.
        val transY = y + descent - (descent - fm.ascent) / 2 - (b.bounds.bottom - b.bounds.top) / 2
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }
}
