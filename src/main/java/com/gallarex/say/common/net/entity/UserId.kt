package com.gallarex.say.common.net.entity

/**
 * POST body naming one user.
 */
data class UserId(
    val userId: String? = null,
)
