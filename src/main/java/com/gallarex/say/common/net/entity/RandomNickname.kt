package com.gallarex.say.common.net.entity

/**
 * GET /user/getRandomNickname.
 */
data class RandomNickname(
    val nickname: String? = null,
)
