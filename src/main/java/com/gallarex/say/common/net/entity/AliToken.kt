package com.gallarex.say.common.net.entity

/**
 * GET /ali/token: short-lived upload credentials; files go to endpoint/<key> with securityToken.
 */
data class AliToken(
    val accessKeyId: String? = null,
    val accessKeySecret: String? = null,
    val securityToken: String? = null,
    val expiration: String? = null,
    val bucket: String? = null,
    val endpoint: String? = null,
)
