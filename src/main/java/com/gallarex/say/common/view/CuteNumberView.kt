/*
 * Shows a number string as a horizontal row of digit images over a background image loaded from a
 * path. showNumber makes one adapter item per character and starts the background load. When the
 * background arrives, padding is scaled from the view's height. onMeasure derives the width from
 * the height, and each digit's size comes from that measured height.
 */
package com.gallarex.say.common.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.gallarex.say.common.base.BaseViewHolder

import display.ImageDisplayHelper

import app.common.ResourceUtils

class CuteNumberView(context: Context, attributeSet: AttributeSet?): RecyclerView(context, attributeSet) {
    /**
     * Set to the height from the last onMeasure call.
     */
    var containerHeight = 0
    init {
        layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        setHasFixedSize(true)
        isNestedScrollingEnabled = false
    }

    /**
     * [imagePath] 图片的地址
     * [number] 想要显示的数字
     */
    fun showNumber(imagePath: String?, number: String?) {
        // Null, empty or blank input returns early and leaves the visibility and adapter as they
        // were.
        if (number == null || number.isNullOrBlank()) {
            return
        }
        visibility = View.VISIBLE
        // Each character becomes one item, so "120" gives the three items '1', '2' and '0'.
        val items = number.toList()
        adapter = NumberAdapter(context, items)
        ImageDisplayHelper.loadImage(this, imagePath, object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                this@CuteNumberView.background = resource
                // 背景加载后按高度设置数字的内边距
                this@CuteNumberView.doOnPreDraw { view ->
                    val top = (view.height * 0.1562f).toInt()
                    // Padding is scaled by height, and the top value is reused for the right. A
                    // height of 64 gives top and right 9 and left 67.
                    val left = (view.height * 1.0562f).toInt()
                    view.setPadding(left, top, top, 0)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })

    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val height = MeasureSpec.getSize(heightSpec)
        // The width spec is ignored and the width is the height times 3.7931. A height of 58 gives
        // a width of 219.
        setMeasuredDimension((height * 3.7931f).toInt(), height)
        containerHeight = height
    }

    inner class NumberAdapter(val context: Context, val items: List<Char>) :
        RecyclerView.Adapter<NumberAdapter.NumberViewHolder>() {

        fun createImageView(parent: ViewGroup): ImageView {
            return ImageView(parent.context).apply {
                // Each digit is 0.6896 of the row's measured height tall and half that wide. At a
                // height of 58, size is 39, which gives an image 19 wide and 39 tall.
                val size = (parent.measuredHeight * .6896f).toInt()
                layoutParams =
                    ViewGroup.MarginLayoutParams(
                        size / 2,
                        size
                    )
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }

        inner class NumberViewHolder(numberView: ImageView) : BaseViewHolder(numberView) {
            val imageView = numberView
        }

        override fun onBindViewHolder(holder: NumberViewHolder, position: Int) {
            // Looks up a drawable named after the character, for example ic_cute_number_7. A
            // result of zero or less leaves the image unset.
            ResourceUtils.getDrawableId("ic_cute_number_${items[position]}").apply {
                if (this > 0) {
                    holder.imageView.setImageResource(this)
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberViewHolder {
            return NumberViewHolder(
                createImageView(parent)
            )
        }
    }
}
