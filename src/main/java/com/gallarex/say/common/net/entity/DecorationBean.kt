package com.gallarex.say.common.net.entity

/**
 * A user's decorations: the avatar frame and the colours of the nickname gradient.
 */
data class DecorationBean(
    val avatarFrame: String? = null,
    val colorNickname: List<String>? = null,
)
