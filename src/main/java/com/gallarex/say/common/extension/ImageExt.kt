/*
 * Every loader funnels into loadImage, which builds one Glide RequestOptions and loads into the
 * view itself. The aliases pass url and radius straight on, and loadPortrait circle-crops instead
 * when no positive radius is given.
 */
package com.gallarex.say.common.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * Loads a url (or anything Glide takes) into the view: centre-cropped, with rounded corners when a
 * radius (px) is given; options adds to the request (placeholder and the like).
 */
fun ImageView.loadImage(url: Any?, radius: Int = 0, options: (RequestOptions.() -> Unit)? = null) {
    // A radius of 0 or below adds no transform here, so these options apply neither centre crop
    // nor rounded corners.
    var request = if (radius > 0) RequestOptions().transform(CenterCrop(), RoundedCorners(radius)) else RequestOptions()
    // The caller's block runs with the options as receiver after the transform is set, so its
    // additions sit on top of it.
    if (options != null) request = request.apply(options)
    Glide.with(this).load(url).apply(request).into(this)
}

fun ImageView.show(url: Any?, radius: Int = 0, options: (RequestOptions.() -> Unit)? = null) = loadImage(url, radius, options)

fun ImageView.loadUrl(url: Any?) = loadImage(url)

fun ImageView.loadRound(url: Any?, radius: Int) = loadImage(url, radius)

fun ImageView.loadRoundImage(url: Any?, radius: Int) = loadImage(url, radius)

fun ImageView.loadRounded(url: Any?, radius: Int) = loadImage(url, radius)

fun ImageView.loadRoundedImage(url: Any?, radius: Int) = loadImage(url, radius)

/** An avatar: rounded by the radius given, else a circle. */
fun ImageView.loadPortrait(url: Any?, radius: Int = 0) {
    if (radius > 0) loadImage(url, radius) else Glide.with(this).load(url).transform(CircleCrop()).into(this)
}
