package com.gallarex.say.common.net.entity

/**
 * local marks the header row the screen adds itself.
 */
data class CharmPriceBean(
    val level: Int = 0,
    val msgPrice: String? = null,
    val audioPrice: String? = null,
    val videoPrice: String? = null,
    var local: Boolean = false,
)
