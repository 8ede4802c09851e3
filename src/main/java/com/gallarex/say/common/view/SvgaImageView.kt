package com.gallarex.say.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * Stand-in for the SVGA animation player view (the SVGA renderer is not in the build): it keeps
 * the address it is given and plays nothing.
 */
class SvgaImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    var url: String? = null
        private set

    fun load(url: String?) {
        this.url = url
    }
}
