package com.gallarex.say.common.net.entity

/**
 * GET /home/getBannerList?location=
 */
data class BannerResponse(
    val list: List<BannerBean> = emptyList(),
)
