package com.gallarex.say.common.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.hefeizhigang.banai.R

/**
 * Back button, centred title, and two optional right-hand texts: a plain one (setRightText) and an
 * action one (setRightMore...) that can be disabled. Until setIvBackClick is called, back finishes
 * the hosting activity.
 */
class BaseTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    var ivBackBar: ImageView? = null
    var tvTitleBar: TextView? = null
    var tvRightBar: TextView? = null
    var tvRightMoreBar: TextView? = null

    var title: CharSequence?
        get() = tvTitleBar?.text
        set(value) {
            tvTitleBar?.text = value
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_base_title_bar, this, true)
        ivBackBar = findViewById(R.id.iv_back_bar)
        tvTitleBar = findViewById(R.id.tv_title_bar)
        tvRightBar = findViewById(R.id.tv_right_bar)
        tvRightMoreBar = findViewById(R.id.tv_right_more_bar)
        val a = context.obtainStyledAttributes(attrs, R.styleable.BaseTitleBar)
        a.getString(R.styleable.BaseTitleBar_title)?.let { setTitle(it) }
        a.getString(R.styleable.BaseTitleBar_rightText)?.let { setRightText(it) }
        a.getString(R.styleable.BaseTitleBar_rightMoreText)?.let {
            tvRightMoreBar?.text = it
            tvRightMoreBar?.isVisible = true
        }
        a.recycle()
        ivBackBar?.setOnClickListener { findActivity()?.onBackPressed() }
    }

    private fun findActivity(): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    fun setTitle(title: String?) {
        tvTitleBar?.text = title
    }

    fun setIvBackClick(block: () -> Unit) {
        ivBackBar?.setOnClickListener { block() }
    }

    fun setRightText(text: String?) {
        tvRightBar?.text = text
        tvRightBar?.isVisible = !text.isNullOrEmpty()
    }

    fun setRightTextColor(@ColorRes color: Int) {
        tvRightBar?.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setRightTvClick(block: () -> Unit) {
        tvRightBar?.isVisible = true
        tvRightBar?.setOnClickListener { block() }
    }

    fun setRightMoreClick(block: () -> Unit) {
        tvRightMoreBar?.isVisible = true
        tvRightMoreBar?.setOnClickListener { block() }
    }

    fun setRightMoreEnable(enable: Boolean) {
        tvRightMoreBar?.isEnabled = enable
    }

    /** The bar's background colour. */
    fun setFilterColor(@ColorRes color: Int) {
        setBackgroundColor(ContextCompat.getColor(context, color))
    }
}
