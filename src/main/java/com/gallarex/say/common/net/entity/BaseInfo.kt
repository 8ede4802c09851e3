package com.gallarex.say.common.net.entity

/**
 * One title/value row of a user's profile.
 */
data class BaseInfo(
    val info: String? = null,
    val title: String? = null,
)
