package com.gallarex.say.common.net.entity

/**
 * Result of POST /feed/hotBless: the blessings the hot story now has.
 */
data class HotBlessData(
    val count: Int = 0,
)
