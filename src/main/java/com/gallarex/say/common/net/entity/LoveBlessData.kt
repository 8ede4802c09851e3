package com.gallarex.say.common.net.entity

/**
 * Result of POST /feed/loveBless: the blessings the love story now has.
 */
data class LoveBlessData(
    val count: Int = 0,
)
