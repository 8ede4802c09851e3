package com.gallarex.say.common.net.entity

/**
 * One row of GET /feed/listNew: type (LifeFeedType) FEED carries feed, BANNER carries bannerList.
 */
data class FeedNewBean(
    val type: Int = 0,
    val feed: LifeMoment? = null,
    val bannerList: List<BannerBean>? = null,
)
