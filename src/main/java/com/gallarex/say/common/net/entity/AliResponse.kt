package com.gallarex.say.common.net.entity

/**
 * The one-key login SDK's token result; code 600024 means pre-login is available.
 */
data class AliResponse(
    val code: String? = null,
)
