/*
 * Request body carrying the call room's id; it is null when not set.
 */
package com.gallarex.say.common.net.entity

data class AudioTimeOutRequest(
    val roomId: String? = null,
)
