package com.gallarex.say.common.net.entity

/**
 * The activity popup (GET the active dialog): a card with a jump button, or a banner set.
 */
data class AppActivityBean(
    val title: String? = null,
    val subTitle: String? = null,
    val imageUrl: String? = null,
    val jumpTxt: String? = null,
    val router: String? = null,
    val banners: List<BannerBean> = emptyList(),
)
