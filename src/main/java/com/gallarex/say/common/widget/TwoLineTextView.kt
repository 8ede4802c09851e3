/*
 * Lays out two stacked, centred text views from view_two_line_text and fills them from the
 * TwoLineTextView XML attributes. Callers can replace either line's text later through the two
 * setters.
 */
package com.gallarex.say.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.hefeizhigang.banai.R

/** Two centred lines of text: a value over its label. */
class TwoLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val firstLine: TextView
    private val secondLine: TextView

    /**
     * Orientation and gravity are set before inflating, and the layout is attached to this view,
     * so both children are found on this view. An attribute left out of the XML gives null text,
     * which shows as an empty line.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        LayoutInflater.from(context).inflate(R.layout.view_two_line_text, this, true)
        firstLine = findViewById(R.id.tv_first_line)
        secondLine = findViewById(R.id.tv_second_line)
        val a = context.obtainStyledAttributes(attrs, R.styleable.TwoLineTextView)
        firstLine.text = a.getString(R.styleable.TwoLineTextView_firstLineText)
        secondLine.text = a.getString(R.styleable.TwoLineTextView_secondLineText)
        // The attribute array goes back to its pool only after both lines are read, so it must not
        // be used after this call.
        a.recycle()
    }

    fun setFirstLineText(text: CharSequence?) {
        firstLine.text = text
    }

    fun setSecondLineText(text: CharSequence?) {
        secondLine.text = text
    }
}
