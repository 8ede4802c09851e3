package com.gallarex.say.common.net.entity

/**
 * One intimacy level; unlock 3 is the current one.
 */
data class IMQinMiItem(
    val unlock: Int = 0,
    val level: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
)
