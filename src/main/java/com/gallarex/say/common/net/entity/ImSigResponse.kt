package com.gallarex.say.common.net.entity

/**
 * GET /tecent/usersig.
 */
data class ImSigResponse(
    val sign: String? = null,
)
