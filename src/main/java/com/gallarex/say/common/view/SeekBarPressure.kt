package com.gallarex.say.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A range bar with two thumbs between min and max (whole steps). Dragging moves the thumb nearer
 * to the touch; the listener hears every change of the pair, and when a drag starts and stops.
 */
class SeekBarPressure @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    interface OnRangeChangeListener {
        fun onRangeChanged(view: SeekBarPressure?, leftValue: Double, rightValue: Double)
        fun onStartTouch()
        fun onStopTouch()
    }

    var min = 0.0
    var max = 100.0
    var progressLow = 0.0
        private set
    var progressHigh = 100.0
        private set

    private var listener: OnRangeChangeListener? = null
    private var dragLow = true
    private val density = resources.displayMetrics.density
    private val thumbRadius = 10 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E5E5E5"); strokeWidth = 4 * density }
    private val rangePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF5C8A"); strokeWidth = 4 * density }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val thumbEdgePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF5C8A"); style = Paint.Style.STROKE; strokeWidth = 2 * density
    }

    fun setOnSeekBarChangeListener(listener: OnRangeChangeListener?) {
        this.listener = listener
    }

    fun setProgressLow(value: Double) {
        progressLow = value.coerceIn(min, progressHigh)
        invalidate()
    }

    fun setProgressHigh(value: Double) {
        progressHigh = value.coerceIn(progressLow, max)
        invalidate()
    }

    private val trackStart get() = paddingLeft + thumbRadius
    private val trackEnd get() = width - paddingRight - thumbRadius

    private fun xOf(value: Double): Float =
        if (max <= min) trackStart else (trackStart + (value - min) / (max - min) * (trackEnd - trackStart)).toFloat()

    private fun valueOf(x: Float): Double {
        if (trackEnd <= trackStart) return min
        val fraction = ((x - trackStart) / (trackEnd - trackStart)).coerceIn(0f, 1f)
        return (min + fraction * (max - min)).roundToInt().toDouble()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = (thumbRadius * 2 + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val y = height / 2f
        canvas.drawLine(trackStart, y, trackEnd, y, trackPaint)
        val low = xOf(progressLow)
        val high = xOf(progressHigh)
        canvas.drawLine(low, y, high, y, rangePaint)
        for (x in floatArrayOf(low, high)) {
            canvas.drawCircle(x, y, thumbRadius - density, thumbPaint)
            canvas.drawCircle(x, y, thumbRadius - density, thumbEdgePaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragLow = abs(event.x - xOf(progressLow)) <= abs(event.x - xOf(progressHigh))
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTouch()
                moveTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> moveTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveTo(event.x)
                listener?.onStopTouch()
            }
        }
        return true
    }

    private fun moveTo(x: Float) {
        val value = valueOf(x)
        val oldLow = progressLow
        val oldHigh = progressHigh
        if (dragLow) setProgressLow(value) else setProgressHigh(value)
        if (oldLow != progressLow || oldHigh != progressHigh) {
            listener?.onRangeChanged(this, progressLow, progressHigh)
        }
    }
}
