package com.gallarex.say.common.net.entity

/**
 * The cloudCustomData an outgoing IM message carries.
 */
data class CloudCustomData(
    var yidun_token: String? = null,
)
