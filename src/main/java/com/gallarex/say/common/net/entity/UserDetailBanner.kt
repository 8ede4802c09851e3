package com.gallarex.say.common.net.entity

/**
 * One page of the image viewer: a video (bgVideo) over its still image, or just the image.
 */
data class UserDetailBanner(
    val bgVideo: String? = null,
    val image: String = "",
)
