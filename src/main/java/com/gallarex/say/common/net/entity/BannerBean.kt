package com.gallarex.say.common.net.entity

/**
 * One banner: the image and the route a tap opens (RouteDispatcher.dispatchRoute).
 */
data class BannerBean(
    val imageUrl: String? = null,
    val router: String? = null,
)
