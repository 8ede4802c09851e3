package com.gallarex.say.common.net.entity

/**
 * GET /app/version.
 */
data class VersionBean(
    val version: String? = null,
    val title: String? = null,
    val info: String? = null,
    val url: String? = null,
    val isForce: Boolean = false,
    val isUpdate: Boolean = false,
)
