/*
 * A FrameLayout that implements ExoPlayer's AdViewProvider but returns null from getAdViewGroup.
 */
package com.gallarex.say.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

import com.google.android.exoplayer2.ui.AdViewProvider

class FeedPlayerView : FrameLayout, AdViewProvider {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getAdViewGroup(): ViewGroup? = null
}
