package com.gallarex.say.common.net.entity

/**
 * The one-key login SDK's token result; code 600024 means pre-login is available, 600000 carries
 * the login token and the carrier (vendorName).
 */
data class AliResponse(
    val code: String? = null,
    val token: String? = null,
    val vendorName: String? = null,
)
