package com.gallarex.say.common.net.entity

/**
 * local marks the header row the screen adds itself.
 */
data class CharmLevelInfoBean(
    val level: String? = null,
    val `val`: String? = null,
    val icon: String? = null,
    var local: Boolean = false,
)
