/*
 * Stacks two full-size image views: the avatar, cropped to a circle, with the decorative frame
 * drawn over it. setAvatar loads both through Glide, tied to this view's lifecycle. loadAvatar is
 * just another name for setAvatar.
 */
package com.gallarex.say.feed.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.hefeizhigang.banai.R

/** A round avatar (portraitIv) under the user's avatar frame, as the feed rows show it. */
class PortraitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    val portraitIv = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    /**
     * Added second, so it draws on top of the avatar.
     */
    private val frameIv = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    fun setAvatar(url: String?, frame: String?) {
        com.bumptech.glide.Glide.with(this).load(url)
            .apply(RequestOptions().transform(CircleCrop()).placeholder(R.mipmap.ic_portrait_bg)).into(portraitIv)
        // A missing frame clears the image, so a reused view does not keep a previous user's
        // frame.
        if (frame.isNullOrEmpty()) frameIv.setImageDrawable(null) else com.bumptech.glide.Glide.with(this).load(frame).into(frameIv)
    }

    fun loadAvatar(url: String?, frame: String?) = setAvatar(url, frame)
}
