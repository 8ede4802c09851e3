package com.gallarex.say.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.hefeizhigang.banai.R

/**
 * A row of a settings list: title on the left; on the right the content text, a red dot for
 * something new, and an arrow (right type 1) or none (right type 2).
 */
class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val contentView: TextView
    private val redView: View
    private val arrowView: ImageView

    /** The right-hand text. */
    val content: String? get() = contentView.text?.toString()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_setting_item, this, true)
        titleView = findViewById(R.id.tv_item_title)
        contentView = findViewById(R.id.tv_item_content)
        redView = findViewById(R.id.view_item_red)
        arrowView = findViewById(R.id.iv_item_arrow)
        val a = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)
        titleView.text = a.getString(R.styleable.SettingItemView_title)
        contentView.text = a.getString(R.styleable.SettingItemView_itemContent)
        arrowView.isVisible = a.getBoolean(R.styleable.SettingItemView_showArrow, true)
        a.recycle()
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setContent(content: CharSequence?) {
        contentView.text = content
    }

    fun setNewRed(show: Boolean) {
        redView.isVisible = show
    }

    /** 1: an arrow, the row opens something; 2: no arrow. */
    fun setRightType(type: Int) {
        arrowView.isVisible = type != 2
    }
}
